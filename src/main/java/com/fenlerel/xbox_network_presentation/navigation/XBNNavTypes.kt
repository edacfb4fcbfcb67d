/*
 * Lets navigation carry an XBNUser as JSON, encoded with the same XBNUser serializer in both
 * forms. put and get store the raw JSON in a Bundle. serializeAsValue and parseValue URI-encode
 * and decode it for route strings.
 */
package com.fenlerel.xbox_network_presentation.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.fenlerel.xbn_domain.model.user.XBNUser
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

val XBNUserNavType = object : NavType<XBNUser>(
    isNullableAllowed = false
) {
    override fun get(bundle: Bundle, key: String): XBNUser? {
        // A missing key returns null before decoding. The nullable serializer also accepts a
        // stored JSON null.
        return Json.decodeFromString(
            XBNUser.serializer().nullable,
            bundle.getString(key) ?: return null
        )
    }
    override fun parseValue(value: String): XBNUser {
        // Uri.decode reverses the Uri.encode in serializeAsValue, so JSON braces and quotes
        // survive inside a route.
        return Json.decodeFromString(XBNUser.serializer(), Uri.decode(value))
    }
    override fun put(bundle: Bundle, key: String, value: XBNUser) {
        bundle.putString(key, Json.encodeToString(XBNUser.serializer(), value))
    }
    override fun serializeAsValue(value: XBNUser): String {
        return Uri.encode(Json.encodeToString(XBNUser.serializer(), value))
    }
}
