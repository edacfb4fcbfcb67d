/*
 * Defines a navigation argument type so a SteamGame can be passed between destinations: it is
 * stored in Bundles as a Parcelable and converted to and from a string with kotlinx JSON using the
 * class's generated serializer.
 */
@file:JvmName("SteamGameKt")

package com.fenlerel.steam_domain.model

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

val SteamGameNavType: NavType<SteamGame> = object : NavType<SteamGame>(
    isNullableAllowed = false
) {
    override val name: String = "SteamGame"

    override fun get(bundle: Bundle, key: String): SteamGame? {
        // API 33 added the class-checked getParcelable; older releases fall back to the deprecated
        // untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, SteamGame::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): SteamGame {
        return Json.decodeFromString(SteamGame.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: SteamGame) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: SteamGame): String {
        return Json.encodeToString(SteamGame.serializer(), value)
    }
}
