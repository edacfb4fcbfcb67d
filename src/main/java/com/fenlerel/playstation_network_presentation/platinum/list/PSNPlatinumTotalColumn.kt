/*
 * Shows the platinum trophy icon and a platinum count, either together in one centered row or
 * split into an icon-only row and a count-only row. The split rows align their content toward the
 * row's end and start respectively. Each count is rendered as plain text from the given integer in
 * the theme's primary text color.
 */
package com.fenlerel.playstation_network_presentation.platinum.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

import unnamed.AutoSizeText

@Composable
fun PSNPlatinumTotalColumn(
    modifier: Modifier = Modifier,
    total: Int
) {

    // The bottom padding is chained after the caller's modifier, so it is added on top of whatever
    // size or padding the caller set.
    Row(
        modifier = modifier.padding(bottom = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // fillMaxHeight with aspectRatio(1f) makes the icon a square whose side equals the row's
        // height.
        Image(
            painter = painterResource(PSNTrophyType.PLATINUM.icon),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
        )
        // The text box fills the row height, and wrapContentHeight centres the text inside it, so
        // it lines up with the icon's middle even though the row aligns children to the top.
        AutoSizeText(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = "$total",
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun PSNPlatinumTotalLeft(
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Same square icon sizing as the combined row, pushed toward the row's end.
        Image(
            painter = painterResource(PSNTrophyType.PLATINUM.icon),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
        )
    }
}

@Composable
fun PSNPlatinumTotalRight(
    modifier: Modifier = Modifier,
    total: Int
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The count shows as plain decimal text, so 0 shows "0" and -3 shows "-3".
        AutoSizeText(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = "$total",
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
