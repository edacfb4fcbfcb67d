/*
 * Holds what the share screen renders: sorted award items, their counted total, grid column count
 * and box height. It starts loading, with a height of 10000 and 3 columns.
 */
package com.fenlerel.xbox_network_presentation.award.share

import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsItem
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsItemLayout

data class XBNAwardsShareState(
    val isLoading: Boolean = true,
    val awards: List<XBNAwardsItem> = emptyList(),
    val awardTotal: Int = 0,
    val boxHeight: Int = 10000,
    val numberOfColumns: Int = 3,
    val layout: XBNAwardsItemLayout = XBNAwardsItemLayout.EMERALD
)
