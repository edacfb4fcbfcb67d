/*
 * Draws one tappable game link as a 74dp tall rounded card with a square icon on the left and a
 * type label above the name. Its colors come from LocalAreaXColors, and a tap anywhere on the card
 * calls onClick.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun PSNGameLinkRow(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    name: String,
    type: String,
    onClick: () -> Unit
) {
    val colors = LocalAreaXColors.current
    // Modifier order matters: clip comes before background so the fill gets rounded corners, and
    // clickable comes before padding so the padded edge is tappable too. With 74dp height and 5dp
    // top and bottom padding, 64dp is left for content.
    Row(modifier = modifier
        .fillMaxWidth()
        .height(74.dp)
        .clip(RoundedCornerShape(6.dp))
        .background(colors.primaryBackgroundColor)
        .clickable { onClick() }
        .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // fillMaxHeight sets the height to the 64dp content height, and aspectRatio(1f) makes the
        // width match, so the icon is square.
        Image(painterResource(icon), contentDescription = "", modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f, false))
        Spacer(modifier = Modifier.width(15.dp))
        // weight gives this column all the width left after the icon and the 15dp spacer. Center
        // arrangement then centers the two texts vertically, even though the row aligns its
        // children to the top.
        Column(modifier = Modifier
            .weight(1f, true)
            .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            Text(text = type, color = colors.secondaryTextColor, fontSize = 12.sp)
            Text(text = name, color = colors.primaryTextColor, fontSize = 20.sp)
        }
    }
}
