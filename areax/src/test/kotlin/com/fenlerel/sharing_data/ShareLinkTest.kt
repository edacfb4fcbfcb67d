package com.fenlerel.sharing_data

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkBuilderFactory
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkFetcher
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Base64

class ShareLinkTest {
    private fun payload(url: String) =
        JsonParser.parseString(String(Base64.getMimeDecoder().decode(url.removePrefix(DynamicLinkFetcher.baseShareUrl)))).asJsonObject

    @Test
    fun listLinkCarriesOwnerListAndTypeUnderTheFetchersPrefix() {
        val config = DynamicLinkBuilderFactory(DynamicLinkFetcher.baseShareUrl)
            .userListBuilder(userId = "u1", listId = "l1", userListType = 3, platform = Platform.PS5)
            .buildDynamicLinkConfig()

        assertTrue(config.url.startsWith(DynamicLinkFetcher.baseShareUrl))
        val json = payload(config.url)
        val data = json.getAsJsonObject("p")
        assertEquals("u1", data.get("id").asString)
        assertEquals("l1", data.get("lid").asString)
        assertEquals(3, data.get("ty").asInt)
        assertEquals(Platform.PS5.value, data.get("p").asInt)
    }

    @Test
    fun profileAndReviewLinksAreTypedApart() {
        val factory = DynamicLinkBuilderFactory(DynamicLinkFetcher.baseShareUrl)
        val profile = payload(factory.userProfileBuilder("u1").buildDynamicLinkConfig().url)
        val review = payload(factory.userReviewBuilder("u1", "r1", "g1", "Game").buildDynamicLinkConfig().url)
        assertTrue(profile.get("t").asInt != review.get("t").asInt)
        assertEquals("u1", profile.getAsJsonObject("p").get("id").asString)
        assertEquals("r1", review.getAsJsonObject("p").get("rid").asString)
    }
}
