package com.valnonix.benjaminwordsworth.area_x.activities

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.util.concurrent.TimeUnit

/** Signs in as user-1 through LoggedInUser and points every service at a fresh local replacement server. */
fun signInWithLocalServer(): ReplacementServer {
    val server = ReplacementServer.start(0).useForAllServices()
    LoggedInUser.user = User("user-1")
    return server
}

/**
 * Creates the manifest's content providers, as a device does before the app's first screen (Robolectric
 * does not): androidx.startup's InitializationProvider sets up WorkManager.
 */
fun startManifestProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

fun signedInCoordinator(): UserCoordinator = UserHelper.userCoordinatorFromBundle(
    UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, true, LoggedInUser.settings))

/** Models as the services' JSON gives them. */
inline fun <reified T> fromJson(json: String): T = Gson().fromJson(json, T::class.java)

/** Where the server's Xbox sign-in page redirects to: the desktop login URL carrying the access and refresh tokens. */
fun xblSignInRedirect(server: ReplacementServer): String = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
    .url(server.baseUrl() + "xbl/login/oauth20_authorize.srf?response_type=token&redirect_uri=https://login.live.com/oauth20_desktop.srf")
    .build()).execute().header("Location")!!

/** Creates and resumes [screen] with a plain intent, as a launcher or the manifest would. */
fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen).setup().get().also { ShadowLooper.idleMainLooper() }

/**
 * Runs the app's own starter on [from], checks it started [screen], then creates and resumes that screen with
 * the intent the starter built. The clock moves on first, past the app's 2 s repeated-tap guard.
 */
fun <T : Activity> openFrom(from: Activity, screen: Class<T>, starter: () -> Unit): T {
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    starter()
    ShadowLooper.idleMainLooper()
    // The drawer's own POST_NOTIFICATIONS request (an intent without a component) may be queued too.
    val next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
        ?: error("${from.javaClass.simpleName} started nothing")
    assertEquals(screen.name, next.component!!.className)
    return Robolectric.buildActivity(screen, next).setup().get().also { ShadowLooper.idleMainLooper() }
}

/** The [fragment] the screen attached (its view created), after the main looper settles. */
fun <F : Fragment> FragmentActivity.shows(fragment: Class<F>): F {
    ShadowLooper.idleMainLooper()
    return supportFragmentManager.fragments.filterIsInstance(fragment).lastOrNull { it.isAdded && it.view != null }
        ?: error("${javaClass.simpleName} shows no ${fragment.simpleName}: ${supportFragmentManager.fragments}")
}

/** The visible texts of a screen. */
fun shownTexts(activity: Activity): List<String> = texts(activity.window.decorView)

internal fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Fills in and sends the app's login screen; waits for the screen it opens. */
fun sendLogin(login: Activity, name: String, password: String) {
    login.findViewById<FormEntryView>(R.id.username_field).binding.userInput.setText(name)
    login.findViewById<FormEntryView>(R.id.password_field).binding.userInput.setText(password)
    login.findViewById<View>(R.id.login_button).performClick()
    val deadline = System.currentTimeMillis() + 30_000
    while (shadowOf(login).peekNextStartedActivity() == null) {
        check(System.currentTimeMillis() < deadline) { "the login screen opened nothing" }
        Thread.sleep(50)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}

/** A finger's tap: down and up dispatched to the screen's window at the centre of [view]. */
fun touch(screen: Activity, view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
    }
}

/** Runs the main looper until [done], failing with [what] after 60 s (a loaded machine is slow). */
fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { what }
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}
