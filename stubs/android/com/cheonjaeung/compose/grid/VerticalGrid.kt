// Stand-in for the gridlayout-compose library (com.cheonjaeung.compose.grid), which Maven Central does
// not serve: a non-lazy grid that lays its children out row by row in equal-width columns.
package com.cheonjaeung.compose.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

sealed class SimpleGridCells {
    abstract fun columnCount(density: Density, availableWidth: Int): Int

    class Fixed(private val count: Int) : SimpleGridCells() {
        override fun columnCount(density: Density, availableWidth: Int) = count.coerceAtLeast(1)
    }

    class Adaptive(private val minSize: Dp) : SimpleGridCells() {
        override fun columnCount(density: Density, availableWidth: Int) =
            (availableWidth / with(density) { minSize.roundToPx() }.coerceAtLeast(1)).coerceAtLeast(1)
    }
}

@Composable
fun VerticalGrid(
    columns: SimpleGridCells,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val count = columns.columnCount(this, width)
        val cellWidth = width / count
        val placeables = measurables.map { it.measure(Constraints(maxWidth = cellWidth)) }
        val rows = placeables.chunked(count)
        val height = rows.sumOf { row -> row.maxOf { it.height } }
        layout(width, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            rows.forEach { row ->
                row.forEachIndexed { i, p -> p.placeRelative(i * cellWidth, y) }
                y += row.maxOf { it.height }
            }
        }
    }
}
