/*
 * Draws one statistic as a themed rounded tile: a large value above a smaller centered caption.
 * The caller's modifier first gets the background and then the padding, and both texts take their
 * colors from the theme.
 */
package com.fenlerel.profile_presentation.statistics.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun ProfileStatValueColumn(
    modifier: Modifier = Modifier,
    value: String,
    title: String
) {
    // The background is added before the padding so that the 5 dp of vertical padding lies inside
    // the tinted rounded shape.
    val modifier = modifier
        .background(
            color = LocalAreaXColors.current.displayViewBackgroundColor,
            shape = RoundedCornerShape(LocalDimens.current.statisticCornerRadius)
        )

    Column(
        modifier = modifier.padding(top = 5.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium
        )
        // Puts a fixed 10 dp gap between the value and its caption.
        Spacer(modifier = Modifier.height(10.dp))
        // TextAlign.Center keeps a caption that wraps onto several lines centered, and the 17 sp
        // line height spaces those lines.
        Text(
            text = title,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 17.sp
        )
    }
}
