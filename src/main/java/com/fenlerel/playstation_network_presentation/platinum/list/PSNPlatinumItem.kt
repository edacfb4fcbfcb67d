/*
 * Holds one platinum entry's display data; the earned date and rarity are UIText values rather
 * than plain strings.
 */
package com.fenlerel.playstation_network_presentation.platinum.list

import com.fenlerel.core_domain.domain.navigation.UIText

data class PSNPlatinumItem (
    val gameId: String,
    val trophyIconUrl: String,
    val logoUrl: String,
    val isLogoSquare: Boolean,
    val name: String,
    val earnedDate: UIText,
    val rarity: UIText
)
