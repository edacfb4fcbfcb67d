/*
 * Immutable screen state for choosing custom lists for one item: a loading flag, title, whether
 * saving is allowed, the selectable items, and an optional error alert.
 */
package com.fenlerel.playstation_network_presentation.custom.list_select

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.playstation_network_domain.model.CustomListSelection

data class CustomPsnListSelectState(
    val isLoading: Boolean = false,
    val title: UIText = UIText.Empty,
    val canSave: Boolean = true,
    val items: List<CustomListSelection> = emptyList(),
    val errorAlert: UIAlert? = null
)
