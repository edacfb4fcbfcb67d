package com.fenlerel.core_ui.components.chart

import androidx.compose.ui.graphics.Color

/**
 * One slice entry; the key shows value as a plain integer.
 */
data class PieChartDataItem(
    val name: String,
    val value: Int,
    val color: Color
)
