/*
 * Holds fixed component measurements, here the 10 dp gap between items.
 */
package com.fenlerel.core_ui.theme

import androidx.compose.ui.unit.dp

object ComponentDimens {
    val itemSpacing = 10.dp
}
