/*
 * Draws a horizontal rule broken by a centered title: a Row places a divider, a 30dp gap, the
 * title text, another 30dp gap and a second divider, all colored from the current theme.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun TextDivider(
    modifier: Modifier = Modifier,
    title: String
) {
    val colors = localAreaXColors.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers carry weight 1f, so they split equally the width left after the title and
        // the two spacers, which keeps the title centered; in a 300dp row with a 100dp title, each
        // line gets (300 − 100 − 60) / 2 = 70dp.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = colors.dividerColor
        )
        Spacer(modifier = Modifier.width(30.dp))
        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = Fonts.defaultFont
        )
        Spacer(modifier = Modifier.width(30.dp))
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = colors.dividerColor
        )
    }
}
