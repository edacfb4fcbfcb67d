/*
 * Pairs a list with its subtitle, icon URL and optional icon resource id; only isSelected can
 * change after construction.
 */
package com.fenlerel.playstation_network_domain.model

import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.core_domain.domain.navigation.UIText

data class CustomListSelection(
    val list: PSNList,
    var isSelected: Boolean,
    val subtitle: UIText,
    val canSelect: Boolean,
    val iconUrl: String,
    val iconResId: Int?
)
