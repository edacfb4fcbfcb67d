/*
 * Draws a full-width title bar whose text sits in a fixed 50 dp band below a caller-supplied top
 * inset. The themed background also covers that inset. Colours come from the theme composition
 * local.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun PageHeader(
    title: String,
    topPadding: Dp
) {
    val theme = LocalAreaXColors.current
    // Background is applied before padding, so it fills the whole row, inset included; the padding
    // only pushes the text down. For example, topPadding 24 dp gives a 74 dp row with the text
    // band from 24 to 74 dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp + topPadding)
            .background(theme.displayViewBackgroundColor)
            .padding(top = topPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // wrapContentSize centres the text vertically within the 50 dp band, and textAlign centres
        // wrapped lines horizontally.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .wrapContentSize(Alignment.Center),
            color = theme.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
