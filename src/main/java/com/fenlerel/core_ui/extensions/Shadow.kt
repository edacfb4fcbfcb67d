/*
 * Groups a shadow's x and y offsets, blur radius and color.
 */
package com.fenlerel.core_ui.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Shadow(
    val offsetX: Dp,
    val offsetY: Dp,
    val blurRadius: Dp,
    val color: Color
)
