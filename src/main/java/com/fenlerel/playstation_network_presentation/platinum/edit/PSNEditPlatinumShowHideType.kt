/*
 * Lists the platinum item fields that can be toggled, each with a fixed integer value.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit

enum class PSNEditPlatinumShowHideType(val value: Int) {
    TROPHY_ICON(0),
    PLATINUM(1),
    LOGO(2),
    NAME(3),
    EARNED_DATE(4),
    RARITY(5)
}
