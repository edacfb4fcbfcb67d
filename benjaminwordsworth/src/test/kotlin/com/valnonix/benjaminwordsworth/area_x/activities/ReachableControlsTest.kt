package com.valnonix.benjaminwordsworth.area_x.activities

import android.view.View
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.fragments.SettingsFragment
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.util.concurrent.TimeUnit

/** Controls of the main screen that a finger reaches on a 360×640 dp screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReachableControlsTest {
    private lateinit var server: ReplacementServer

    @Before
    fun signIn() {
        server = signInWithLocalServer()
    }

    @After
    fun signOut() {
        LoggedInUser.user = User()
        server.stop()
    }

    @Test
    fun aTouchOnTheHomeTabsSettingsIconOpensSettings() {
        val drawer = open(MainDrawerActivity::class.java)
        val deadline = System.currentTimeMillis() + 20_000
        while (drawer.window.decorView.height == 0 && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        touch(drawer, drawer.findViewById<View>(R.id.home_fragment_layout).findViewById(R.id.settings))
        drawer.shows(SettingsFragment::class.java)
    }
}
