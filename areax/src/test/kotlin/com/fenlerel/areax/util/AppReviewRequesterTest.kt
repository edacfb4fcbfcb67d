/*
 * Builds MainActivity against the local server and checks AppReviewRequester with the activity's
 * own userPrefs. It covers the completion callback, which runs once per request, and the stored
 * date of the last review request.
 */
package com.fenlerel.areax.util

import com.fenlerel.areax.LocalServer
import com.fenlerel.areax.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The review request of MainActivity's new-session checks, with the app's own preferences. */
@RunWith(RobolectricTestRunner::class)
class AppReviewRequesterTest {

    /**
     * start() runs first so its lazy setup points NetworkHosts at the local server before the
     * activity builds any client.
     */
    private val activity = LocalServer.start().let { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val preferences = activity.userPrefs

    @Test
    fun aFreshInstallIsNotAskedButTheCallerGoesOn() {
        var handled = 0
        // The callback still runs when no review is requested, and the stored date stays null.
        AppReviewRequester(preferences).requestReview(activity, fromUserAction = false) { handled++ }
        assertEquals(1, handled)
        assertNull(preferences.dateLastAppReviewRequested())
    }

    @Test
    fun aUserActionAsksOnceAndThenWaitsOutTheGap() {
        AppReviewRequester(preferences).requestReview(activity, fromUserAction = true)
        val asked = preferences.dateLastAppReviewRequested()
        assertNotNull(asked)
        var handled = 0
        // The second request, still inside the gap, only calls back and leaves the first date
        // unchanged.
        AppReviewRequester(preferences).requestReview(activity, fromUserAction = true) { handled++ }
        assertEquals(1, handled)
        assertEquals(asked, preferences.dateLastAppReviewRequested())
    }
}
