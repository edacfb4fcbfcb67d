/*
 * Checks that share links carry a Base64-encoded JSON payload placed right after
 * DynamicLinkFetcher.baseShareUrl. The first two tests build links with DynamicLinkBuilderFactory
 * and read their fields back. The last test shares a list through ShareLinkRepositoryImpl and
 * finds the same payload inside the send intent the activity starts. payload() undoes the encoding
 * for every test: it strips the prefix, MIME-decodes the rest and parses the JSON.
 */
package com.fenlerel.sharing_data

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkBuilderFactory
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkFetcher
import com.fenlerel.sharing_data.repository.ShareLinkRepositoryImpl
import com.google.gson.JsonParser
import model.ShareListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ShareLinkTest {
    /**
     * Java's MIME decoder skips characters outside the Base64 alphabet, so line breaks in the
     * encoded text do not fail the decode.
     */
    private fun payload(url: String) =
        JsonParser.parseString(String(Base64.getMimeDecoder().decode(url.removePrefix(DynamicLinkFetcher.baseShareUrl)))).asJsonObject

    @Test
    fun listLinkCarriesOwnerListAndTypeUnderTheFetchersPrefix() {
        val config = DynamicLinkBuilderFactory(DynamicLinkFetcher.baseShareUrl)
            .userListBuilder(userId = "u1", listId = "l1", userListType = 3, platform = Platform.PS5)
            .buildDynamicLinkConfig()

        assertTrue(config.url.startsWith(DynamicLinkFetcher.baseShareUrl))
        val json = payload(config.url)
        // The link's own fields sit in the nested "p" object, while the top-level "t" holds the
        // link kind compared in the next test.
        val data = json.getAsJsonObject("p")
        assertEquals("u1", data.get("id").asString)
        assertEquals("l1", data.get("lid").asString)
        assertEquals(3, data.get("ty").asInt)
        // The platform is carried as its numeric value, not its name.
        assertEquals(Platform.PS5.value, data.get("p").asInt)
    }

    @Test
    fun profileAndReviewLinksAreTypedApart() {
        val factory = DynamicLinkBuilderFactory(DynamicLinkFetcher.baseShareUrl)
        val profile = payload(factory.userProfileBuilder("u1").buildDynamicLinkConfig().url)
        val review = payload(factory.userReviewBuilder("u1", "r1", "g1", "Game").buildDynamicLinkConfig().url)
        // Only checks that the kinds differ, so the actual numbers can change without breaking
        // this test.
        assertTrue(profile.get("t").asInt != review.get("t").asInt)
        assertEquals("u1", profile.getAsJsonObject("p").get("id").asString)
        assertEquals("r1", review.getAsJsonObject("p").get("rid").asString)
    }

    @Test
    fun sharingAListOpensTheShareSheetWithALinkToIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ShareLinkRepositoryImpl().shareList(ShareListData("u1", "me", "l1", 3, Platform.PS5, false), activity)
        // Runs work posted to the main looper, so the share activity has been recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        val link = Uri.parse(sent.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast(' ')).getQueryParameter("link")!!
        assertEquals("l1", payload(link).getAsJsonObject("p").get("lid").asString)
    }
}
