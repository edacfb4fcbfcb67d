/*
 * Draws one tappable settings-style row: a tinted leading icon, a title, a right-aligned strip of
 * untinted images, then a trailing arrow. The caller supplies the outer modifier, a drawable
 * resource id for the leading icon, a list of drawable resource ids for the images, and the click
 * callback.
 */
package com.fenlerel.games_presentation.list_options

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun GameListOptionsIconsRow(
    modifier: Modifier,
    icon: Int,
    title: String,
    icons: List<Int>,
    onClick: () -> Unit
) {
    val colors = LocalAreaXColors.current
    // clickable comes before padding in the chain, so the touch target also covers the 15dp and
    // 10dp side padding.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(start = 15.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinted with the theme text color, so the drawable keeps only its shape, unlike the
        // images in the inner row.
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp),
            tint = colors.primaryTextColor
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // weight(1f) gives this inner row all the width the icon, title and arrow leave free, and
        // End arrangement packs the images against the arrow; an empty list leaves that gap blank.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each id draws at 36dp in list order with no tint, so images keep their own colors.
            icons.forEach { logo ->
                Image(
                    painter = painterResource(logo),
                    contentDescription = "",
                    modifier = Modifier
                        .size(36.dp)
                )
            }
        }

        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier
                .size(20.dp),
            tint = colors.primaryTextColor
        )
    }
}
