/*
 * Checks single engine rules under Robolectric: wishlist merging, PSN sort and filter changes,
 * shared profile links, following fetches, onboarding display settings and wishlist reminders.
 * Each test builds its inputs inline and calls one engine entry point. It then asserts on the
 * value that comes back or on a side effect, such as the completions that ran or the work queued
 * in WorkManager. The following-fetch test scripts a LocalServer and shuts it down itself. The
 * reminder test runs the manifest providers first, before it schedules anything and reads
 * WorkManager from the application.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import android.graphics.Bitmap
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valnonix.benjaminwordsworth.area_x.activities.startManifestProviders
import com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.DynamicLinkDeserialiser
import com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config.DynamicLinkBuilderFactory
import com.valnonix.benjaminwordsworth.area_x.engine.friends.FollowingUsersService
import com.valnonix.benjaminwordsworth.area_x.engine.notifications.LocalNotificationCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.onboarding.OnboardingDisplaySettingCreator
import com.valnonix.benjaminwordsworth.area_x.engine.sortfilter.PSNGamesSortFilterProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistHelper
import com.valnonix.benjaminwordsworth.area_x.enums.dynamiclinks.DynamicLinkType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn.PSNGamesSortFilterData
import com.valnonix.benjaminwordsworth.area_x.services.LocalServer
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.NotificationSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EngineRulesTest {

    @Test
    fun wishlistMergeKeepsOrderAndAppendsOnlyRealPlatforms() {
        // Two games are already wished for, with orders 0 and 1, and the merge must leave both
        // untouched at the front.
        val wishlist = listOf(WantedGame("a", "u1", PlatformType.PS5, 0), WantedGame("b", "u1", PlatformType.PC, 1))

        // "c" on SWITCH is a real platform and must be appended; "d" on PlatformType.NONE must be
        // dropped from the updated wishlist and from the newly added list alike.
        val result = UserWishlistHelper.addGames(listOf("c" to PlatformType.SWITCH, "d" to PlatformType.NONE), wishlist, "u1")

        assertEquals(listOf("a", "b", "c"), result.updatedWishlist.map { it.gameId })
        // The appended game takes the next free order: two existing entries give order 2.
        assertEquals(2, result.updatedWishlist.last().order)
        assertEquals(listOf("c"), result.newlyAddedGames)
    }

    @Test
    fun psnSortFilterSelectionChangesOnlyWhatDiffers() {
        // The starting data sorts by recently played and has an empty platform CSV.
        val data = PSNGamesSortFilterData(PSNGameSortType.RECENTLY_PLAYED.value, "")
        val provider = PSNGamesSortFilterProvider(PSNGameSortType.values().toList(), PSNPlatformSortType.values().toList())
        // ps5 stands for the last platform value and first for the first one; the test depends on
        // their positions, not on what they are.
        val ps5 = PSNPlatformSortType.values().last()
        val first = PSNPlatformSortType.values().first()

        // A selection result holds one list per section: the sort types first, then the platforms,
        // given here last-then-first.
        val changed = provider.psnGameSortFilterData(SortFilterResult(listOf(listOf(PSNGameSortType.values().last()), listOf(ps5, first))), data)
        // The same choice with the platforms in the other order, applied to the already changed
        // data, must come back null: the order of selected platforms alone is not a change.
        val unchanged = provider.psnGameSortFilterData(SortFilterResult(listOf(listOf(PSNGameSortType.values().last()), listOf(first, ps5))), changed!!)

        assertEquals(PSNGameSortType.values().last(), changed.sortType)
        // The expected CSV is sorted, so the provider must sort platform values before joining
        // them with commas, whatever order they were picked in.
        assertEquals(listOf(first.value, ps5.value).sorted().joinToString(","), changed.platformsCsv)
        assertNull(unchanged)
    }

    @Test
    fun sharedProfileLinkDecodesBackToTheUser() {
        // The prefix ends in "?i=", so everything after it in the built URL is the encoded link
        // payload.
        val config = DynamicLinkBuilderFactory("https://share.example/share?i=").userProfileBuilder("u42").buildDynamicLinkConfig()

        // Only the payload after "?i=" goes to the deserialiser, which must recover the type and
        // the "id" parameter.
        val container = DynamicLinkDeserialiser.deserialise(config.url.substringAfter("?i="))

        assertEquals(DynamicLinkType.USER_PROFILE.value, container?.typeInt)
        assertEquals("u42", container?.parameters?.get("id"))
    }

    @Test
    fun aSecondFollowingFetchAnswersOnlyItsOwnCaller() {
        // Every GET /following gets the same one-user reply, so both fetches can succeed.
        val server = LocalServer()
        server.reply("GET /following", body = """[{"id":"u2","username":"ann"}]""")
        // One service instance serves both fetches, so any completion it kept from the first call
        // could fire again on the second.
        val service = FollowingUsersService("u1")
        val answered = mutableListOf<String>()

        // The second fetch starts only after the first has reported.
        await<Any?> { done -> service.fetchUsers { answered += "first"; done(null) } }
        await<Any?> { done -> service.fetchUsers { answered += "second"; done(null) } }
        server.shutdown()

        // Exactly one entry per call: an extra "first" would mean the second fetch also answered
        // the earlier caller.
        assertEquals(listOf("first", "second"), answered)
    }

    @Test
    fun onboardingWithoutNewsReportsTheProfileHomePageEvenWhenNothingElseChanges() {
        // The settings already show the home page, so changing the home page is the only change
        // onboarding can make.
        val settings = DisplaySettings()
        settings.data.homePage = PageType.HOME.value
        // The sections of unlinked services are hidden already and the order is the default one.
        settings.data.hiddenProfileItemsCsv = listOf(UserProfileSectionType.PSN, UserProfileSectionType.XBOX_LIVE, UserProfileSectionType.STEAM).joinToString(",") { it.value.toString() }

        // None of the chosen features is news, so the result must move the home page to the
        // profile; a null result, as for "no change", fails the test.
        val changed = OnboardingDisplaySettingCreator.displaySettings(settings, listOf(OnboardingFeature.LIST_CREATION, OnboardingFeature.RATINGS, OnboardingFeature.COLLECTION))

        assertEquals(PageType.PROFILE, changed?.homePage)
    }

    @Test
    fun eachWishlistIntervalOfAGameGetsItsOwnReminder() {
        // The manifest providers run before WorkManager is used below.
        startManifestProviders()
        // The release is ten days away, so a reminder one day or one week before it still lies in
        // the future.
        val release = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }
        // Calendar months start at 0, hence the +1: the fifth day of the third month becomes
        // "5/3/" followed by the year.
        val date = "${release.get(Calendar.DAY_OF_MONTH)}/${release.get(Calendar.MONTH) + 1}/${release.get(Calendar.YEAR)}"
        val game = Game(GameData(id = "g-remind", name = "Iron Orchard"))
            .copy(releaseDates = listOf(GameReleaseDate("d1", "g-remind", PlatformType.PS5, date, NotificationSettingsViewModel().userTerritory(), 0.0, null)))
        // The cache stub answers each call at once: any id lookup returns the one game, and image
        // lookups return no bitmap.
        val cache = object : GameCache {
            override fun saveGames(games: List<Game>, completion: () -> Unit) = completion()
            override fun deleteGamesNotInIds(gameIds: List<String>, completion: () -> Unit) = completion()
            override fun savedGamesWithIds(gameIds: List<String>, completion: (List<Game>) -> Unit) = completion(listOf(game))
            override fun gameCover(gameId: String, handler: (Bitmap?) -> Unit) = handler(null)
            override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {}
            override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) = handler(null)
        }

        // A day and a week before the release.
        LocalNotificationCoordinator(cache).scheduleWishlistNotifications(listOf(WantedGame("g-remind", "u1", PlatformType.PS5, 0)),
            NotificationSettings("", true, "u1", "-86400,-604800"))

        // Reminders are tagged with the game id, so all reminders for g-remind can be read back
        // together.
        val reminders = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("g-remind").get()
        // Two intervals must give two separate enqueued works; one shared work per game would
        // count 1.
        assertEquals(2, reminders.count { it.state == WorkInfo.State.ENQUEUED })
    }
}
