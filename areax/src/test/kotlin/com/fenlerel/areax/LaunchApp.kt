package com.fenlerel.areax

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax.activity.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the Compose app as a device would (README "Compose app"): the manifest's Application, then
 * its launcher activity and the activity that one starts. Prints the texts of the first screen and
 * writes target/screenshots/compose-app.png. The app talks to the replacement server (stubs/server).
 * -Dareax.user=NAME creates that account there, logs in through the login screen and starts the app
 * again, logged in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private var running: ActivityController<MainActivity>? = null

    /** Ends the MainActivity started before, if any, so one Compose tree is on screen. */
    private fun launchFromLauncher(): MainActivity {
        running?.pause()?.stop()?.destroy()
        val app = ApplicationProvider.getApplicationContext<AreaXApp>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val start = @Suppress("UNCHECKED_CAST") Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher).setup().get()
        val next: Intent = shadowOf(start).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().also { running = it }.get()
        composeRule.waitForIdle()
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    @Test
    fun run() {
        LocalServer.start()
        val user = System.getProperty("areax.user").orEmpty()
        if (user.isNotBlank()) LocalServer.createAccount(user, "secret123")
        var main = launchFromLauncher()
        if (user.isNotBlank()) {
            // Logs in through the app's login screen, then starts the app again as a device would.
            LocalServer.logInFromLanding(composeRule, main, user, "secret123")
            composeRule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); main.userRepository.user() != null }
            main = launchFromLauncher()
        }
        println("First screen of the Compose app:")
        texts(composeRule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }

        val decor = main.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/screenshots/compose-app.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
