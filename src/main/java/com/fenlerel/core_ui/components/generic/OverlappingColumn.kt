/*
 * Stacks children vertically so each one overlaps the previous child by a fixed amount, using a
 * custom measure policy that sums the reduced heights and places children top-down at the left
 * edge.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun OverlappingColumn(
    modifier: Modifier = Modifier,
    overlap: Dp = 20.dp,
    content: @Composable () -> Unit
) {
    // Remembered per overlap value, so the policy is rebuilt only when overlap changes.
    val measurePolicy = remember(overlap) {
        MeasurePolicy { measurables, constraints ->

            // Measure each item
            val placeables = measurables.map { measurable ->
                measurable.measure(
                    constraints,
                )
            }

            // Every item after the first overlaps the previous one
            var totalHeight = 0
            // For example, three 50 px children with a 20 px overlap give 50 + 30 + 30 = 110 px,
            // and no children give 0.
            placeables.forEachIndexed { index, placeable ->
                totalHeight += if (index == 0) {
                    placeable.height
                } else {
                    placeable.height - overlap.roundToPx()
                }
            }

            // Width fills the constraints, height fits the overlapping items
            layout(constraints.maxWidth, totalHeight) {
                var yPosition = 0
                // Place children in the parent layout
                placeables.forEach { placeable ->

                    // Position item on the screen
                    placeable.placeRelative(
                        x = 0,
                        y = yPosition,
                    )
                    // Advances by the same reduced height used for totalHeight, so the last child
                    // ends exactly at the layout's bottom edge.
                    yPosition += placeable.height - overlap.roundToPx()
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
