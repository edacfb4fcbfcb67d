/*
 * Holds one immutable snapshot of the platinum-list editing screen, with defaults describing a
 * screen that is not loading, has no items or error, and uses the ICON layout with three columns.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit

import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumItem

/**
 * Being a data class, it compares by value and changes by copy(), so each update yields a new
 * instance; errorAlert is null when no alert exists.
 */
data class PSNEditPlatinumsState(
    val isLoading: Boolean = false,
    val items: List<PSNPlatinumItem> = listOf(),
    val layoutTypes: List<PSNPlatinumsListLayoutType> = listOf(),
    val selectedLayoutType: PSNPlatinumsListLayoutType = PSNPlatinumsListLayoutType.ICON,
    val showBackground: Boolean = true,
    val showHideItems: List<PSNEditPlatinumsShowHideItem> = listOf(),
    val numberOfColumns: Int = 3,
    val horizontalPadding: Float = 0.04f,
    val verticalPadding: Float = 0.04f,
    val staggeredPadding: Float = 0.5f,
    val previewHeight: Int = 200,
    val errorAlert: UIAlert? = null
)
