/*
 * Shows four rating figures side by side in a 90dp-high row. The total count is shown as plain
 * text, and average, highest and lowest go through ProfileStatPercentageColumn. Labels come from
 * this module's string resources.
 */
package com.fenlerel.profile_presentation.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.profile_presentation.R

@Composable
fun RatingStatsTotalsRow(
    total: Int,
    average: Float,
    highest: Int,
    lowest: Int
){
    // Each child has weight 1f, so the four columns get equal widths once the three 15dp gaps are
    // taken out.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The total is turned into its decimal string, so 42 becomes "42".
        ProfileStatValueColumn(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f, true),
            value = total.toString(),
            title = stringResource(id = R.string.total_ratings)
        )

        ProfileStatPercentageColumn(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f, true),
            value = average,
            title = stringResource(id = R.string.average)
        )

        // Highest and lowest arrive as Int, but this column takes a Float, so both are converted;
        // for example, 4 becomes 4.0f.
        ProfileStatPercentageColumn(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f, true),
            value = highest.toFloat(),
            title = stringResource(id = R.string.highest)
        )

        ProfileStatPercentageColumn(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f, true),
            value = lowest.toFloat(),
            title = stringResource(id = R.string.lowest)
        )
    }
}
