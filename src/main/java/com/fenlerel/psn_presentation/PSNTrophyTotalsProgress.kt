/*
 * Lays out four trophy tiers side by side in one row, ordered platinum, gold, silver, then bronze
 * whatever the parameter order. Each tier's earned and total pair, plus the shared icon padding,
 * goes to PSNTrophyTotalFraction.
 */
package com.fenlerel.psn_presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

/**
 * Counts are passed through unchanged; nothing here checks that earned stays within total or that
 * values are non-negative.
 */
@Composable
fun PSNTrophyTotalsProgress(
    modifier: Modifier = Modifier,
    bronzeTotal: Int,
    bronzeEarned: Int,
    silverTotal: Int,
    silverEarned: Int,
    goldTotal: Int,
    goldEarned: Int,
    platinumTotal: Int,
    platinumEarned: Int,
    iconPadding: Dp = 0.dp
) {
    // Each child has weight 0.25f, so the four columns split equally whatever width remains after
    // the three fixed 10dp spacers; in a 330dp row that leaves 300dp, giving 75dp per column.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PSNTrophyTotalFraction(
            modifier = Modifier
                .weight(0.25f)
                .fillMaxHeight(),
            type = PSNTrophyType.PLATINUM,
            total = platinumTotal,
            progress = platinumEarned,
            iconPadding = iconPadding
        )
        // Spacer width sits outside the weights, so changing it shrinks or grows all four columns
        // equally.
        Spacer(modifier = Modifier.width(10.dp))
        PSNTrophyTotalFraction(
            modifier = Modifier
                .weight(0.25f)
                .fillMaxHeight(),
            type = PSNTrophyType.GOLD,
            total = goldTotal,
            progress = goldEarned,
            iconPadding = iconPadding
        )
        Spacer(modifier = Modifier.width(10.dp))
        PSNTrophyTotalFraction(
            modifier = Modifier
                .weight(0.25f)
                .fillMaxHeight(),
            type = PSNTrophyType.SILVER,
            total = silverTotal,
            progress = silverEarned,
            iconPadding = iconPadding
        )
        Spacer(modifier = Modifier.width(10.dp))
        PSNTrophyTotalFraction(
            modifier = Modifier
                .weight(0.25f)
                .fillMaxHeight(),
            type = PSNTrophyType.BRONZE,
            total = bronzeTotal,
            progress = bronzeEarned,
            iconPadding = iconPadding
        )
    }
}
