/*
 * Draws a rounded stat tile holding an icon, an upper-cased label and a larger value, stacked and
 * centred with 10dp gaps. Its background, text colours and corner radius are read from the theme
 * and dimension composition locals, so the tile follows whatever providers are in scope where it
 * is placed.
 */
package com.fenlerel.xbox_network_presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors
import unnamed.AutoSizeText

@Composable
fun XBNProfileStat(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    value: String,
) {
    // Both locals are resolved at composition time, so changing the provided theme or dimensions
    // recolours and reshapes every tile without touching the callers.
    val colors = localAreaXColors.current
    val dimens = localDimens.current

    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(
                RoundedCornerShape(dimens.psnProfileItemCornerRadius)
            )
            .background(colors.displayViewBackgroundColor)
            .padding(10.dp)
    ) {
        // `icon` goes to painterResource, so it must be a drawable resource ID; it is drawn at a
        // fixed 25dp square and tinted with the primary text colour.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .width(25.dp)
                .height(25.dp),
            tint = colors.primaryTextColor
        )
        // The label is upper-cased here, so callers can pass it in any case; it is held to one
        // line.
        AutoSizeText(
            text = title.uppercase(),
            fontSize = 14.sp,
            color = colors.secondaryTextColor,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // The value is shown as given, at 24sp and SemiBold against the label's 14sp Medium, so it
        // stands out as the main figure.
        AutoSizeText(
            text = value,
            fontSize = 24.sp,
            color = colors.primaryTextColor,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
