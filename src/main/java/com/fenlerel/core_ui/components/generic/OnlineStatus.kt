/*
 * Draws a status badge: a 22 dp circle in the theme's display view background color with an 8 dp
 * dot centered inside, colored by isOnline.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun OnlineStatus(
    modifier: Modifier = Modifier,
    isOnline: Boolean
) {
    // The corner radius is half the size, so clipping turns the square into a circle, and the
    // Column centers the dot both ways.
    Column(
        modifier = modifier
            .size(22.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(LocalAreaXColors.current.displayViewBackgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The same half-size radius makes an 8 dp circle, filled with one fixed ARGB color when
        // online and another when offline, regardless of the theme.
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color = Color(if (isOnline) 0xFF00B236 else 0xFFDE0000))
        )
    }
}
