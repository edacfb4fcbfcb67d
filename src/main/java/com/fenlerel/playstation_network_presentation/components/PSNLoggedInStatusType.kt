/*
 * Lists the three PlayStation Network account states that PSNLoggedInStatus renders.
 */
package com.fenlerel.playstation_network_presentation.components

enum class PSNLoggedInStatusType {
    NOT_LOGGED_IN,
    PROFILE_NOT_CONNECTED,
    PRIVATE_PROFILE
}
