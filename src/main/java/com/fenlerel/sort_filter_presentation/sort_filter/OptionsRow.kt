/*
 * Renders one sort or filter option group as a heading above a horizontally scrolling row of
 * selectable items. The caller passes a SortFilterOptions value, and OptionRowItem draws each
 * entry. An entry is marked selected when its index is in selectedIndexes, and a click reports
 * that index through onSelection. No selection state is kept here, so a change shows only after
 * the caller supplies updated data.
 */
package com.fenlerel.sort_filter_presentation.sort_filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_domain.model.options.SortFilterOptions

@Composable
fun OptionsRow(
    modifier: Modifier,
    data: SortFilterOptions,
    onSelection: (Int) -> Unit
) {
    val colors = LocalAreaXColors.current
    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(15.dp))
        // data.title is a string resource id, resolved against the current locale at composition.
        Text(
            text = stringResource(data.title),
            modifier = Modifier
                .padding(start = 20.dp),
            color = colors.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Fonts.defaultFont
        )
        Spacer(Modifier.height(20.dp))
        // weight(1f) gives the row whatever height remains in the Column after the heading and
        // spacers.
        LazyRow(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            // Iterating by position keeps the index matched to selectedIndexes and the value sent
            // to onSelection.
            items(data.items.size) { index ->
                val item = data.items[index]
                // When titles are switched off, null is passed instead of the item's title.
                val itemTitle = if (data.displayItemTitles)
                    item.title
                else
                    null
                OptionRowItem(
                    title = itemTitle,
                    iconResId = item.iconResId,
                    selected = data.selectedIndexes.contains(index),
                    onClick = { onSelection(index) }
                )
            }
        }
        Spacer(Modifier.height(20.dp))
    }
}
