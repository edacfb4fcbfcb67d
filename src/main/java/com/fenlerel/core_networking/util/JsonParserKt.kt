/*
 * Moshi extensions that pick the adapter from the reified type; jsonToObject can throw IOException
 * on malformed JSON.
 */
@file:JvmName("JsonParserKt")

package com.fenlerel.core_networking.util

import com.squareup.moshi.Moshi
import java.io.IOException

inline fun <reified T> Moshi.objectToJson(data: T): String {
    return this.adapter(T::class.java).toJson(data)
}

@Throws(IOException::class)
inline fun <reified T> Moshi.jsonToObject(json: String): T? {
    return this.adapter(T::class.java).fromJson(json)
}
