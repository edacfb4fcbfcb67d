/*
 * Draws a fixed-height placeholder list row using the theme's loading colours: a cover-sized block
 * and a text bar side by side, then a divider. Sizes and colours come from composition locals, so
 * it follows the theme that wraps it.
 */
package com.fenlerel.games_presentation.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun GameSearchLoadingRow(
    modifier: Modifier = Modifier
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current
    // The 20 dp start padding applies to the whole column, while end padding is set only on the
    // inner row, so the divider runs to the right edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the row what is left of the 90 dp after the 10 dp spacer and 0.5 dp
        // divider, about 79.5 dp, including its own 10 dp top padding.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(top = 10.dp, end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before background so the fill is drawn with the cover's rounded
            // corners.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(60.dp)
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                    .background(colors.loadingImageComponent)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Takes the width left after the 60 dp block and 10 dp spacer.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(colors.loadingTextComponent)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        HorizontalDivider(
            modifier = Modifier.height(0.5.dp),
            color = colors.dividerColor
        )
    }
}
