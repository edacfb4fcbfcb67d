/*
 * Draws one tappable guide-link row from a drawable resource and a label, in the theme's primary
 * colours.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

/**
 * A guide link: the site's icon and its name. fallbackTitle describes the icon.
 */
@Composable
fun XBNGameLinkRow(
    modifier: Modifier = Modifier,
    @DrawableRes imageUrl: Int,
    text: String,
    fallbackTitle: String,
    onLinkClick: () -> Unit
) {
    val colors = LocalAreaXColors.current
    // Modifier order matters: clip comes before background so the fill takes the 6dp rounded
    // corners, and clickable comes before padding so the whole 74dp row, padding included, is the
    // touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(74.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(colors.primaryBackgroundColor)
            .clickable { onLinkClick() }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 74dp height minus 10dp of padding at top and bottom leaves 54dp, exactly the icon
        // size; imageUrl is passed to painterResource as a resource id.
        Image(painterResource(imageUrl), contentDescription = fallbackTitle, modifier = Modifier.size(54.dp))
        Spacer(modifier = Modifier.width(15.dp))
        Text(text = text, color = colors.primaryTextColor, fontSize = 20.sp)
    }
}
