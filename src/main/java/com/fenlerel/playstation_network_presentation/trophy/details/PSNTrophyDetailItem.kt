/*
 * Shows one trophy statistic as a horizontally centered column: an 80 by 80 dp image, a small
 * caption in the theme's secondary text color, then a larger value in the primary text color.
 * Colors come from the theme composition local, so callers pass only the icon and two strings.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun PSNTrophyDetailItem(
    icon: Int,
    title: String,
    value: String
) {
    // Read from the nearest provider of LocalAreaXColors in the composition.
    val areaXColors = LocalAreaXColors.current

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(
                icon
            ),
            contentDescription = "",
            modifier = Modifier
                .width(80.dp)
                .height(80.dp)
        )

        Text(
            text = title,
            color = areaXColors.secondaryTextColor,
            fontSize = 12.sp
        )

        Text(
            text = value,
            color = areaXColors.primaryTextColor,
            fontSize = 16.sp
        )
    }
}
