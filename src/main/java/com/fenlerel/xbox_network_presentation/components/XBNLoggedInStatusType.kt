/*
 * Selects the title, message and button that XBNLoggedInStatus shows.
 */
package com.fenlerel.xbox_network_presentation.components

enum class XBNLoggedInStatusType {
    NOT_LOGGED_IN,
    PROFILE_NOT_CONNECTED,
    PRIVATE_PROFILE
}
