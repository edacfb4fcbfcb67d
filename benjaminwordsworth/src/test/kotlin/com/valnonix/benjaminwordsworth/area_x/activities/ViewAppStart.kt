package com.valnonix.benjaminwordsworth.area_x.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the view app the way a device does: Robolectric creates AppContext from the manifest, the
 * manifest's providers run, then the launcher StartActivity runs and the screen it opens is started too.
 * The app talks to the replacement server (stubs/server). Prints that screen's texts and writes
 * view-app-start.png into the build folder. -DviewApp.user=NAME creates that account on the server,
 * signs in through the app's login screen and starts the app again, signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ViewAppStart {

    @Test
    fun start() {
        val server = ReplacementServer.start(0).useForAllServices()
        startManifestProviders()
        val user = System.getProperty("viewApp.user").orEmpty()
        var screen = launch()
        if (user.isNotBlank()) {
            createAccount(server, user, "secret123")
            logIn(screen, user, "secret123")
            screen = launch()
        }

        val decor = screen.window.decorView
        println("First screen: ${screen.javaClass.simpleName}")
        texts(decor).forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The build folder (-Dbuild.dir): test-classes/com/android/tools holds the Robolectric config.
        val config = File(javaClass.classLoader!!.getResource("com/android/tools/test_config.properties")!!.toURI())
        val buildDir = config.parentFile.parentFile.parentFile.parentFile.parentFile
        val file = File(buildDir, "view-app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        server.stop()
    }

    /** Runs the launcher activity and starts the screen it opens. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val start = Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(start).nextStartedActivity ?: error("StartActivity started no screen")
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screenClass, next).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** Creates an account on the server, as a sign-up before this run would have. */
    private fun createAccount(server: ReplacementServer, name: String, password: String) {
        val connection = URL(server.baseUrl() + "api/user-data").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"username":"$name","email":"$name@localhost","password":"$password"}""".toByteArray())
        }
        check(connection.responseCode in 200..299) { "sign-up of $name: ${connection.responseCode}" }
        connection.disconnect()
    }

    /** Taps "Log in" on the landing screen, then fills in and sends the login screen; waits for the screen it opens. */
    private fun logIn(landing: Activity, name: String, password: String) {
        landing.findViewById<View>(R.id.login_button).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(landing).nextStartedActivity ?: error("the landing screen opened no login screen")
        val login = Robolectric.buildActivity(AreaXLoginActivity::class.java, next).setup().get()
        sendLogin(login, name, password)
        println("Signed in as $name, then ${shadowOf(login).nextStartedActivity.component!!.shortClassName}")
    }
}
