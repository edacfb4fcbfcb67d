/*
 * Draws a themed form button: an outer Box takes the caller's modifier plus a fixed theme height,
 * and a Material 3 Button fills that Box and shows the label.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * The default backgroundColor is read from the theme local at each call, and only the container
 * color can be overridden.
 */
@Composable
fun FormButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color = LocalAreaXColors.current.primaryButtonBackgroundColor,
    onClick: () -> Unit
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // Because the caller's modifier comes first in the chain, a height it sets takes precedence
    // over formButtonHeight.
    Box(
        modifier = modifier.height(dimens.formButtonHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize makes the Button match the Box's height and whatever width the caller's
        // modifier gives.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(dimens.formButtonCornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = backgroundColor)
        ) {
            // The label color always comes from the theme, whatever backgroundColor is passed.
            Text(
                text = text,
                color = colors.primaryButtonTextColor,
                fontSize = LocalFontSizes.current.formButton,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
