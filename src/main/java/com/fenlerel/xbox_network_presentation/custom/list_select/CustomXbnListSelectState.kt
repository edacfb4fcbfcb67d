/*
 * Holds the immutable UI state for choosing custom lists: a loading flag, the title, whether
 * saving is allowed, the selectable items and an optional error alert.
 */
package com.fenlerel.xbox_network_presentation.custom.list_select

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbox_network_domain.model.custom.CustomListSelection

data class CustomXbnListSelectState(
    val isLoading: Boolean = false,
    val title: UIText = UIText.Empty,
    val canSave: Boolean = true,
    val items: List<CustomListSelection> = listOf(),
    val errorAlert: UIAlert? = null
)
