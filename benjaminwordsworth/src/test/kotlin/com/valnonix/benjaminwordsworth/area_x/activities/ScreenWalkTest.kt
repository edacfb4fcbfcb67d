package com.valnonix.benjaminwordsworth.area_x.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

/**
 * The walk from the start on a phone of 360x740 dp, by touch: the launcher's landing screen, its "Log in", the login
 * screen, then each tab of the signed-in drawer. Fails where a view the code uses (one with an id, shown) is 0 px or
 * lies off the window, or where a touch reaches nothing (the screen or tab it opens doesn't come).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {

    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun stop() {
        LoggedInUser.user = User()
        server.stop()
    }

    @Test
    fun fromTheStartThroughSignInToEachTab() {
        startManifestProviders()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/user-data").post(RequestBody.create(null,
            """{"username":"walker","email":"walker@localhost","password":"secret123"}""")).build()).execute().close()
        val app = RuntimeEnvironment.getApplication()
        val start = Robolectric.buildActivity(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val landing = openFrom(start, OnboardingActivity::class.java) {}
        assertLaidOut(landing, "landing")

        val login = openFrom(landing, AreaXLoginActivity::class.java) { touch(landing, landing.findViewById(R.id.login_button)) }
        assertLaidOut(login, "login")
        login.findViewById<FormEntryView>(R.id.username_field).binding.userInput.setText("walker")
        login.findViewById<FormEntryView>(R.id.password_field).binding.userInput.setText("secret123")
        val drawer = openFrom(login, MainDrawerActivity::class.java) {
            touch(login, login.findViewById(R.id.login_button))
            waitFor("the login button's touch opened nothing") { shadowOf(login).peekNextStartedActivity() != null }
        }
        assertLaidOut(drawer, "home tab")

        listOf(R.id.bottom_nav_games to R.id.games_layout, R.id.bottom_nav_friends to R.id.friends_layout,
            R.id.bottom_nav_profile to R.id.profile_layout, R.id.bottom_nav_home to R.id.home_fragment_layout).forEach { (tab, page) ->
            val name = app.resources.getResourceEntryName(tab)
            touch(drawer, drawer.findViewById(tab))
            waitFor("$name: the touch showed no page") {
                drawer.findViewById<ViewGroup>(page).let { it.visibility == View.VISIBLE && it.childCount > 0 && it.getChildAt(0).height > 0 }
            }
            assertLaidOut(drawer, name)
        }
    }

    /** Waits (as loads end) till no view of [screen] has a fault, failing with the faults left. */
    private fun assertLaidOut(screen: Activity, name: String) {
        var found = emptyList<String>()
        try {
            waitFor(name) { faults(screen).also { found = it }.isEmpty() }
        } catch (e: IllegalStateException) {
            throw AssertionError("$name: ${found.joinToString("; ")}")
        }
    }

    /**
     * The shown views with an id of the app that are 0 px or lie wholly outside the window (outside a list or scroll
     * view, which may hold them past its edge). A view with nothing to show that no touch reaches (an empty image,
     * text or container) may be 0 px.
     */
    private fun faults(screen: Activity): List<String> {
        val root = screen.window.decorView
        val faults = mutableListOf<String>()
        fun walk(v: View, scrolled: Boolean) {
            if (v.visibility != View.VISIBLE) return
            val id = if (v.id > 0) runCatching { v.resources.getResourceName(v.id) }.getOrNull() else null
            val empty = !v.isClickable && ((v is ImageView && v.drawable == null) || (v is TextView && v.text.isEmpty())
                || (v is ViewGroup && v.childCount == 0) || (v.javaClass == View::class.java && v.background == null))
            if (id != null && !id.startsWith("android:") && !empty) {
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                if (v.width == 0 || v.height == 0) faults += "${id.substringAfter('/')} is ${v.width}x${v.height} px at ${at[0]},${at[1]}"
                else if (!scrolled && (at[0] >= root.width || at[1] >= root.height || at[0] + v.width <= 0 || at[1] + v.height <= 0))
                    faults += "${id.substringAfter('/')} lies off the window at ${at[0]},${at[1]}"
            }
            val scrolls = scrolled || v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), scrolls)
        }
        walk(root, false)
        return faults
    }
}
