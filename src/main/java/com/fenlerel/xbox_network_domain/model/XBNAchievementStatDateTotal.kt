/*
 * Pairs a Double dateInMonth with the integer total counted there.
 */
package com.fenlerel.xbox_network_domain.model

data class XBNAchievementStatDateTotal(
    val dateInMonth: Double,
    val totals: Int
)
