package com.fenlerel.core_ui.components.chart

import androidx.compose.ui.graphics.Color
import com.fenlerel.core_domain.domain.navigation.UIText

/**
 * One slice entry; the key shows value as a plain integer. The name is resolved when the key is
 * drawn, so it may be a string resource.
 */
data class PieChartDataItem(
    val name: UIText,
    val value: Int,
    val color: Color
)
