/*
 * Holds one account's availability, last-available time string, optional platform info and current
 * games.
 */
package com.fenlerel.psn_domain.model.friend

data class PSNPresence(
    val accountId: String,
    val availability: String,
    val lastAvailableDate: String,
    val platformInfo: PSNUserPlatformInfo?,
    val currentGames: List<PSNUserCurrentGame>
)
