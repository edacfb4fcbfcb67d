/*
 * Pairs a show/hide type with its display text and whether it is currently selected.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit

import com.fenlerel.core_domain.domain.navigation.UIText

data class PSNEditPlatinumsShowHideItem(
    val type: PSNEditPlatinumShowHideType,
    val title: UIText,
    val selected: Boolean,
)
