/*
 * Robolectric tests for the PSN, Xbox and Steam screens, signed into a local ReplacementServer for
 * each test. The section tests call the drawer's section starters through openFrom with
 * signedInCoordinator, then walk from each opened list to its detail, compare and friend screens,
 * checking the modal each menu action shows. Some tests sign into PSN or Xbox against the server:
 * they read a code or tokens from its sign-in redirect and pass them to LoggedInUser's auth
 * services through await, so later screens load the server's accounts. Two tests build adapters
 * directly and wait on updateData's commit callback to check what the list is told and shows.
 * After each test the user and PSN user are cleared and the server stopped.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGameTrophiesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNPlatinumsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNProfileActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNTrophyCabinetActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNFriendGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGamesCompareActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGameTrophiesCompareActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamGameAchievementsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamProfileActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveAchievementCollectionActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveFriendGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveGameAchievementsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveProfileActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies.PSNPlatinumsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies.PSNPlatinumsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLAchievementsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements.XBLAchievementsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.SortFilterFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNCompareFriendsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNTrophyDetailsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.xbl.XboxAchievementDetailsFragment
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNAuthTokens
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNPlatinumGameData
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLIdentifiers
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.util.GregorianCalendar

/** PSN, Xbox and Steam screens, opened from the profile's sections and from the lists that start them. */
@RunWith(RobolectricTestRunner::class)
class GameServiceScreensTest {
    /**
     * Set by signIn before each test. The PSN sign-ins build URLs from its base URL, and the Xbox
     * one reads its redirect.
     */
    private lateinit var server: ReplacementServer

    @Before
    fun signIn() {
        server = signInWithLocalServer()
    }

    @After
    fun signOut() {
        LoggedInUser.user = User()
        // The PSN user lives on LoggedInUser apart from the user. Without clearing it, a later
        // test would start signed into PSN.
        LoggedInUser.psnUser = null
        server.stop()
    }

    @Test
    fun psnSectionsAndTheTrophyAndCompareScreens() {
        val drawer = open(MainDrawerActivity::class.java)
        // Each PSN section paired with the screen it must open. mapOf keeps this insertion order.
        val sections = mapOf(PSNSectionType.TROPHIES to PSNGamesActivity::class.java, PSNSectionType.PROFILE to PSNProfileActivity::class.java,
            PSNSectionType.FRIENDS to PSNFriendsActivity::class.java, PSNSectionType.CABINET to PSNTrophyCabinetActivity::class.java,
            PSNSectionType.PLATINUMS to PSNPlatinumsActivity::class.java)
        // mapValues opens every section from the same drawer and keeps each opened activity under
        // its section, so the later steps can cast it and drive it.
        val opened = sections.mapValues { (type, screen) ->
            openFrom(drawer, screen) { drawer.psnSectionSelected(type, signedInCoordinator(), ImageView(drawer)) }
        }
        val games = opened[PSNSectionType.TROPHIES] as PSNGamesActivity
        // A trophy list with only id, name and platform set, and no trophy groups.
        val game: PSNGameTrophies = fromJson("""{"data":{"id":"NPWR1_00","hasTrophyGroups":false,"name":"Halo","platform":"PS5"}}""")
        // One friend account, used for both compare screens and, through toFriend, for the
        // friend's games screen.
        val friend = PSNUser(PSNUserData("acc-2", "friend_2", "", 0, null, false), null, listOf())
        games.displayFilterMenu()
        games.shows(SortFilterFragment::class.java)
        games.compareList()
        games.shows(PSNCompareFriendsFragment::class.java)
        openFrom(games, PSNGamesCompareActivity::class.java) { games.compareWithPSNFriend(friend, null) }
        val trophies = openFrom(games, PSNGameTrophiesActivity::class.java) { games.gameSelected(game, ImageView(games)) }
        trophies.displayTrophy(PSNGameTrophy("t1", 1, "NPWR1_00", false, PSNTrophyType.values().first(), "First", "Do it", null, null))
        trophies.shows(PSNTrophyDetailsFragment::class.java)
        openFrom(trophies, PSNGameTrophiesCompareActivity::class.java) { trophies.compareWithPSNFriend(friend, null) }
        val friends = opened[PSNSectionType.FRIENDS] as PSNFriendsActivity
        openFrom(friends, PSNFriendGamesActivity::class.java) { friends.userSelected(friend.toFriend(), ImageView(friends)) }
    }

