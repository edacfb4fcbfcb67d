/*
 * Draws a header row for a profile section: a semibold title, an optional smaller subtitle under
 * it, and a tappable filter icon at the end only when an onFilter callback is given. Whether
 * onFilter is null decides both the row height and whether the icon appears. Colors come from
 * LocalAreaXColors and side padding from LocalSpacing.
 */
package com.fenlerel.playstation_network_presentation.profile.components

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
fun PSNProfileSectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    onFilter: (() -> Unit)? = null
) {
    // The 40dp height when a callback is present matches the icon's 40dp size, so the icon fills
    // the row height; without the icon, the text needs only 30dp.
    Row(
        modifier = modifier
            .height(if(onFilter != null) 40.dp else 30.dp)
            .fillMaxWidth()
            .padding(
                start = LocalSpacing.current.listSidePadding, end = LocalSpacing.current.listSidePadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the icon leaves, which keeps the icon
        // pinned to the end edge even with a long title.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            Text(
                text = title,
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 19.sp)

            // Both the default empty string and a whitespace-only subtitle skip this Text, leaving
            // the title alone and centered.
            if(subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    color = LocalAreaXColors.current.secondaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp)
            }
        }
        if(onFilter != null) {
            // Clip comes before clickable so the ripple stays inside the rounded corners. Padding
            // comes after it, so the whole 40dp square takes taps while the glyph is drawn 30dp
            // wide.
            Icon(
                painter = painterResource(id = R.drawable.filter),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { onFilter() }
                    .padding(5.dp),
                tint = LocalAreaXColors.current.primaryTextColor
            )
        }
    }
}
