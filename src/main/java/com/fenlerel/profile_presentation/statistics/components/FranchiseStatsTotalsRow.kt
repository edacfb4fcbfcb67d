/*
 * Shows three franchise counts side by side in one fixed-height strip, each passed to
 * ProfileStatValueColumn as text with a localized label from string resources.
 */
package com.fenlerel.profile_presentation.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.profile_presentation.R

/**
 * Counts are shown as given, with no check that they agree or are non-negative, so 3 becomes "3"
 * and -1 becomes "-1".
 */
@Composable
fun FranchiseStatsTotalsRow(
    franchises: Int,
    gamesInFranchise: Int,
    gamesNotInFranchise: Int
) {
    // After the 10dp side padding, the two 15dp gaps are taken from the width before the weights
    // split the rest, so each column gets a third of what remains; the height stays at 90dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each child has weight(1f), so the columns get equal widths, and fillMaxHeight makes
        // every column fill the full 90dp so they line up.
        ProfileStatValueColumn(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            value = franchises.toString(),
            title = stringResource(R.string.franchises)
        )

        ProfileStatValueColumn(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            value = gamesInFranchise.toString(),
            title = stringResource(R.string.games_in_franchise)
        )

        ProfileStatValueColumn(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            value = gamesNotInFranchise.toString(),
            title = stringResource(R.string.games_not_in_franchise)
        )
    }
}
