/*
 * Lets the navigation library carry XBNGameAchievementsByIdData as JSON text through kotlinx
 * serialization. Bundles store the plain JSON string under the key, while route strings hold the
 * same JSON URI-encoded, so serializeAsValue and parseValue must stay exact inverses.
 */
package com.fenlerel.xbox_network_presentation.model

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

val XBNGameAchievementsByIdsNavType: NavType<XBNGameAchievementsByIdData> = object : NavType<XBNGameAchievementsByIdData>(
    isNullableAllowed = false
) {
    override fun put(bundle: Bundle, key: String, value: XBNGameAchievementsByIdData) {
        bundle.putString(key, Json.encodeToString(XBNGameAchievementsByIdData.serializer(), value))
    }
    override fun get(bundle: Bundle, key: String): XBNGameAchievementsByIdData? {
        // An absent key returns null without decoding anything.
        return bundle.getString(key)?.let { Json.decodeFromString(XBNGameAchievementsByIdData.serializer().nullable, it) }
    }
    override fun parseValue(value: String): XBNGameAchievementsByIdData {
        // Undoes the URI escaping added by serializeAsValue before parsing; malformed JSON throws.
        return Json.decodeFromString(XBNGameAchievementsByIdData.serializer(), Uri.decode(value))
    }
    override fun serializeAsValue(value: XBNGameAchievementsByIdData): String {
        return Uri.encode(Json.encodeToString(XBNGameAchievementsByIdData.serializer(), value))
    }
}
