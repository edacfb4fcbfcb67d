/*
 * Draws a scroll-wheel picker. The list is padded with empty rows so the item in the middle row
 * has the same index in items as the first visible row has in the padded list. A collector turns
 * that index into state.selectedItem. The column's height is the measured height of one row times
 * visibleItemsCount.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun rememberPickerState() = remember { PickerState() }

/**
 * A wheel of items showing visibleItemsCount rows; the row in the middle is the selection, kept in
 * state.selectedItem. The first row selected is startIndex.
 */
@Composable
fun Picker(
    items: List<String>,
    state: PickerState = rememberPickerState(),
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    visibleItemsCount: Int = 3,
    textStyle: TextStyle = TextStyle.Default,
) {
    // E.g. 3 visible rows give 1 pad row at each end: rows = ["", a, b, c, ""], and when row 0 is
    // first visible the middle row shows a, which is items[0].
    val visibleMiddle = visibleItemsCount / 2
    // Empty rows above and below let the first and last items reach the middle.
    val rows = List(visibleMiddle) { "" } + items + List(visibleMiddle) { "" }
    // startIndex is clamped to a valid item index, e.g. 7 with 3 items becomes 2, and 0 for an
    // empty list.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = startIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
    )
    // Snapping settles each fling on a row boundary, so the middle row holds exactly one item.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    // Every row reports its size here, padding included, since onSizeChanged sits before padding;
    // the value stays 0 until a row is measured.
    var itemHeightPx by remember { mutableStateOf(0) }
    val itemHeight = with(LocalDensity.current) { itemHeightPx.toDp() }

    LaunchedEffect(listState, items) {
        // getOrNull skips indices outside items and leaves the previous selection in place.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { index -> items.getOrNull(index)?.let { state.selectedItem = it } }
    }

    Box(modifier = modifier) {
        LazyColumn(
            state = listState,
            flingBehavior = flingBehavior,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight * visibleItemsCount)
        ) {
            items(rows.size) { index ->
                Text(
                    text = rows[index],
                    maxLines = 1,
                    style = textStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .onSizeChanged { itemHeightPx = it.height }
                        .padding(vertical = 6.dp)
                )
            }
        }
    }
}
