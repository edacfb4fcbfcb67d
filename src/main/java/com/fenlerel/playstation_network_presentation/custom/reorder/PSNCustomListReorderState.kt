/*
 * Immutable state for the reorder screen: a loading flag, the items in display order, the title,
 * and an error alert that stays set until it is dismissed.
 */
package com.fenlerel.playstation_network_presentation.custom.reorder

import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

data class PSNCustomListReorderState(
    val isLoading: Boolean = false,
    val items: List<PSNListItem> = emptyList(),
    val title: UIText = UIText.Empty,
    val errorAlert: UIAlert? = null
)
