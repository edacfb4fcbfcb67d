/*
 * Renders one pill-shaped chip that pairs a drawable icon with a single line of text, both tinted
 * with the theme's primary text colour from LocalAreaXColors.
 */
package com.fenlerel.playstation_network_presentation.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun PSNProfileDataItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    value: String
) {
    val colors = LocalAreaXColors.current

    // The 18.dp corner radius is half the 36.dp height, so the ends form full semicircles; clip
    // comes before background so the fill takes the rounded shape, and padding comes last so it
    // insets the content rather than the fill.
    Row(
        modifier = modifier
            .height(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(colors.displayViewBackgroundColor)
            .padding(start = 10.dp, end = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 26.dp icon fits inside the 36.dp row height, leaving 5.dp above and below when it is
        // vertically centred.
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            tint = colors.primaryTextColor,
            modifier = Modifier
                .height(26.dp)
                .width(26.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Long values are cut to one line that ends in an ellipsis, instead of growing the
        // fixed-height row.
        Text(
            text = value,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
