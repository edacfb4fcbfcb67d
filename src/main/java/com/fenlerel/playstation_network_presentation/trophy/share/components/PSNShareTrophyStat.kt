/*
 * Draws one badge for a shared trophy stat: an optional drawable icon and a text label in a
 * 30dp-tall row. The row has a soft drop shadow, a top-to-bottom gradient fill and rounded
 * corners. The caller supplies the label, the gradient stops, the text color and the icon resource
 * id.
 */
package com.fenlerel.playstation_network_presentation.trophy.share.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.extensions.Shadow

@Composable
fun PSNShareTrophyStat(
    text: String,
    gradient: List<Color>,
    textColor: Color,
    icon: Int? = null
) {
    // The shadow is applied before the background, so it is drawn beneath the gradient. Both use
    // the same 4dp rounded shape, so their edges line up. Padding comes last, so it insets only
    // the icon and text, not the fill.
    Row(
        modifier = Modifier
            .height(30.dp)
            .advancedShadow(
                Shadow(
                    0.dp,
                    1.dp,
                    4.dp,
                    Color(0x80000000)
                ),
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                Brush.verticalGradient(gradient),
                RoundedCornerShape(4.dp)
            )
            .padding(start = 10.dp, end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When icon is null, neither the icon nor its 5dp spacer is emitted, so the label starts
        // right at the 10dp start padding.
        if (icon != null) {
            // Color.Unspecified turns off tinting, so the drawable keeps its own colors. With a
            // null contentDescription, accessibility services skip the icon and read only the
            // label.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(5.dp))
        }

        Text(
            text = text,
            color = textColor,
            fontSize = 15.sp
        )
    }
}
