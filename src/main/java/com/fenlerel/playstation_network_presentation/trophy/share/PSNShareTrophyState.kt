/*
 * Holds the immutable screen state for sharing a trophy: the chosen layout, options, tint and
 * background each sit beside a list of the choices, next to image URLs, trophy details and the
 * gradient, text and background colors. With the defaults, nothing is loading and the state has a
 * dark tint, a black background and a light-to-dark gradient. Changes are made through the data
 * class copy.
 */
package com.fenlerel.playstation_network_presentation.trophy.share

import androidx.compose.ui.graphics.Color
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.theme.PSNDark
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.psn_domain.model.share.PSNShareTrophyBackgroundType
import com.fenlerel.psn_domain.model.share.PSNShareTrophyLayout
import com.fenlerel.psn_domain.model.share.PSNShareTrophyTint
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity

/**
 * A selected value is not tied to its list: the defaults name a layout, tint and background even
 * while every list is empty. selectedOptions is a list, so it may hold several options.
 */
data class PSNShareTrophyState(
    val isLoading: Boolean = false,
    val selectedLayout: PSNShareTrophyLayout = PSNShareTrophyLayout.ARTWORK_VERTICAL,
    val layouts: List<PSNShareTrophyLayout> = listOf(),
    val selectedOptions: List<PSNShareTrophyOptionType> = listOf(),
    val options: List<PSNShareTrophyOptionType> = listOf(),

    val selectedTint: PSNShareTrophyTint = PSNShareTrophyTint.DARK,
    val tints: List<PSNShareTrophyTint> = listOf(),

    val selectedBackground: PSNShareTrophyBackgroundType = PSNShareTrophyBackgroundType.BLACK,
    val backgrounds: List<PSNShareTrophyBackgroundType> = listOf(),

    val artworkUrl: String = "",
    val logoUrl: String = "",
    val iconUrl: String = "",

    val platinumNumber: Int = 0,
    val earnedDate: String = "",
    val rarity: PSNTrophyRarity = PSNTrophyRarity.COMMON,
    val rarityText: UIText = UIText.Empty,
    val sessions: UIText = UIText.Empty,

    val gradient: List<Color> = listOf(Color.PSNLight, Color.PSNDark),
    val textColor: Color = Color.White,
    val backgroundColor: Color = Color.Black
)
