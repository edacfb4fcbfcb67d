/*
 * Draws a text button whose size is set by the caller's modifier on an outer Box, with a Material
 * 3 Button filling that Box.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun CoreTextButton(
    modifier: Modifier,
    title: String,
    fontSize: TextUnit,
    textColor: Color,
    onClick: () -> Unit,
) {
    // Reads the theme colors from the composition local; only clearColor is used, as the button's
    // container color.
    val colors = localAreaXColors.current

    Box(
        modifier = modifier
    ) {
        // fillMaxSize lets the Box's modifier alone control the button's size.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            colors = ButtonDefaults.buttonColors(containerColor = colors.clearColor)
        ) {
            // The caller sets the text size and color, while the weight and font family stay
            // fixed.
            Text(
                text = title,
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = Fonts.defaultFont
            )
        }
    }
}
