/*
 * Wraps an XBNList for selection; because isSelected is a var, toggling it changes equals and
 * hashCode in place.
 */
package com.fenlerel.xbox_network_domain.model.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.core_domain.domain.navigation.UIText

data class CustomListSelection(
    val list: XBNList,
    var isSelected: Boolean,
    val subtitle: UIText,
    val canSelect: Boolean,
    val iconUrl: String,
    val iconResId: Int?
)
