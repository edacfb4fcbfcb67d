/*
 * Launches StartActivity under Robolectric with push-style string extras and checks the Intent it
 * starts next, which must always target MainActivity. The "dataType" extra picks what that Intent
 * carries: "10" gives the wishlist extra, "2" with id, title and publishedAt gives a NewsFeedItem,
 * and "3" with a known actionType gives a FeatureActionNotification. An unknown type or a payload
 * with missing or unmapped fields still opens MainActivity, but with no extras at all.
 */
package com.fenlerel.areax

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenlerel.areax.activity.MainActivity
import com.fenlerel.areax.notifications.FeatureActionNotification
import com.fenlerel.areax.notifications.FeatureActionNotificationType
import com.fenlerel.news_domain.model.NewsFeedItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** StartActivity turns a push payload into the matching extra on MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /**
     * Asserting the started component here means each test only has to check the extras of the
     * returned Intent.
     */
    private fun startWith(vararg extras: Pair<String, String>): Intent {
        val launch = Intent(ApplicationProvider.getApplicationContext(), StartActivity::class.java)
        extras.forEach { (key, value) -> launch.putExtra(key, value) }
        val activity = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return next
    }

    @Test
    fun wishlistPushOpensMainActivityWithTheWishlistExtra() {
        // getStringExtra gives null for an absent key, so getting "" back shows the key was put.
        assertEquals("", startWith("dataType" to "10").getStringExtra("EXTRA_WISHLIST"))
    }

    @Test
    fun newsPushCarriesTheArticle() {
        // Every extra goes in as a String, so publishedAt "12.5" must come back as the Double
        // 12.5; a delta of 0.0 demands an exact match.
        val next = startWith("dataType" to "2", "newsId" to "n1", "title" to "Headline", "publishedAt" to "12.5")
        val item = next.getParcelableExtra("EXTRA_NEWS_ITEM", NewsFeedItem::class.java)!!
        assertEquals("n1", item.article.id)
        assertEquals("Headline", item.article.title)
        assertEquals(12.5, item.article.publishedAt, 0.0)
    }

    @Test
    fun featureActionPushCarriesTheAction() {
        val next = startWith("dataType" to "3", "actionType" to "1")
        assertEquals(
            FeatureActionNotification(FeatureActionNotificationType.GOTY_CREATE),
            next.getParcelableExtra("FEATURE_ACTION", FeatureActionNotification::class.java)
        )
    }

    @Test
    fun unknownOrIncompletePushesStillOpenMainActivityWithoutExtras() {
        // A null extras means no Bundle was attached at all, not just missing keys: news without
        // title or publishedAt, action "7", and no dataType all take this path.
        assertNull(startWith("dataType" to "99").extras)
        assertNull(startWith("dataType" to "2", "newsId" to "n1").extras)
        assertNull(startWith("dataType" to "3", "actionType" to "7").extras)
        assertNull(startWith().extras)
    }
}
