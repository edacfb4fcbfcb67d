/*
 * Lays out a fixed number of emerald images side by side; each one is sized from the shared
 * gemSize and capped by the box height.
 */
package com.fenlerel.xbox_network_presentation.achievement.game.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.fenlerel.xbox_network_presentation.R

/**
 * A centred row of emerald gems, at least minimumBoxes of them, each in a box of gemBoxHeight.
 * The gems share gemSize between them.
 */
@Composable
fun XBNEmeraldsRow(
    modifier: Modifier = Modifier,
    gemSize: Dp,
    gemBoxHeight: Dp,
    minimumBoxes: Int
) {
    // Coercing to 1 keeps at least one gem and keeps gemSize from being divided by zero or a
    // negative count below.
    val boxes = minimumBoxes.coerceAtLeast(1)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(boxes) {
            Box(modifier = Modifier.height(gemBoxHeight), contentAlignment = Alignment.Center) {
                // Each gem is gemSize divided by the count, capped at gemBoxHeight: a gemSize of
                // 60dp over 3 boxes gives 20dp each, but a 16dp box height shrinks them to 16dp.
                Image(
                    painter = painterResource(R.drawable.xbn_emerald_large),
                    contentDescription = null,
                    modifier = Modifier.size(minOf(gemSize / boxes, gemBoxHeight))
                )
            }
        }
    }
}
