package com.fenlerel.areax

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.fenlerel.core_networking.di.NetworkHosts
import com.fenlerel.onboarding_presentation.R
import java.net.HttpURLConnection
import java.net.URL
import stubs.server.ReplacementServer

/** The replacement server (stubs/server), with each base URL of the app pointed at it. */
internal object LocalServer {

    private val server: ReplacementServer by lazy {
        ReplacementServer.start(0).also {
            val base = it.baseUrl()
            NetworkHosts.areaxBaseUrl = base + "api/"
            NetworkHosts.psnAuthBaseUrl = base + "psn-auth/"
            NetworkHosts.psnBaseUrl = base + "psn/"
            NetworkHosts.steamBaseUrl = base + "steam/"
            NetworkHosts.xbnLoginBaseUrl = base + "xbl/login/"
            NetworkHosts.xbnUserAuthBaseUrl = base + "xbl/user.auth/"
            NetworkHosts.xbnXstsAuthBaseUrl = base + "xbl/xsts.auth/"
            NetworkHosts.xbnProfileBaseUrl = base + "xbl/profile/"
            NetworkHosts.xbnTitleHubBaseUrl = base + "xbl/titlehub/"
            NetworkHosts.xbnAchievementsBaseUrl = base + "xbl/achievements/"
            NetworkHosts.xbnPeopleHubBaseUrl = base + "xbl/peoplehub/"
            NetworkHosts.xbnUserStatsBaseUrl = base + "xbl/userstats/"
            NetworkHosts.blobAccountUrl = base + "blob/%s/"
        }
    }

    /** Starts the server once; call before the app builds its first client. */
    fun start() = server.baseUrl()

    /** Creates an account on the server, as a sign-up before this run would have. */
    fun createAccount(name: String, password: String) {
        val connection = URL(start() + "api/user-data").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"username":"$name","email":"$name@localhost","password":"$password"}""".toByteArray())
        }
        connection.responseCode
        connection.disconnect()
    }

    /** The grant code the PSN sign-in page redirects with once it has set the npsso cookie. */
    fun psnGrantCode(npsso: String): String {
        val connection = URL(start() + "psn-auth/authorize?redirect_uri=app://redirect").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.setRequestProperty("Cookie", "npsso=$npsso")
        return connection.getHeaderField("Location").substringAfter("code=").also { connection.disconnect() }
    }

    /** Logs in from the landing screen through the app's own login screen. */
    fun logInFromLanding(composeRule: ComposeTestRule, context: android.content.Context, name: String, password: String) {
        composeRule.onNodeWithText(context.getString(R.string.existing_user)).performClick()
        composeRule.waitForIdle()
        val fields = composeRule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(name)
        fields[1].performTextInput(password)
        composeRule.onAllNodes(androidx.compose.ui.test.hasText(context.getString(R.string.Log_in)) and androidx.compose.ui.test.hasClickAction())[0].performClick()
    }
}
