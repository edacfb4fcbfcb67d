/*
 * Holds one bar's optional icon, progress against total, and gradient colours.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.ui.graphics.Color

data class HorizontalBarChartItem(
    val icon: Int?,
    val progress: Int,
    val total: Int,
    val gradient: Pair<Color, Color>
)
