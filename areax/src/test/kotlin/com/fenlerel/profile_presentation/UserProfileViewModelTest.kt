/*
 * Tests UserProfileViewModel showing another user ("u2") whose lists, collection and completed
 * games exist only on the local server. The test posts that data and caches u2's profile. It then
 * builds the view model from the real list, collection, completed and connections repositories,
 * with the remaining use-case inputs filled by fake(). The layout is checked before loading
 * finishes and again after every section has loaded. The expected profile options are also
 * checked.
 */
package com.fenlerel.profile_presentation

import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.profile_domain.di.ProfileDomainActivityModule
import com.fenlerel.profile_domain.model.profile.UserProfileOption
import com.fenlerel.profile_presentation.profile.UserProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserProfileViewModelTest : ProfileTestSupport() {

    @Test
    fun anotherUsersProfileShowsTheSectionsTheServerFills() {
        // The three posts store a public list, one collected PS5 game and one completed PS4 game
        // for u2, each only on the server.
        post("user-list", """{"id":"u2","list":{"name":"Co-op nights","userId":"u2","isPublic":true,"icon":0}}""")
        post("user-collection-create", """{"id":"u2","games":[{"gameId":"g-1001","platform":${Platform.PS5.value}}]}""")
        post("user-completed-create", """{"id":"u2","games":[{"gameId":"g-1003","platform":${Platform.PS4.value}}]}""")
        // Cached locally, so the header can show the username "kim".
        users.cacheExternalUser(AreaXUser("u2", "kim", "", "", "", "", null, PremiumTier.BASIC, AreaXUserTotals()))
        // A fake with no answer handler, shared by the connections repository and the image use
        // cases.
        val images = fake<UserImageRepository>()
        val viewModel = UserProfileViewModel(
            users,
            ProfileDomainActivityModule.provideUserProfileUseCases(
                loggedIn, settingsRepository,
                AreaXUserDataModule.provideCustomListRepository(db, api, games),
                AreaXUserDataModule.provideCollectionRepository(db, api, games),
                AreaXUserDataModule.provideCompletedGameRepository(db, api, games),
                AreaXUserDataModule.provideConnectionsRepository(api, db, images, prefs),
                fake(), fake(), fake(), fake()
            ),
            ProfileDomainActivityModule.provideUserProfileImageUseCases(images, loggedIn, fake()),
            fake(),
            "u2"
        )
        // The list and platform sections wait for the server.
        assertTrue(viewModel.state.layout.filter { it.isLoading }.map { it.section }
            .containsAll(listOf(UserProfileSection.LISTS, UserProfileSection.COLLECTION, UserProfileSection.COMPLETED)))
        // Polls until no section of the layout is still loading.
        idleUntil { viewModel.state.layout.none { it.isLoading } }

        val lists = viewModel.state.layout.first { it.section == UserProfileSection.LISTS }.items
        assertTrue(lists.any { it.title == UIText.DynamicString("Co-op nights") })
        // Maps each section to the ids of its items. The collection and completed sections use the
        // platform value as the item id.
        val items = viewModel.state.layout.associate { it.section to it.items.map { item -> item.id } }
        // One collected game on PS5 gives a single PS5 item. The completed section below works the
        // same way for PS4.
        assertEquals(listOf(Platform.PS5.value.toString()), items[UserProfileSection.COLLECTION])
        assertEquals(listOf(Platform.PS4.value.toString()), items[UserProfileSection.COMPLETED])
        assertEquals("kim", viewModel.headerState.username)
        // For another user's profile, FOLLOW and SHARE are expected, in that order.
        assertEquals(listOf(UserProfileOption.FOLLOW, UserProfileOption.SHARE), viewModel.state.options)
    }
}
