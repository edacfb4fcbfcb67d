/*
 * Session count and preformatted play-time strings built by sessionStats.
 */
package com.fenlerel.playstation_network_domain.util

data class PSNSessionData(
    val totalSessions: Int,
    val totalTimePlayed: String,
    val averageSession: String,
)
