/*
 * An immutable snapshot of the list settings screen: a loading flag, the items shown, and an
 * optional error alert; items has no default and must be given.
 */
package com.fenlerel.settings_presentation.lists

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.settings_domain.model.ListSettingItem

data class ListSettingsState(
    val isLoading: Boolean = false,
    val items: List<ListSettingItem>,
    val errorAlert: UIAlert? = null
)
