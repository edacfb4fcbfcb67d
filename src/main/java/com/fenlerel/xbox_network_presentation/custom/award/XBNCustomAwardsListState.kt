/*
 * Holds the immutable screen state for one custom awards list. The view model replaces it
 * wholesale with copy() on each change. Every field except emptyState has a default, so emptyState
 * must be supplied when the state is constructed.
 */
package com.fenlerel.xbox_network_presentation.custom.award

import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.lists.EmptyStateData
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsItem
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsItemLayout

/**
 * awardTotal can be larger than awards.size, because with the BOTH layout a completed game is
 * counted twice.
 */
data class XBNCustomAwardsListState(
    val isLoading: Boolean = false,
    val name: String = "",
    val subtitle: UIText = UIText.Empty,
    val description: String = "",
    val iconResId: Int? = null,
    val iconUrl: String = "",
    val actions: List<ListActionType> = emptyList(),
    val extraActions: List<ListActionType> = emptyList(),
    val awards: List<XBNAwardsItem> = emptyList(),
    val awardTotal: Int = 0,
    val layout: XBNAwardsItemLayout = XBNAwardsItemLayout.EMERALD,
    val errorAlert: UIAlert? = null,
    val deleteListAlert: PromptData? = null,
    val emptyState: EmptyStateData,
    val isEmptyList: Boolean = false
)
