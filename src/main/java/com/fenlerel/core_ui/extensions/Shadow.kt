package com.fenlerel.core_ui.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * With a private constructor, no code outside this class can create instances.
 */
data class Shadow private constructor(
    val offsetX: Dp,
    val offsetY: Dp,
    val radius: Dp,
    val color: Color
)
