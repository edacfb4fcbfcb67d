/*
 * UI state of the custom-list selection screen: the lists to choose from, a loading flag, and an
 * error alert that is null while none is shown.
 */
package com.fenlerel.games_presentation.custom_list

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.games_domain.model.CustomListSelectionItem

data class CustomListSelectState(
    val items: List<CustomListSelectionItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorAlert: UIAlert? = null
)
