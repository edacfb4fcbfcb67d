/*
 * Draws a rounded text button with the theme's display-view background and the localized "show"
 * label, handing clicks straight to the caller's onClick.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun ShowButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val colors = localAreaXColors.current

    // Modifier order matters: clip comes before background so the fill gets the 6dp rounded
    // corners, and padding comes after background so the 15dp side insets sit inside the colored
    // area.
    TextButton(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = colors.displayViewBackgroundColor
            )
            .padding(start = 15.dp, end = 15.dp),
        onClick = onClick
    ) {
        Text(
            text = stringResource(id = R.string.show),
            color = colors.primaryTextColor
        )
    }
}
