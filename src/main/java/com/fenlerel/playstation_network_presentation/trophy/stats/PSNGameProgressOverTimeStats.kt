/*
 * Carries three preformatted strings: a game's first date, last date and duration.
 */
package com.fenlerel.playstation_network_presentation.trophy.stats

data class PSNGameProgressOverTimeStats (
    val firstDate: String,
    val lastDate: String,
    val duration: String
)
