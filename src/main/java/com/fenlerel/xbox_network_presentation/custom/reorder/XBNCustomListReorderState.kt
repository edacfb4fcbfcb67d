/*
 * Immutable screen state: loading flag, items in display order, title, and an error alert that is
 * null when none is shown.
 */
package com.fenlerel.xbox_network_presentation.custom.reorder

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

data class XBNCustomListReorderState(
    val isLoading: Boolean = false,
    val items: List<XBNListItem> = emptyList(),
    val title: UIText = UIText.Empty,
    val errorAlert: UIAlert? = null
)
