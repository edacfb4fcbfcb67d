/*
 * Lists the three states that SteamLoggedInStatus maps to its texts.
 */
package com.fenlerel.steam_network_presentation.components

enum class SteamLoggedInStatusType {
    NOT_LOGGED_IN,
    PROFILE_NOT_CONNECTED,
    PRIVATE_PROFILE
}
