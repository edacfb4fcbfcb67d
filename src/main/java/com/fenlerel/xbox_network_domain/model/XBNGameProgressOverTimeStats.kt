/*
 * Holds three preformatted strings about a game's progress span, each empty by default.
 */
package com.fenlerel.xbox_network_domain.model

data class XBNGameProgressOverTimeStats(
    val firstDate : String = "",
    val lastDate : String = "",
    val duration: String = ""
)
