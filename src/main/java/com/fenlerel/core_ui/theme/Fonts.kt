/*
 * Declares the font families used by the app's text styles.
 */
package com.fenlerel.core_ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.fenlerel.core_ui.R

object Fonts {
    /**
     * Compose picks the face that matches the requested weight and style. Italic faces exist only
     * for Bold and Black, so other italic requests fall back to a nearby face.
     */
    val defaultFont = FontFamily(
        Font(R.font.proximanova_light, FontWeight.Light),
        Font(R.font.proximanova_regular, FontWeight.Normal),
        Font(R.font.proximanova_bold, FontWeight.Bold),
        Font(R.font.proximanova_boldit, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.proximanova_extrabold, FontWeight.ExtraBold),
        Font(R.font.proximanova_black, FontWeight.Black),
        Font(R.font.proximanova_blackit, FontWeight.Black, FontStyle.Italic),
    )

    /**
     * A single bold face, so every request to this family resolves to it.
     */
    val stange = FontFamily(Font(R.font.stange_bold, FontWeight.Bold))
}
