package com.fenlerel.areax

import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax.activity.MainActivity
import com.fenlerel.playstation_network_presentation.auth.PSNLoginEvent
import com.fenlerel.playstation_network_presentation.auth.PSNLoginViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** First-commit pieces joined where the app's screens wait for them, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ScreenJoinsTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AreaXApp>()
    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
    private var running: ActivityController<MainActivity>? = null

    @Before
    fun pointAtTheLocalServer() {
        LocalServer.start()
    }

    @After
    fun endTheRunningActivity() {
        running?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun launch(): MainActivity {
        running?.pause()?.stop()?.destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { running = it }.get()
        composeRule.waitForIdle()
        return activity
    }

    private fun launchLoggedIn(name: String): MainActivity {
        LocalServer.createAccount(name, "secret123")
        val activity = launch()
        LocalServer.logInFromLanding(composeRule, app, name, "secret123")
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(tabs).fetchSemanticsNodes().size == 4 }
        return activity
    }

    /** A touch on the first text [text] shown, as a finger gives it. */
    private fun tap(text: String) {
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.onAllNodes(hasText(text), true).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onAllNodes(hasText(text), true)[0].performClick()
    }

    @Test
    fun aTrophyGuideOpensItsYouTubeSearch() {
        launchLoggedIn("guides")
        // Started again after the login, as a device would; PSN is linked as its sign-in page does it: the npsso cookie,
        // then the grant code.
        val linking = launch()
        val login = ViewModelProvider(linking)[PSNLoginViewModel::class.java]
        CookieManager.getInstance().setCookie("ca.account.sony.com", "npsso=n1")
        login.onEvent(PSNLoginEvent.OnGrantCodeReceived(LocalServer.psnGrantCode("n1")))
        composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); linking.userRepository.psnUser() != null }
        val activity = launch()
        val trophies = app.getString(com.fenlerel.profile_domain.R.string.psn_section_trophies)
        composeRule.waitUntil(10_000) { runCatching { composeRule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(trophies)) }.isSuccess }
        tap(trophies)
        tap("Tidewater Saga")
        tap("First Wave")
        // The guides are the icons of the row that scrolls sideways; YouTube comes first.
        val guide = hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(app.getString(com.fenlerel.playstation_network_presentation.R.string.guides)).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(guide)
        composeRule.onAllNodes(guide)[0].performClick()
        composeRule.waitForIdle()
        assertEquals(
            Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode("Tidewater Saga First Wave guide")),
            shadowOf(activity).nextStartedActivity?.data
        )
    }

    @Test
    fun anAccountFollowingTheUserShowsUnderFollowers() {
        LocalServer.createAccount("keenfan", "secret123")
        val activity = launchLoggedIn("idol")
        // The other account follows the user from its own device.
        val fan = URL(LocalServer.start() + "api/user-search?search=keenfan").readText().substringAfter("\"userId\":\"").substringBefore("\"")
        val follow = URL(LocalServer.start() + "api/user-follow").openConnection() as HttpURLConnection
        follow.requestMethod = "POST"
        follow.doOutput = true
        follow.setRequestProperty("Content-Type", "application/json")
        follow.outputStream.use { it.write("""{"id":"$fan","following":"${activity.userRepository.userId()}","username":"keenfan"}""".toByteArray()) }
        assertEquals(200, follow.responseCode)
        composeRule.onAllNodes(tabs)[3].performClick()
        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.onAllNodes(hasText("keenfan")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
