/*
 * Draws a fixed-size, pill-shaped button with a white-tinted icon followed by a white title on a
 * PSNLight background, and calls onClick when it is tapped. The caller supplies the drawable
 * resource id and the label text.
 */
package com.fenlerel.onboarding_presentation.sign_up.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.PSNLight

@Composable
fun AvatarButton(
    title: String,
    icon: Int,
    onClick: () -> Unit
) {
    // The corner radius of 27.dp is half the 54.dp height, which gives fully rounded ends. Because
    // clickable comes before padding, the whole 220 by 54 pill responds to taps, not only the
    // inset content.
    Row (modifier = Modifier
        .width(220.dp)
        .height(54.dp)
        .background(Color.PSNLight, RoundedCornerShape(27.dp))
        .clickable { onClick() }
        .padding(start = 20.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(30.dp),
    ) {
        // icon must be a drawable resource id. The white tint replaces the drawable's own colours,
        // so only its shape shows.
        Icon(painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(30.dp),
        tint = Color.White)
        // spacedBy places the title 30.dp to the right of the icon. The Text is only as wide as
        // its content, so TextAlign.Center matters only when the title wraps onto several lines.
        Text(
            text = title,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
