/*
 * Renders a full-width semibold section title for the news group list, indented at the start by
 * the theme's news side padding and coloured with the theme's primary text colour.
 */
package com.fenlerel.news_feed_presentation.user_news

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun UserNewsGroupSectionHeader(
    text: String,
    isFirstHeader:Boolean
){
    // Spacing and colours come from composition locals, so the header follows whichever theme
    // provides them.
    val spacing = LocalSpacing.current
    val areaXColors = LocalAreaXColors.current
    // Top padding is 10.dp for the first header and 30.dp for each later one, which spaces
    // sections apart.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacing.newsSidePadding,
                end = 0.dp,
                bottom = 10.dp,
                top = if(!isFirstHeader) 30.dp else 10.dp
            ),
        color = areaXColors.primaryTextColor,
        fontSize = 26.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
