/*
 * Draws a clickable rounded card that stacks the platinum trophy drawable above a game logo loaded
 * from a URL, both centred horizontally. Colours and the logo's corner radius come from
 * composition locals, and a tap calls onClick with no arguments.
 */
package com.fenlerel.playstation_network_presentation.platinum.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R

@Composable
fun PSNPlatinumBasicColumn(
    modifier: Modifier = Modifier,
    logoUrl: String,
    onClick: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // The caller's modifier comes first. Clip precedes background and clickable, so the fill and
    // the touch area both keep the 8dp rounded shape. Padding comes last, so the 10dp inset sits
    // inside the clickable area.
    Column(modifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(8.dp))
        .background(colors.displayViewBackgroundColor)
        .clickable { onClick() }
        .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fills 40 percent of the inner width: a 300dp card minus 10dp padding on each side leaves
        // 280dp, giving a 112dp icon.
        Image(
            painter = painterResource(id = R.drawable.ic_platinum_no_space),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(0.4f)
        )
        // Loads the logo into a full-width box with a fixed 50dp height. ContentScale.Fit shows
        // the whole image at its own aspect ratio, so a wide or square logo can leave empty space
        // at the sides or top.
        AsyncImage(
            model = logoUrl,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            contentScale = ContentScale.Fit
        )
    }
}
