/*
 * Holds the Steam API key that the data module passes to its repositories.
 */
package com.fenlerel.steam_data.constants

internal object SteamConstants {
    const val SteamKey = "YOUR_STEAM_API_KEY"
}
