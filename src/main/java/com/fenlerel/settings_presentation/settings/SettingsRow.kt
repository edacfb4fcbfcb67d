/*
 * Draws one tappable settings entry: an icon, a title and a trailing arrow in a full-width row,
 * with 15dp of space above and below and an optional inset divider underneath. The click handler
 * sits on the outer column, so the spacers and divider area respond to taps as well. All colors
 * come from the LocalAreaXColors composition local, so the row follows whatever palette the
 * surrounding theme provides.
 */
package com.fenlerel.settings_presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * icon is passed to painterResource, so it must be a drawable resource id; divider only decides
 * whether the bottom line is drawn.
 */
@Composable
fun SettingsRow(icon: Int, title: String, divider: Boolean, onClick: () -> Unit) {

    val colors = LocalAreaXColors.current

    // background is applied before clickable, so the click ripple draws on top of the row color.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.settingsRowColor)
            .clickable(
                onClick = { onClick() }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Together with the bottom spacer this gives equal 15dp padding inside the clickable area.
        Spacer(modifier = Modifier.height(15.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
            )

            Spacer(modifier = Modifier.width(20.dp))

            // weight(1f, true) makes the title take all width left after the 30dp icon, the 20dp
            // gap and the 20dp arrow, which keeps the arrow at the right edge however short the
            // title is.
            Text(
                modifier = Modifier
                    .weight(1f, true)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                text = title,
                color = colors.primaryTextColor,
                fontSize = 16.sp,
            )

            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = colors.secondaryTextColor
            )
        }

        Spacer(modifier = Modifier.height(15.dp))

        // When divider is false nothing is drawn below, which suits the last row of a group.
        if(divider){
            // The 60dp start padding keeps the line clear of the icon column; the 0.5dp height
            // gives a hairline.
            HorizontalDivider(
                modifier = Modifier
                    .padding(start = 60.dp)
                    .height(0.5.dp)
                    .fillMaxWidth(),
                color = colors.dividerColor
            )
        }

    }
}
