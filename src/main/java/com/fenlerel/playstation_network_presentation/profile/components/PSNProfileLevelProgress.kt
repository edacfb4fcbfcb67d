/*
 * Draws a rounded card with a caption built from the level string, above a horizontal row of
 * platinum, gold, silver and bronze trophy counts. Colours and the corner radius come from theme
 * composition locals, so the card follows whatever values the surrounding theme provides.
 */
package com.fenlerel.playstation_network_presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_presentation.PSNHorizontalTrophyTotals

@Composable
fun PSNProfileLevelProgress(
    modifier: Modifier = Modifier,
    level: String,
    platinum: Int,
    gold: Int,
    silver: Int,
    bronze: Int,
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // fillMaxWidth makes the card span its parent, and clip comes before background so the fill
    // follows the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
            .background(colors.displayViewBackgroundColor)
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // level is inserted with String.format, so the trophies_to resource needs a placeholder
        // for it; without one, the level is silently dropped.
        Text(
            text = stringResource(R.string.trophies_to).format(level),
            color = colors.secondaryTextColor,
            fontSize = 12.sp
        )


        // The counts are passed by name, so their order here can differ from the parameter order
        // without mixing them up.
        PSNHorizontalTrophyTotals(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp),
            bronze = bronze,
            silver = silver,
            gold = gold,
            platinum = platinum,
            fontSize = 16.sp,
            ignoreZero = true
        )
    }
}
