package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.OnboardingDashboardActivity
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The start job: StartActivity sends a signed-out user to sign-in (OnboardingActivity), a signed-in
 * one to MainDrawerActivity, or to the onboarding dashboard while that flag is set, and hands a
 * news push payload on to the drawer.
 */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @After
    fun signOut() {
        LoggedInUser.user = User()
    }

    private fun start(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java)): Intent {
        val activity = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return assertNotNullIntent(shadowOf(activity).nextStartedActivity)
    }

    private fun assertNotNullIntent(intent: Intent?): Intent {
        assertNotNull("StartActivity started nothing", intent)
        return intent!!
    }

    @Test
    fun signedOutUserGoesToSignIn() {
        assertEquals(OnboardingActivity::class.java.name, start().component!!.className)
    }

    @Test
    fun signedInUserGoesToTheDrawerOrTheOnboardingDashboard() {
        LoggedInUser.user = User("user-1")
        assertEquals(MainDrawerActivity::class.java.name, start().component!!.className)

        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
            .edit().putBoolean("display_onboarding", true).commit()
        assertEquals(OnboardingDashboardActivity::class.java.name, start().component!!.className)
    }

    @Test
    fun newsPushPayloadIsHandedToTheDrawer() {
        LoggedInUser.user = User("user-1")
        val push = Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java)
            .putExtra("dataType", "2").putExtra("newsId", "n1").putExtra("title", "Headline")
        val next = start(push)
        assertEquals(MainDrawerActivity::class.java.name, next.component!!.className)
        assertNotNull(next.extras?.get("EXTRA_NEWS_ITEM"))
    }
}
