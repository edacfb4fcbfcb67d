/*
 * Renders one sort or filter section as a title, an optional pro notice and a horizontally
 * scrolling row of selectable option tiles, stacked in a Column with fixed spacers. Each tile's
 * tap reports its index through onSelection. Which tiles look selected comes only from
 * data.selectedIndexes, so a tap shows up only once the caller supplies updated data.
 */
package com.fenlerel.sort_filter_presentation.sort_filter.components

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
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_presentation.R

/**
 * The doesUserHavePro flag only decides whether the pro notice is shown; taps still reach
 * onSelection either way, so the caller decides what a tap on a pro section does.
 */
@Composable
fun OptionsRow(
    modifier: Modifier,
    data: SortFilterSection.SortFilterOptions,
    doesUserHavePro: Boolean,
    onSelection: (Int) -> Unit
) {
    val colors = LocalAreaXColors.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            modifier = Modifier.padding(start = 20.dp),
            text = stringResource(data.title),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Fonts.defaultFont,
            color = colors.primaryTextColor
        )

        // If the user doesnt have pro and the items require pro
        if(data.requiresPro && !doesUserHavePro) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                text = stringResource(R.string.unlock_with_pro), color = colors.secondaryTextColor,
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // The row height follows doItemsHaveTitles (80 dp with titles, 50 dp without), which is a
        // separate flag from displayItemTitles used for each tile's title.
        LazyRow(
            modifier = Modifier
                .height(
                    if(data.doItemsHaveTitles) 80.dp else 50.dp
                )
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Items are built by count, so the lambda parameter is the position in data.items; the
            // same number is checked against selectedIndexes and passed to onSelection.
            items(
                count = data.items.size
            ) {
                val item = data.items[it]

                // When displayItemTitles is false, the tile gets a null title even if the item has
                // one.
                OptionRowItem(
                    title = if(data.displayItemTitles) item.title else null,
                    iconResId = item.iconResId,
                    selected = data.selectedIndexes.contains(it),
                    tintIcon = data.tintImages,
                    onClick = {
                        onSelection(it)
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}
