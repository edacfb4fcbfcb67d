package com.fenlerel.areax.notifications

import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax.AreaXApp
import com.fenlerel.areax.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WishlistAlarmReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<AreaXApp>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun wishlistAlarmPostsANotificationThatOpensMainActivity() {
        WishlistAlarmReceiver().onReceive(app, Intent()
            .putExtra(WishlistAlarmReceiver.EXTRA_TITLE, "Some Game")
            .putExtra(WishlistAlarmReceiver.EXTRA_MESSAGE, "Out tomorrow"))

        val notification = notifications.allNotifications.single()
        assertEquals("WISHLIST", notification.channelId)
        assertEquals("Some Game", shadowOf(notification).contentTitle)
        assertEquals("Out tomorrow", shadowOf(notification).contentText)
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("10", opens.getStringExtra("dataType"))
    }

    @Test
    fun alarmWithoutMessageShowsNothing() {
        WishlistAlarmReceiver().onReceive(app, Intent().putExtra(WishlistAlarmReceiver.EXTRA_TITLE, "Some Game"))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
