/*
 * Maps an integer rating to a display colour in three bands: below 50, 50 to 74, and above 74.
 */
package com.fenlerel.games_presentation.util

import androidx.compose.ui.graphics.Color

object GameRatingUtil {

    fun color(rating: Int): Color {
        return when {
            rating < 50 -> Color(0xFFE60013)
            // For example, 74 falls to the else branch and 75 takes this one.
            rating > 74 -> Color(0xFF00B235)
            else -> Color(0xFFFFB73A)
        }
    }
}
