/*
 * Holds one bar's data: its numeric value, a two-color gradient and a drawable icon.
 */
package com.fenlerel.core_ui.components.chart

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class VerticalBarChartItem(
    val value: Float,
    val gradient: Pair<Color, Color>,
    @DrawableRes val icon: Int,
)
