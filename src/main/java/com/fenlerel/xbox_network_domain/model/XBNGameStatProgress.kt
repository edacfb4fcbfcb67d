/*
 * Holds earned, missed and progress counts for one game statistic, each defaulting to zero.
 */
package com.fenlerel.xbox_network_domain.model

data class XBNGameStatProgress(
    val earned: Int = 0,
    val missed: Int = 0,
    val progress : Int = 0)
