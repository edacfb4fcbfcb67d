/*
 * Renders a rounded, tappable row with an optional leading icon and a title, coloured from the
 * theme's composition local. AddActionButton is a preset of it with a fixed 40dp height, a plus
 * icon and the localized add label, and it passes its callback straight through as the click
 * handler.
 */
package com.fenlerel.core_ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    icon: Int?,
    title: String,
    onClick: () -> Unit,
) {
    val colors = LocalAreaXColors.current

    // Clip comes before background and clickable, so the fill and the press ripple stay inside the
    // 4dp corners. Padding comes last, so the padded edge is part of the tappable area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colors.actionButtonBackground)
            .clickable { onClick() }
            .padding(
                start = 15.dp, top = 5.dp,
                bottom = 5.dp, end = 15.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null icon, both the icon and its spacer are skipped, so the title starts right at
        // the 15dp inner padding.
        icon?.let {
            // The icon scales to 80% of the row's inner height. In AddActionButton, 40dp minus 5dp
            // top and 5dp bottom padding leaves 30dp, which gives a 24dp icon.
            Icon(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight(0.8f),
                tint = colors.primaryTextColor
            )
            Spacer(modifier = Modifier.width(10.dp))
        }

        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun AddActionButton(onAdd: () -> Unit) {
    ActionButton(
        modifier = Modifier.height(40.dp),
        icon = R.drawable.plus,
        title = stringResource(R.string.add),
        onClick = onAdd,
    )
}
