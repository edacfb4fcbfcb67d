/*
 * Draws the trophy-totals card in a game header. It places PSNTrophyTotalsProgress inside a
 * rounded, theme-coloured box and feeds it each grade's total and earned counts.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_presentation.PSNTrophyTotalsProgress

@Composable
fun PSNGameHeaderTotals(
    modifier: Modifier = Modifier,
    totals: PSNTrophyTotals,
    earnedTotals: PSNTrophyTotals
){
    val colors = LocalAreaXColors.current

    // Modifier order matters here. The first padding comes before clip and background, so it acts
    // as a 10dp outer margin. The last padding insets the content 40dp from the top and 20dp from
    // the end.
    Box(
        modifier = modifier
            .padding(horizontal = 10.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                colors.primaryBackgroundColor
            )
            .padding(start = 0.dp, end = 20.dp, top = 40.dp),
        contentAlignment = Alignment.TopStart
    ){
        // Arguments are positional: each grade's total comes before its earned count, in bronze,
        // silver, gold, platinum order. Swapping any pair would show counts under the wrong grade.
        PSNTrophyTotalsProgress(
            Modifier.fillMaxSize(),
            totals.bronze,
            earnedTotals.bronze,
            totals.silver,
            earnedTotals.silver,
            totals.gold,
            earnedTotals.gold,
            totals.platinum,
            earnedTotals.platinum,
            iconPadding = 5.dp
        )
    }
}
