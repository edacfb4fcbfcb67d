/*
 * Draws a one-row legend. Each item shows an untinted icon, sized square to the row's height, then
 * its title in the theme's primary text colour. Entries are separated by fixed gaps.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * Items are laid out left to right in list order. An empty list gives an empty row that still
 * fills the full width.
 */
@Composable
fun ChartKey(
    modifier: Modifier = Modifier,
    items: List<ChartKeyItem>
) {


    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // fillMaxHeight with aspectRatio(1f) makes each icon a square whose side follows the row's
        // height. Color.Unspecified keeps the drawable's own colours.
        items.forEach { item ->
            Icon(
                painter = painterResource(item.icon),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                tint = Color.Unspecified
            )
            // The smaller gap ties an icon to its own title. The wider gap after each title
            // separates entries, so the row always ends with trailing space.
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = item.title,
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 10.sp,
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
