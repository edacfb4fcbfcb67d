/*
 * Renders one platinum entry by choosing one of four item layouts from the given layout type. All
 * other arguments pass unchanged, in the same order, to that layout's composable.
 */
package com.fenlerel.playstation_network_presentation.platinum.components

import androidx.compose.runtime.Composable
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutType

/**
 * onClick defaults to a no-op, so callers that don't need taps can leave it out.
 */
@Composable
fun PSNPlatinumItemColumn(
    prominentIcon: PSNPlatinumsListLayoutType,
    showBackground: Boolean,
    iconUrl: String?,
    showPlatinum: Boolean,
    logoUrl: String?,
    name: String?,
    date: String?,
    rarity: String?,
    numberOfColumns: Int,
    isLogoSquare: Boolean,
    onClick: () -> Unit = {},
) {
    // Each branch passes the ten remaining values by position, so a change to any callee's
    // parameter order must be copied into all four calls. A layout type other than these four
    // renders nothing.
    when (prominentIcon) {
        PSNPlatinumsListLayoutType.ICON -> {
            PSNPlatinumItemIconColumn(
                showBackground, iconUrl, showPlatinum, logoUrl, name, date, rarity,
                numberOfColumns, isLogoSquare, onClick
            )
        }
        PSNPlatinumsListLayoutType.TROPHY -> {
            PSNPlatinumItemTrophyColumn(
                showBackground, iconUrl, showPlatinum, logoUrl, name, date, rarity,
                numberOfColumns, isLogoSquare, onClick
            )
        }
        PSNPlatinumsListLayoutType.LOGO -> {
            PSNPlatinumItemLogoColumn(
                showBackground, iconUrl, showPlatinum, logoUrl, name, date, rarity,
                numberOfColumns, isLogoSquare, onClick
            )
        }
        PSNPlatinumsListLayoutType.EQUAL -> {
            PSNPlatinumItemEqualColumn(
                showBackground, iconUrl, showPlatinum, logoUrl, name, date, rarity,
                numberOfColumns, isLogoSquare, onClick
            )
        }
        else -> {}
    }
}
