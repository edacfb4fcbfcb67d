/*
 * Lets Navigation carry PSNGameTrophiesByIdData as JSON text, with nulls disallowed. Bundle reads
 * and writes use raw JSON, while route strings hold the JSON percent-encoded through Uri, so
 * parseValue must undo exactly what serializeAsValue applies.
 */
@file:JvmName("PSNGameTrophiesByIdDataKt")

package com.fenlerel.playstation_network_presentation.model

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

val PSNGameByIdsNavType: NavType<PSNGameTrophiesByIdData> =
    object : NavType<PSNGameTrophiesByIdData>(false) {
        override fun get(
            bundle: Bundle,
            key: String
        ): PSNGameTrophiesByIdData? {
            return bundle.getString(key)?.let {
                // A missing key yields null, but malformed JSON makes the decoder throw instead of
                // returning null.
                Json.decodeFromString<PSNGameTrophiesByIdData?>(it)
            }
        }

        override fun parseValue(value: String): PSNGameTrophiesByIdData {
            return Json.decodeFromString(Uri.decode(value))
        }

        override fun serializeAsValue(value: PSNGameTrophiesByIdData): String {
            return Uri.encode(Json.encodeToString(value))
        }

        override fun put(bundle: Bundle, key: String, value: PSNGameTrophiesByIdData) {
            bundle.putString(key, Json.encodeToString(value))
        }
    }
