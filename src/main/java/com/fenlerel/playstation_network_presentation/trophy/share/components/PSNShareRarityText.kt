/*
 * Draws a rarity badge: a drawable icon and medium-weight 15sp text in the given color, side by
 * side in one vertically centred row with 5dp between them.
 */
package com.fenlerel.playstation_network_presentation.trophy.share.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * rarityIcon is a drawable resource id, which painterResource resolves at composition.
 */
@Composable
internal fun PSNShareRarityText(
    modifier: Modifier,
    rarityIcon: Int,
    text: String,
    textColor: Color
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The icon fills the row's height, so its size follows the text line. Color.Unspecified
        // keeps the drawable's own colours, and the null description leaves the text to carry the
        // meaning.
        Icon(
            modifier = Modifier.fillMaxHeight(),
            painter = painterResource(rarityIcon),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Text(
            text = text,
            color = textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
