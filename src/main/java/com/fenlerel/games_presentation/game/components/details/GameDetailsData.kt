/*
 * Holds the rating icon as an Int alongside an ordered list of UIText pairs.
 */
package com.fenlerel.games_presentation.game.components.details

import com.fenlerel.core_domain.domain.navigation.UIText

data class GameDetailsData(
    val ratingIcon: Int,
    val details: List<Pair<UIText, UIText>>
)
