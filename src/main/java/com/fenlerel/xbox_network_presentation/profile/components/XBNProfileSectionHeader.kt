/*
 * Draws a full-width profile section header with a title, an optional subtitle under it and, only
 * when a filter callback is given, a tappable filter icon at the trailing edge. Whether the
 * callback is present also sets the row height, so the 40dp icon fits. Colors and side padding
 * come from the theme's composition locals, so the header follows whatever spacing and palette are
 * provided above it.
 */
package com.fenlerel.xbox_network_presentation.profile.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun XBNProfileSectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    onFilter: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .height(if (onFilter != null) 40.dp else 30.dp)
            .fillMaxWidth()
            .padding(
                start = LocalSpacing.current.listSidePadding,
                end = LocalSpacing.current.listSidePadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(weight = 1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 19.sp
            )
            // An empty or whitespace-only subtitle adds no second line, so the title alone is
            // centered vertically.
            if (subtitle.isNotBlank() == true) {
                Text(
                    text = subtitle,
                    color = LocalAreaXColors.current.secondaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }
        }
        if (onFilter != null) {
            Icon(
                painter = painterResource(id = R.drawable.filter),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        onFilter.invoke()
                    }
                    .padding(5.dp),
                tint = LocalAreaXColors.current.primaryTextColor
            )
        }

    }
}
