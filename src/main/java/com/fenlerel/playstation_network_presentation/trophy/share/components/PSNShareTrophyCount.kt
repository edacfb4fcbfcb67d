/*
 * Draws a trophy count centred over a shield image inside a box whose size comes from the caller's
 * modifier, with the image filling the box and the number layered above it.
 */
package com.fenlerel.playstation_network_presentation.trophy.share.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.playstation_network_presentation.R

@Composable
fun PSNShareTrophyCount(modifier: Modifier = Modifier, count: Int) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Declared first so it is drawn beneath the number; the null description leaves the image
        // out of accessibility, so the number carries the meaning.
        Image(
            painter = painterResource(id = R.drawable.psn_share_shield),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // Font size stays within 10 to 22 sp. Bottom padding without top padding moves the centred
        // text up by 5 dp.
        AutoResizeText(
            text = count.toString(),
            fontSizeRange = FontSizeRange(10.sp, 22.sp),
            modifier = Modifier.padding(start = 10.dp, bottom = 10.dp, end = 10.dp),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
