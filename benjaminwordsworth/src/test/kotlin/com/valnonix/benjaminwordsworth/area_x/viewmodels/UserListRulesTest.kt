package com.valnonix.benjaminwordsworth.area_x.viewmodels

import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.RatingSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.UserRatingsSortFilterData
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.UserRatingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserListRulesTest {

    @After
    fun signOut() {
        LoggedInUser.user = User()
    }

    /** The ratings list's filter line: long platform titles for up to two, short ones for more or after a rating type. */
    @Test
    fun ratingsFilterSubtitleNamesTheFilteredPlatforms() {
        LoggedInUser.user = User("user-1")
        val coordinator = UserHelper.userCoordinatorFromBundle(UserBundle(LoggedInUser.user, null, null, null, true, LoggedInUser.settings))
        fun subtitle(ratingType: GameRatingType, vararg platforms: PlatformType) = UserRatingsViewModel(UserListType.TOP_RATED.list("user-1"),
            UserRatingsSortFilterData(RatingSortType.DESC.value, ratingType.value, platforms.joinToString(",") { it.value.toString() }), coordinator)
            .sortFilterSubtitle()

        assertEquals(GameRatingType.STORY.title(), subtitle(GameRatingType.STORY))
        assertEquals("${PlatformType.PS4.title()}, ${PlatformType.PS5.title()}", subtitle(GameRatingType.MAIN, PlatformType.PS4, PlatformType.PS5))
        assertEquals(listOf(PlatformType.PS3, PlatformType.PS4, PlatformType.PS5).joinToString(", ") { it.titleShort() },
            subtitle(GameRatingType.MAIN, PlatformType.PS3, PlatformType.PS4, PlatformType.PS5))
        assertEquals("${GameRatingType.STORY.title()}, ${PlatformType.PS5.titleShort()}", subtitle(GameRatingType.STORY, PlatformType.PS5))
    }
}
