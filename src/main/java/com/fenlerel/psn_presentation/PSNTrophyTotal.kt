/*
 * Draws one trophy type's icon beside its count in a single vertically centred row. The reverse
 * flag swaps the order, putting the number first and aligning it to the end. The small flag picks
 * the smaller icon, and ignoreZero shows blank text instead of 0. The icon is a square as tall as
 * the row, and the count takes all remaining width, with its text size set by AutoSizeText.
 */
package com.fenlerel.psn_presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

import java.text.NumberFormat

import unnamed.AutoSizeText

/**
 * The icon's size comes from the row height, so the passed modifier decides how large the icon is.
 */
@Composable
fun PSNTrophyTotal(
    modifier: Modifier,
    type: PSNTrophyType,
    total: Int,
    fontSize: TextUnit,
    small: Boolean = false,
    ignoreZero: Boolean = false,
    reverse: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = if(reverse) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if(reverse) {
            // The count uses the default locale's grouping, so 12345 shows as "12,345" in US
            // English. With ignoreZero and a total of 0, the text is empty but still fills the
            // width.
            AutoSizeText(
                modifier = Modifier.weight(1f),
                text = if(ignoreZero && total == 0) "" else NumberFormat.getNumberInstance().format(total),
                color = LocalAreaXColors.current.primaryTextColor,
                fontWeight = FontWeight.Medium,
                fontSize = fontSize,
                textAlign = TextAlign.End
            )
            // The fixed 4.dp gap sits between the number and the icon in both orders.
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                painter = painterResource(if (small) type.iconSmall else type.icon),
                contentDescription = "",
            )
        }
        else {
            Image(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                painter = painterResource(if (small) type.iconSmall else type.icon),
                contentDescription = "",
            )
            Spacer(modifier = Modifier.width(4.dp))
            // No textAlign is given here, so the count keeps the default start alignment next to
            // the icon.
            AutoSizeText(
                modifier = Modifier.weight(1f),
                text = if(ignoreZero && total == 0) "" else NumberFormat.getNumberInstance().format(total),
                color = LocalAreaXColors.current.primaryTextColor,
                fontWeight = FontWeight.Medium,
                fontSize = fontSize,
            )
        }
    }
}
