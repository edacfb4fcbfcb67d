/*
 * Renders a fixed-height, rounded, tappable row with an optional white leading icon and a white
 * title on the PSNLight fill. Unlike ActionButton, its colours are fixed rather than read from the
 * theme local, and its icon has a set size instead of scaling with the row.
 */
package com.fenlerel.core_ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.PSNLight

@Composable
fun SmallFormButton(
    modifier: Modifier = Modifier,
    buttonTitle: String,
    icon: Int? = null,
    onClick: () -> Unit,
) {
    // The background gets its own 6dp shape, and the clip after it keeps the press ripple inside
    // the same corners. The padding is horizontal only, so the content is centred vertically
    // within the 44dp height.
    Row(
        modifier = modifier
            .height(44.dp)
            .background(Color.PSNLight, RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() }
            .padding(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is fixed at 30dp and followed by a 10dp gap. A null icon drops both, so the
        // title starts at the 20dp padding.
        if ( icon != null ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(10.dp))
        }

        Text(
            text = buttonTitle,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