    @Test
    fun theGamesCompareListEndsWithTheLastGame() {
        // Redirects are not followed, so the server's redirect answer itself is returned. Its
        // Location header carries the code, taken as everything after code=. The npsso cookie
        // value is the same one passed to authenticate below.
        val code = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
            .url(server.baseUrl() + "psn-auth/authorize?redirect_uri=app://redirect").header("Cookie", "npsso=np1").build()
        ).execute().header("Location")!!.substringAfter("code=")
        // await turns the callback-style authenticate into a returned Result. getOrThrow fails the
        // test at once if the server refused the code.
        await<Result<PSNAuthTokens>> { LoggedInUser.psnAuthService.authenticate(code, "np1", it) }.getOrThrow()
        // The server's two PSN accounts: harbor_fan's two games come first, then Copper Bells, which only tide_runner has.
        val intent = Intent(RuntimeEnvironment.getApplication(), PSNGamesCompareActivity::class.java)
            .putExtra("EXTRA_USER", PSNUser(PSNUserData("7000000000000000001", "harbor_fan", "", 0, null, false), null, listOf()))
            .putExtra("EXTRA_PSN_COMPARE_USER", PSNUser(PSNUserData("7000000000000000002", "tide_runner", "", 0, null, false), null, listOf()))
        // setup() takes the activity through create, start and resume with both users as extras.
        val compare = Robolectric.buildActivity(PSNGamesCompareActivity::class.java, intent).setup().get()
        val rows = compare.findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling waits for the spinner to hide and the filtered list to fill. Before that the
        // adapter's count would be zero and the position below -1.
        waitFor("the comparison loads") { !compare.loadingSpinner.isShown && compare.viewModel.filteredGames.isNotEmpty() }
        // Scrolling to the adapter's last position makes the list bind the final row, which the
        // server data makes Copper Bells.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        waitFor("the last game shows") { "Copper Bells" in texts(rows) }
    }

    /** On a 360×640 dp screen, where the friend's games list shows both rows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun xboxSectionsAndTheAchievementAndFriendScreens() {
        val drawer = open(MainDrawerActivity::class.java)
        val screens = mapOf(XboxLiveSectionType.ACHIEVEMENTS to XboxLiveGamesActivity::class.java,
            XboxLiveSectionType.PROFILE to XboxLiveProfileActivity::class.java, XboxLiveSectionType.FRIENDS to XboxLiveFriendsActivity::class.java,
            XboxLiveSectionType.COLLECTION to XboxLiveAchievementCollectionActivity::class.java)
        // Same pattern as the PSN sections: every Xbox section opened from one drawer and kept by
        // section type.
        val opened = screens.mapValues { (type, screen) ->
            openFrom(drawer, screen) { drawer.xboxLiveSectionSelected(type, signedInCoordinator(), ImageView(drawer)) }
        }
        val games = opened[XboxLiveSectionType.ACHIEVEMENTS] as XboxLiveGamesActivity
        // An Xbox title with only ids, name and one device set.
        val game: XBLGame = fromJson("""{"data":{"id":"t1","imageUrl":"","name":"Halo","modernTitleId":"t1","devicesCsv":"XboxOne","bingId":""}}""")
        games.displaySortFilterMenu()
        games.shows(ListSelectionFragment::class.java)
        val achievements = openFrom(games, XboxLiveGameAchievementsActivity::class.java) { games.gameSelected(game, ImageView(games)) }
        // An achievement with no requirements. Selecting it must open its details fragment.
        achievements.xboxAchievementSelected(fromJson("""{"data":{"gameId":"t1","id":1,"customId":"t1-1","achievementName":"First",
            "unlockedDescription":"","lockedDescription":"","gamerScore":10,"progressStateString":"","imageUnlockedUrl":"","imageId":0},"requirements":[]}"""))
        achievements.shows(XboxAchievementDetailsFragment::class.java)
        val friends = opened[XboxLiveSectionType.FRIENDS] as XboxLiveFriendsActivity
        // The server's second Xbox account, the linked user's friend: Deep Current (played last, 0 gamerscore) and Ferry Tales (100).
        val friend: XBLUser = fromJson("""{"data":{"xuid":"2533274800000002","gamerTag":"AmberFerry","avatarUrl":""}}""")
        // Xbox Network linked with the tokens of the server's sign-in redirect, as the login screen does.
        val xbl = xblSignInRedirect(server)
        // Pulls one query value out of the redirect: the text after name= up to the next &. When
        // the value is the last parameter, there is no & and it runs to the end of the string.
        fun token(name: String) = xbl.substringAfter("$name=").substringBefore("&")
        await<Result<XBLIdentifiers>> { LoggedInUser.xblAuthService.authenticate(token("access_token"), token("refresh_token"), it) }.getOrThrow()
        val friendGames = openFrom(friends, XboxLiveFriendGamesActivity::class.java) { friends.friendSelected(friend, ImageView(friends)) }
        val rows = friendGames.findViewById<RecyclerView>(R.id.recycler_view)
        // The first text of each laid-out row, read as that game's name.
        fun shownOrder() = (0 until rows.childCount).map { texts(rows.getChildAt(it)).first() }
        // Both rows must be laid out before sorting, so that each order check below sees the full
        // list.
        waitFor("the friend's games show") { shownOrder().size == 2 }
        // Expected orders come from the server data. By gamerscore, Ferry Tales (100) comes before
        // Deep Current (0); alphabetically, Deep Current comes first.
        mapOf(XboxLiveGameSortType.GAMERSCORE to listOf("Ferry Tales", "Deep Current"),
            XboxLiveGameSortType.ALPHABETICAL to listOf("Deep Current", "Ferry Tales")).forEach { (sort, order) ->
            friendGames.displayFilterMenu()
            val menu = friendGames.shows(ListSelectionFragment::class.java)
            // The position of the matching item in items is used as a child index, so the menu's
            // rows must be laid out from its first item on.
            touch(friendGames, menu.recyclerView.getChildAt(menu.items.indexOfFirst { it.value == sort.value }))
            waitFor("$sort orders the rows $order") { shownOrder() == order }
        }
    }

    /** As platinums come and go, the list is told of as many rows as the adapter then shows, the padding row after the first counted. */
    @Test
    fun thePlatinumsListIsToldOfEachRowItShows() {
        // The adapter is not attached to any RecyclerView, so the observer below is the only one
        // hearing its changes.
        val adapter = PSNPlatinumsAdapter(AsyncDifferConfig.Builder(PSNPlatinumsDiffUtil()).build(), GameListImageFetcher(PSNGameRepo()))
        // A running row count as the adapter reports it: inserts add and removals subtract, while
        // moves and changes leave it alone.
        var told = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        // A platinum with only its trophy id set, so each row differs from the others by id alone.
        fun platinum(id: String): PSNPlatinumGameData = fromJson("""{"userTrophy":{"id":"$id"},"images":[]}""")
        // The list goes from empty to three items, shrinks to just b, then grows back to three
        // around the kept b in reverse order. After each step the running count must match.
        listOf(listOf("a", "b", "c"), listOf("b"), listOf("c", "b", "a")).forEach { ids ->
            var committed = false
            // The block runs once the new list is committed. Only then is itemCount compared with
            // the running total.
            adapter.updateData(ids.map(::platinum)) { committed = true }
            waitFor("the platinums $ids are committed") { committed }
            assertEquals("rows for $ids", adapter.itemCount, told)
        }
    }

    /** Achievement rows show their unlock date once the date setting is turned on for the same achievements. */
    @Test
    fun achievementRowsShowTheirUnlockDateOnceDatesAreTurnedOn() {
        // A bare Activity hosts the list, so its rows are really laid out and bound.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = XBLAchievementsAdapter(AsyncDifferConfig.Builder(XBLAchievementsDiffUtil()).build(), false)
        val rows = RecyclerView(screen).also { it.layoutManager = LinearLayoutManager(screen); it.adapter = adapter }
        screen.setContentView(rows)
        val achievement: XboxAchievement = fromJson("""{"data":{"gameId":"t1","id":1,"customId":"t1-1","achievementName":"First",
            "unlockedDescription":"","lockedDescription":"","gamerScore":10,"progressStateString":"","imageUnlockedUrl":"","imageId":0},"requirements":[]}""")
        // The progress is marked unlocked with an unlock time. GregorianCalendar months are
        // zero-based, so month 0 is January.
        achievement.progress = XboxAchievementProgress("t1", 1, "t1-1", true, GregorianCalendar(2024, 0, 5).time)
        // Commits the same one-item list with the given date setting, then idles the main looper
        // so the rebind after the commit reaches the rows.
        fun show(dates: Boolean) {
            var committed = false
            adapter.updateData(listOf(achievement), dates) { committed = true }
            waitFor("the achievements are committed") { committed }
            ShadowLooper.idleMainLooper()
        }
        show(false)
        // The unlock year must be missing while dates are off, and present once the same
        // achievement is committed again with dates on.
        assertFalse(texts(rows).any { "2024" in it })
        show(true)
        assertTrue(texts(rows).toString(), texts(rows).any { "2024" in it })
    }

    @Test
    fun steamSectionsAndTheAchievementScreen() {
        val drawer = open(MainDrawerActivity::class.java)
        val games = openFrom(drawer, SteamGamesActivity::class.java) {
            drawer.steamSectionSelected(SteamSectionType.GAMES, signedInCoordinator(), ImageView(drawer))
        }
        openFrom(drawer, SteamProfileActivity::class.java) { drawer.steamSectionSelected(SteamSectionType.PROFILE, signedInCoordinator(), ImageView(drawer)) }
        openFrom(drawer, SteamFriendsActivity::class.java) { drawer.steamSectionSelected(SteamSectionType.FRIENDS, signedInCoordinator(), ImageView(drawer)) }
        // A Steam game built straight from its constructor, passed to gameSelected as if picked
        // from the list.
        val game = SteamGame(10, true, null, null, "Portal", 0, 0)
        openFrom(games, SteamGameAchievementsActivity::class.java) { games.gameSelected(game, ImageView(games)) }
    }

    @Test
    fun theFriendsScreenShowsTheFriendsOnceSignedIntoPsn() {
        // The screen opens before any PSN sign-in, and this same instance is kept through the
        // sign-in below.
        val friends = open(PSNFriendsActivity::class.java)
        // Signed out of PSN, the first load hides the subtitle and shows the sign-in prompt.
        waitFor("the first load ends") { !friends.subtitleTextView.isShown && friends.emptyStateView.isShown }
        // Signed into PSN as the sign-in web page does, then the app's update of the PSN user.
        val code = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
            .url(server.baseUrl() + "psn-auth/authorize?redirect_uri=app://redirect").header("Cookie", "npsso=np1").build()
        ).execute().header("Location")!!.substringAfter("code=")
        await<Result<PSNAuthTokens>> { LoggedInUser.psnAuthService.authenticate(code, "np1", it) }.getOrThrow()
        // updatePsnUser on the coordinator is the only signal the open screen gets. The wait then
        // expects the list to load the server's other account without reopening the screen.
        signedInCoordinator().updatePsnUser(PSNUser(PSNUserData("7000000000000000001", "harbor_fan", "", 0, null, false), null, listOf()))
        waitFor("the friend shows") { "tide_runner" in texts(friends.findViewById(R.id.recycler_view)) }
    }
}
