/*
 * One award list row: game id, image URL, placeholder, layout and completion flag.
 */
package com.fenlerel.xbox_network_presentation.award.list

data class XBNAwardsItem(
    val gameId: String,
    val imageUrl: String,
    val placeholder: Int,
    val layout: XBNAwardsItemLayout,
    val isCompleted: Boolean
)
