/*
 * Holds shared Gson and Moshi instances: Moshi reads and writes objects, with RFC 3339 dates and
 * Kotlin reflection added last, while Gson only writes the JSON null literal.
 */
package com.fenlerel.core_networking.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.squareup.moshi.Moshi
import com.squareup.moshi.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.apache.commons.lang3.StringEscapeUtils
import java.util.Date

object JsonParser {
    val gson: Gson = GsonBuilder().setLenient().create()
    val moshi: Moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .addLast(KotlinJsonAdapterFactory()).build()

    /**
     * A null input is parsed as "", so it fails like any malformed JSON and yields null instead of
     * throwing.
     */
    inline fun <reified T> fromJson(json: String?): T? = try {
        moshi.adapter(T::class.java).fromJson(json ?: "")
    } catch (e: Exception) {
        null
    }

    fun toJson(src: Any?): String {
        return if (src == null) {
            gson.toJson(JsonNull.INSTANCE)
        }
        else {
            return moshi.adapter(Any::class.java).toJson(src)
        }
    }

    /**
     * Strips one surrounding quote on each side, then unescapes, so "\"{\\\"a\\\":1}\"" becomes
     * {"a":1}.
     */
    fun removeEscapes(json: String): String = StringEscapeUtils.unescapeJson(
        json
            .removePrefix("\"")
            .removeSuffix("\""))
}
