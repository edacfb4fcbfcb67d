/*
 * Draws a fixed placeholder row while connection data is loading. It has a pill-shaped 64dp bar
 * with a circular image block and a text block, coloured from the theme. It takes no parameters
 * and holds no state.
 */
package com.fenlerel.connections_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun ConnectionLoadingRow() {
    val colors = LocalAreaXColors.current
    // Clipping comes before background, so the fill takes the 32dp radius. That radius is half of
    // 64dp, which makes the ends fully round. The padding comes after, so it sits inside the
    // coloured area.
    Row(
        modifier = Modifier
            .height(64.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(32.dp))
            .background(colors.displayViewBackgroundColor)
            .padding(start = 4.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 29dp radius on a 58dp box makes a circle. Centred in the 64dp row, it leaves 3dp above
        // and below.
        Box(
            modifier = Modifier
                .size(58.dp)
                .background(
                    shape = RoundedCornerShape(29.dp),
                    color = colors.loadingImageComponent
                ),
        )

        // weight(1f) stretches the text bar over the width left after the 58dp circle, the 15dp
        // spacing and the 20dp end padding.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(34.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(colors.loadingTextComponent)
        )
    }
}
