/*
 * Immutable header data whose fields all default to an empty string or zero.
 */
package com.fenlerel.xbox_network_presentation.game

data class XBNGamesHeaderState(
    val avatarUrl: String = "",
    val username: String = "",
    val earned: Int = 0,
    val total: Int = 0,
)
