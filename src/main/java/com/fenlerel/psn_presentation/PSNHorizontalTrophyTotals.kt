/*
 * Lays out platinum, gold, silver and bronze totals in one row, each drawn by PSNTrophyTotal with
 * shared font size, icon size and zero handling, and each taking a weighted share of the row
 * width.
 */
package com.fenlerel.psn_presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

/**
 * ignoreZero is passed to each cell unchanged; unlike hideEmpty, it never removes a cell here.
 */
@Composable
fun PSNHorizontalTrophyTotals(
    modifier: Modifier = Modifier,
    bronze: Int,
    silver: Int,
    gold: Int,
    platinum: Int,
    weighted: Boolean = false,
    fontSize: TextUnit,
    hideEmpty: Boolean = false,
    ignoreZero: Boolean = false,
    smallIcons: Boolean = false
) {
    // Weighted mode gives rarer types narrower cells (0.2, 0.23, 0.27 and 0.3) and plain mode
    // gives 0.25 each; both sets sum to 1.
    Row(
        modifier = modifier,
        horizontalArrangement = if (weighted) Arrangement.Start else Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With hideEmpty, a zero or negative count drops the cell and its weight, so the remaining
        // cells split the row between them; for example, unweighted with gold hidden, three cells
        // get a third each.
        if (!hideEmpty || platinum > 0) {
            PSNTrophyTotal(
                modifier = Modifier.weight(if (weighted) 0.2f else 0.25f),
                type = PSNTrophyType.PLATINUM,
                total = platinum,
                fontSize = fontSize,
                small = smallIcons,
                ignoreZero = ignoreZero,

            )
        }
        if (!hideEmpty || gold > 0) {
            PSNTrophyTotal(
                modifier = Modifier.weight(if (weighted) 0.23f else 0.25f),
                type = PSNTrophyType.GOLD,
                total = gold,
                fontSize = fontSize,
                small = smallIcons,
                ignoreZero = ignoreZero,

            )
        }
        if (!hideEmpty || silver > 0) {
            PSNTrophyTotal(
                modifier = Modifier.weight(if (weighted) 0.27f else 0.25f),
                type = PSNTrophyType.SILVER,
                total = silver,
                fontSize = fontSize,
                small = smallIcons,
                ignoreZero = ignoreZero,
            )
        }
        if (!hideEmpty || bronze > 0) {
            PSNTrophyTotal(
                modifier = Modifier.weight(if (weighted) 0.3f else 0.25f),
                type = PSNTrophyType.BRONZE,
                total = bronze,
                fontSize = fontSize,
                small = smallIcons,
                ignoreZero = ignoreZero,
            )
        }
    }
}
