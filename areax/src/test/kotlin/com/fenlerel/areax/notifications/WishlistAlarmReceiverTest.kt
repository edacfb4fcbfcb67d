/*
 * Tests both ends of the wishlist reminder. WishlistAlarmReceiver.onReceive turns title and
 * message extras into a notification, and WishlistNotificationProviderImpl builds the alarm Intent
 * whose message depends on the release date and the user's reminder interval. Notifications are
 * read back through the shadow of the app's NotificationManager. The provider is given fakes built
 * from lambdas that answer by method name, and the Intent it schedules is captured in a
 * CompletableFuture.
 */
package com.fenlerel.areax.notifications

import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax.AreaXApp
import com.fenlerel.areax.R
import com.fenlerel.areax.activity.MainActivity
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.core_domain.domain.di.CoreDomainModule
import com.fenlerel.game_domain.model.game.EarlyAccessProgram
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameReleaseDate
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.Territory
import com.fenlerel.games_domain.fake
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WishlistAlarmReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<AreaXApp>()
    /**
     * The shadow keeps every posted notification, and single() and isEmpty() below assume each
     * test starts with none.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun wishlistAlarmPostsANotificationThatOpensMainActivity() {
        // onReceive is called directly, so no broadcast or alarm is involved.
        WishlistAlarmReceiver().onReceive(app, Intent()
            .putExtra(WishlistAlarmReceiver.EXTRA_TITLE, "Some Game")
            .putExtra(WishlistAlarmReceiver.EXTRA_MESSAGE, "Out tomorrow"))

        // single() fails if zero or more than one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("WISHLIST", notification.channelId)
        assertEquals("Some Game", shadowOf(notification).contentTitle)
        assertEquals("Out tomorrow", shadowOf(notification).contentText)
        // contentIntent is a PendingIntent; the shadow's savedIntent exposes the Intent it wraps.
        // Its dataType "10" is the value StartActivity maps to the wishlist extra.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("10", opens.getStringExtra("dataType"))
    }

    @Test
    fun aReminderSetOneDayBeforeReleaseSaysTomorrow() {
        // The release day is ten days out, written in the dd/MM/yyyy form used for the release
        // date string.
        val releaseDay = LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        val game = Game("g1", "Some Game").copy(
            platforms = listOf(Platform.PS5),
            releaseDates = listOf(GameReleaseDate("ww", "g1", Platform.PS5, releaseDay, Territory.WORLDWIDE, 0.0, EarlyAccessProgram.NONE))
        )
        // The wishlist holds g1 on PS5, which matches the platform of the game's release date.
        val user = User("u1", "sam", "", "", "", "", null, PremiumTier.BASIC, listOf(WantedGame("w1", "g1", "u1", Platform.PS5, 0)),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), AreaXUserTotals())
        // -86400.0 seconds is one day before release, so for a release 10 days away the reminder
        // falls 9 days from now and should use the "tomorrow" wording.
        val settings = UserSettings("u1").apply { notificationSettings.wishlistIntervals = listOf(-86400.0) }
        // The third fake completes this future with the first argument of its "schedule" call and
        // returns null to the provider.
        val scheduled = CompletableFuture<Intent>()

        WishlistNotificationProviderImpl(
            app,
            fake { name, _ -> if (name == "user") user else if (name == "settings") settings else null },
            fake { name, _ -> if (name == "games") listOf(game) else null },
            fake { name, args -> if (name == "schedule") scheduled.complete(args[0] as Intent); null },
            CoreDomainModule.provideUserPreferences(app)
        ).scheduleWishlistNotifications()

        // Waits up to 10 seconds and throws TimeoutException if the provider never schedules
        // anything.
        val message = scheduled.get(10, TimeUnit.SECONDS).getStringExtra(WishlistAlarmReceiver.EXTRA_MESSAGE)
        assertEquals(String.format(app.getString(R.string.wishlist_notification_title_tomorrow), "Some Game"), message)
    }

    @Test
    fun alarmWithoutMessageShowsNothing() {
        // Only EXTRA_TITLE is set, and a missing message must post no notification.
        WishlistAlarmReceiver().onReceive(app, Intent().putExtra(WishlistAlarmReceiver.EXTRA_TITLE, "Some Game"))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
