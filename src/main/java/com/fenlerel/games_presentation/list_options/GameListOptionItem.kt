/*
 * Holds what one game list option shows: its user list type, plus optional platforms, icons, a
 * text value and that value's color.
 */
package com.fenlerel.games_presentation.list_options

import androidx.compose.ui.graphics.Color
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.game_domain.model.game.Platform

/**
 * Every field except type has a default, so an option needs only a type and then shows empty
 * lists, no text and white.
 */
data class GameListOptionItem(
    val type: UserListType,
    val platforms: List<Platform> = listOf(),
    val icons: List<Int> = listOf(),
    val value: String = "",
    val valueColor: Color = Color.White
)
