/*
 * Draws a tappable option row: a themed leading icon, a title that fills the free width, a value
 * in a caller-chosen color, and a trailing arrow. Tapping anywhere on the row calls onClick.
 */
package com.fenlerel.games_presentation.list_options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.annotation.DrawableRes

import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun GameListOptionsValueRow(
    modifier: Modifier,
    @DrawableRes icon: Int,
    title: String,
    value: String,
    color: Color,
    onClick: () -> Unit
) {
    // Both icons and the title take their tint from the current localAreaXColors theme, while the
    // value text uses the color argument instead.
    val colors = localAreaXColors.current

    // The caller's modifier comes first and clickable is applied before padding, so the tap area
    // also covers the 15dp start and 10dp end padding.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(start = 15.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp),
            tint = colors.primaryTextColor
        )

        Spacer(modifier = Modifier.width(10.dp))

        // The weight with fill=true gives the title all width left after the value and arrow are
        // measured at their natural size, which keeps those two pinned at the row's end.
        Text(
            modifier = Modifier
                .weight(1f, true),
            text = title,
            color = colors.primaryTextColor,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp
        )

        Text(
            text = value,
            fontWeight = FontWeight.SemiBold,
            color = color,
            fontSize = 18.sp
        )

        // No spacer comes before the arrow, so it sits directly after the value text.
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier
                .size(22.dp),
            tint = colors.primaryTextColor
        )
    }
}
