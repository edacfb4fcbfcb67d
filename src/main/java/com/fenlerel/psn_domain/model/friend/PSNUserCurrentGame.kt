/*
 * Describes one game a user is currently playing, with every field kept as a string.
 */
package com.fenlerel.psn_domain.model.friend

data class PSNUserCurrentGame(
    val name: String,
    val status: String,
    val launchPlatform: String,
    val gameId: String,
    val platform: String
)
