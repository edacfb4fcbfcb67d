/*
 * Lays out three stat columns in a 90 dp row: the total games count, the completed count and a
 * completion percentage. Each column has weight 1 with fill set to true. Each one therefore takes
 * exactly a third of the width left after the two 15 dp gaps, and stretches to the row's full
 * height.
 */
@file:JvmName("CollectionStatsTotalsKt")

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

@Composable
fun CollectionStatsTotals(
    games: Int,
    completed: Int,
    percentage: Float
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(90.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.Top,
    ) {
        ProfileStatValueColumn(
            modifier = Modifier.fillMaxHeight().weight(1f, true),
            value = games.toString(),
            title = stringResource(com.fenlerel.profile_presentation.R.string.games)
        )
        ProfileStatValueColumn(
            modifier = Modifier.fillMaxHeight().weight(1f, true),
            value = completed.toString(),
            title = stringResource(com.fenlerel.games_presentation.R.string.completed)
        )
        // Receives the raw Float and an empty title, so how the percentage is shown depends
        // entirely on ProfileStatPercentageColumn.
        ProfileStatPercentageColumn(
            modifier = Modifier.fillMaxHeight().weight(1f, true),
            value = percentage,
            title = ""
        )
    }
}
