package com.fenlerel.games_presentation.game.components.details

import androidx.compose.ui.graphics.Color
import com.fenlerel.game_domain.model.game.GameService

/**
 * Captures a game service connection giving us the name resource, icon, gradient and whether it's icon-only.
 */
data class GameConnectionItem(
    val service: GameService,
    val name: Int,
    val icon: Int,
    val gradient: Pair<Color, Color>,
    val isOnlyIcon: Boolean = false
)
