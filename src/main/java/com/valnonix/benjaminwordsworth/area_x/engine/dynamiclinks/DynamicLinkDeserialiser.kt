/*
 * Turns a link payload into a DynamicLinkContainer in three steps: URL-decode it, Base64-decode
 * the result to text, then parse that text as JSON with the shared Gson instance. Any exception on
 * the way yields null.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkContainer
import com.github.kittinunf.fuel.util.decodeBase64ToString
import java.net.URLDecoder

object DynamicLinkDeserialiser {
    fun deserialise(linkStr: String): DynamicLinkContainer? {
        return dynamicLinkFromStr(linkStr)
    }

    private fun dynamicLinkFromStr(linkStr: String): DynamicLinkContainer? {
        try {
            val urlDecodedBase64String = URLDecoder.decode(linkStr, "UTF-8")
            // A null Base64 decode becomes an empty string instead of throwing, and is then parsed
            // like any other text.
            val base64String = urlDecodedBase64String.decodeBase64ToString() ?: ""
            return JsonParser.gson.fromJson(base64String, DynamicLinkContainer::class.java)
        } catch (e: Exception) {
            return null
        }
    }
}
