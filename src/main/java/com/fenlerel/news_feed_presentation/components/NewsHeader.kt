/*
 * Displays a section title as text styled 20sp, semibold, in the theme's default font and primary
 * text color.
 */
package com.fenlerel.news_feed_presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun NewsHeader(
    title: String
) {
    val spacing = LocalSpacing.current
    val colors = LocalAreaXColors.current
    Text(
        text = title,
        modifier = Modifier.padding(start = spacing.newsSidePadding),
        color = colors.primaryTextColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Fonts.defaultFont
    )
}
