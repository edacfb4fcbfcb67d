/*
 * Draws a pill-shaped Follow label that calls onClick when tapped, with a fixed light gray fill,
 * black text and a border in the theme's primary text color.
 */
package com.fenlerel.profile_presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R

@Composable
fun FollowButton(onClick: () -> Unit) {
    // Modifier order matters here. Background and border come before clickable and padding, so the
    // whole drawn pill, including the 34dp side padding, is tappable, and wrapContentSize centers
    // the text within the 36dp height. The 18dp fill radius is half that height, which gives round
    // ends; the border uses a 20dp radius.
    Text(
        text = stringResource(id = R.string.follow),
        modifier = Modifier
            .height(36.dp)
            .background(
                color = Color.LightGray,
                shape = RoundedCornerShape(18.dp)
            )
            .border(
                width = 1.dp,
                color = LocalAreaXColors.current.primaryTextColor,
                shape = RoundedCornerShape(20.dp)
            )
            .clickable { onClick() }
            .padding(
                start = 34.dp,
                end = 34.dp
            )
            .wrapContentSize(Alignment.Center),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}
