/*
 * Runs Robolectric tests in which the app changes the signed-in user's data on its own, then
 * checks that the Profile tab, the collection and the Xbox screens show the change. Each test
 * starts with user-1 signed in through LoggedInUser, with every service pointed at a local
 * ReplacementServer that the test stops afterwards. Real activities, view models and web clients
 * are driven directly. Because the updates land asynchronously, the tests poll with waitFor, which
 * runs the main looper until the condition holds. LoggedInUser is process-wide state, so it is
 * reset after each test.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveProfileActivity
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartDoubleView
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarDataValue
import com.valnonix.benjaminwordsworth.area_x.engine.services.GameService
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectedGameData
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.fragments.UserProfileFragment
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.AddGameToListViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.UserCollectionSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.sections.ProfileSectionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.ReplacementServer
import java.util.concurrent.atomic.AtomicBoolean

/** Lists the app changes on its own (a collected game, an Xbox account's games) reach the Profile tab and the collection. */
@RunWith(RobolectricTestRunner::class)
class ProfileSyncScreensTest {
    private lateinit var server: ReplacementServer

    @Before
    fun signIn() {
        // Runs before any screen opens, so the first screen already sees user-1 and the local
        // server's address.
        server = signInWithLocalServer()
    }

    @After
    fun signOut() {
        // Resetting the user and the linked Xbox account keeps a sign-in, or the games collected
        // through it, from carrying into the next test in the same sandbox.
        LoggedInUser.user = User()
        LoggedInUser.xblUser = null
        server.stop()
    }

    @Test
    fun aGameCollectedFromItsGameScreenShowsInTheProfileTabsCollectionSection() {
        val drawer = open(MainDrawerActivity::class.java)
        // The click attaches UserProfileFragment. shows() then idles the looper and fails if the
        // fragment is not attached with a view.
        drawer.findViewById<View>(R.id.bottom_nav_profile).performClick()
        // single() fails if the tab holds no COLLECTION section or more than one.
        val section = drawer.shows(UserProfileFragment::class.java).requireView().sections()
            .single { it.viewModel.sectionType == UserProfileSectionType.COLLECTION }.viewModel as UserCollectionSectionViewModel
        // Gson builds the game as the service's JSON would give it; the platforms field is one
        // comma-separated string.
        val game = fromJson<GameRsp>("""{"id":"g-1004","name":"Skyline Couriers","platforms":"48,49,91"}""").toGame()

        // What the game screen's collect sheet hands on when Xbox One is picked.
        AddGameToListViewModel(game, GameService(GameRepo(), NetworkCoordinator()))
            .collectionDataSelected(listOf(UserCollectedGameData(PlatformType.XBOX_ONE, null)))

        // The collect call returns before the section updates, so the test polls the section's
        // platforms rather than asserting once.
        waitFor("the Collection section shows ${section.platforms}") { PlatformType.XBOX_ONE in section.platforms }
    }

    /**
     * LoggedInUser's game matcher is made once per Robolectric sandbox and keeps the server address of its first use.
     * Instrumenting the matcher's package gives this test a sandbox of its own, so it is made against this test's server.
     */
    @Test
    @Config(instrumentedPackages = ["com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching"])
    fun linkingAnXboxAccountCollectsItsGames() {
        // A user links an account once the start-up refresh is over: its last step puts the stored user, lists and all, in place.
        val listsUpdating = LoggedInUser.userListUpdater.javaClass.getDeclaredField("isUpdating").apply { isAccessible = true }.get(LoggedInUser.userListUpdater) as AtomicBoolean
        // isUpdating is private, so reflection reads it. Waiting for the refresh to end keeps its
        // last step, which puts the stored user in place, from replacing the collection the link
        // adds.
        waitFor("the start-up refresh ends") { LoggedInUser.hasAttemptedUserUpdate.get() && !listsUpdating.get() }
        val login = open(XboxLiveLoginActivity::class.java)
        // What the sign-in web page does: it redirects with both tokens.
        val location = xblSignInRedirect(server)
        // The web client is called directly with a main-frame GET redirect to the token-bearing
        // URL, so the activity's own URL handling reacts as it would to the sign-in page.
        login.webClient.shouldOverrideUrlLoading(login.webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // Sorting makes the comparison independent of the order in which the server's games
        // arrive.
        fun collected() = LoggedInUser.user.collection.filter { it.platform == PlatformType.XBOX_ONE }.map { it.gameId }.sorted()
        // Waiting for at least two entries, then asserting the exact list, catches both missing
        // games and extra ones.
        waitFor("the collection holds ${collected()}") { collected().size >= 2 }
        // Deep Current and Skyline Couriers, the titles QuietMountain played.
        assertEquals(listOf("g-1004", "g-1008"), collected())
    }

    @Test
    fun theXboxProfileScreenStillReloadsOnAnAccountChangeAfterItsFirstLoad() {
        val drawer = open(MainDrawerActivity::class.java)
        // openFrom moves the clock 3 s past the repeated-tap guard, runs the drawer's handler and
        // checks that it started XboxLiveProfileActivity with the intent it built.
        val profile = openFrom(drawer, XboxLiveProfileActivity::class.java) {
            drawer.xboxLiveSectionSelected(XboxLiveSectionType.PROFILE, signedInCoordinator(), ImageView(drawer))
        }
        // Letting the first load finish means isRefreshing can only be true again because of the
        // broadcast.
        waitFor("the first load ends") { !profile.refreshLayout.isRefreshing }
        // sendBroadcastSync delivers to the receivers before it returns, so the check below needs
        // no looper run.
        LocalBroadcastManager.getInstance(profile).sendBroadcastSync(Intent("game_service"))
        assertTrue(profile.refreshLayout.isRefreshing)
    }

    @Test
    fun anXboxChartGivenOneValueThenTwoShowsBothBars() {
        // The chart is inflated under AppTheme, not under the bare application context.
        val chart = ProgressBarChartDoubleView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val rare = ProgressBarDataValue(R.drawable.ic_xbl_rare, 1, 4)
        // Setting one value first and then two checks that the second bar, once set up for a
        // single value, still comes back.
        chart.setData(listOf(rare))
        chart.setData(listOf(rare, ProgressBarDataValue(R.drawable.ic_xbl_common, 3, 4)))
        assertEquals(View.VISIBLE, chart.findViewById<View>(R.id.two).visibility)
    }

    /**
     * Depth-first in child order. A ProfileSectionView is returned without looking inside it, and
     * a view that is not a group yields nothing.
     */
    private fun View.sections(): List<ProfileSectionView> = if (this is ProfileSectionView) listOf(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).sections() } }.orEmpty()
}
