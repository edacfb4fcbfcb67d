/*
 * Groups platforms into five families and gives each one a display title, a solid color, a
 * two-color gradient and a drawable icon. Each property is a when over the enum, so a new entry
 * must be added to every property or compilation fails.
 */
package com.fenlerel.game_domain.model.game

import androidx.compose.ui.graphics.Color
import com.fenlerel.game_domain.R

enum class PlatformCollection {
    PC,
    NINTENDO,
    SONY,
    MICROSOFT,
    SEGA;

    /**
     * For SONY and MICROSOFT the display title differs from the entry name.
     */
    val title: String
        get() = when (this) {
            PC -> "PC"
            NINTENDO -> "Nintendo"
            SONY -> "PlayStation"
            MICROSOFT -> "Xbox"
            SEGA -> "Sega"
        }

    val color: Color
        get() = when (this) {
            PC -> Color(0xFF1270A3)
            NINTENDO -> Color(0xFFE4000F)
            SONY -> Color(0xFF0D90EB)
            MICROSOFT -> Color(0xFF169315)
            SEGA -> Color(0xFF17569B)
        }

    /**
     * The first color of each pair equals that family's color value, so each gradient starts from
     * the solid color.
     */
    val gradient: Pair<Color, Color>
        get() = when (this) {
            PC -> Pair(Color(0xFF1270A3), Color(0xFF091933))
            NINTENDO -> Pair(Color(0xFFE4000F), Color(0xFFB6000C))
            SONY -> Pair(Color(0xFF0D90EB), Color(0xFF0364B5))
            MICROSOFT -> Pair(Color(0xFF169315), Color(0xFF127210))
            SEGA -> Pair(Color(0xFF17569B), Color(0xFF12457C))
        }

    val icon : Int
        get() = when (this) {
            PC -> R.drawable.ic_pc
            NINTENDO -> R.drawable.nintendo
            SONY -> R.drawable.ps1
            MICROSOFT -> R.drawable.xbn
            SEGA -> R.drawable.sega
        }
}
