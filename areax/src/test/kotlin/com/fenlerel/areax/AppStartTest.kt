package com.fenlerel.areax

import com.fenlerel.game_domain.model.game.Platform
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax.activity.MainActivity
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.core_domain.domain.utils.LogoutReason
import com.fenlerel.core_domain.domain.utils.LogoutServiceType
import com.fenlerel.game_domain.util.TerritoryUtil
import com.fenlerel.onboarding_presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration

/** MainActivity as the launcher opens it: landing when logged out, the four tabs when logged in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AreaXApp>()
    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Before
    fun pointAtTheLocalServer() {
        LocalServer.start()
    }

    private var running: ActivityController<MainActivity>? = null

    /** Starts MainActivity, ending the one started before so one Compose tree is on screen. */
    private fun launch(): MainActivity {
        running?.pause()?.stop()?.destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { running = it }.get()
        composeRule.waitForIdle()
        return activity
    }

    /**
     * The last activity is ended too, and the main looper drained: Compose's main dispatcher outlives
     * the test, and a dispatch dropped with the looper's queue would keep later Compose tests from idling.
     */
    @After
    fun endTheRunningActivity() {
        running?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun launchLoggedIn(name: String): MainActivity {
        LocalServer.createAccount(name, "secret123")
        val activity = launch()
        LocalServer.logInFromLanding(composeRule, app, name, "secret123")
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(tabs).fetchSemanticsNodes().size == 4 }
        return activity
    }

    @Test
    fun loggedOutStartShowsTheLandingScreen() {
        launch()
        composeRule.onNodeWithText(app.getString(R.string.new_user)).assertExists()
        composeRule.onNodeWithText(app.getString(R.string.existing_user)).assertExists()
    }

    @Test
    fun loginOpensTheProfileTabAndTheBottomBarSwitchesTabs() {
        val activity = launchLoggedIn("tabs")
        assertEquals("tabs", activity.userRepository.user()?.username)
        composeRule.onAllNodes(tabs)[1].assertIsSelected()
        composeRule.onAllNodes(tabs)[0].performClick()
        composeRule.waitForIdle()
        composeRule.onAllNodes(tabs)[0].assertIsSelected()
    }

    @Test
    fun startUpChecksCacheTheTerritoryAndAskForExactAlarmsForAWishlist() {
        val first = launchLoggedIn("alarms")
        first.userRepository.user()!!.wishlist = listOf(WantedGame(id = "w1", gameId = "1", userId = first.userRepository.userId(), platform = Platform.PS5, order = 0))
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        // A logged-in restart opens the tabs straight away and runs the start-up checks.
        val activity = launch()
        composeRule.onAllNodes(tabs).assertCountEquals(4)
        assertNotNull(TerritoryUtil.deviceTerritory())
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToLanding() {
        val activity = launchLoggedIn("logout")
        activity.logoutHandler.logout(LogoutServiceType.AREAX, LogoutReason.MANUAL)
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(androidx.compose.ui.test.hasText(app.getString(R.string.new_user)))
                .fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(null, activity.userRepository.user())
    }
}
