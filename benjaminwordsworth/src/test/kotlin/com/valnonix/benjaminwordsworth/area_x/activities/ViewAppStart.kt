package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the view app the way a device does: Robolectric creates AppContext from the manifest,
 * then StartActivity runs and the screen it opens is started too. Prints that screen's texts and
 * writes view-app-start.png into the build folder. -DviewApp.userId=ID starts it signed in as that user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ViewAppStart {

    @Test
    fun start() {
        System.getProperty("viewApp.userId")?.takeIf { it.isNotEmpty() }?.let { LoggedInUser.user = User(it) }

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(start).nextStartedActivity ?: error("StartActivity started no screen")
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<android.app.Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        ShadowLooper.idleMainLooper()

        val decor = screen.window.decorView
        println("First screen: ${screenClass.simpleName}")
        texts(decor).forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The build folder (-Dbuild.dir): test-classes/com/android/tools holds the Robolectric config.
        val config = File(javaClass.classLoader!!.getResource("com/android/tools/test_config.properties")!!.toURI())
        val buildDir = config.parentFile.parentFile.parentFile.parentFile.parentFile
        val file = File(buildDir, "view-app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
