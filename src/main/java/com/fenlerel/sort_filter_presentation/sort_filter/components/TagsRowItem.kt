/*
 * Draws one tag cell for a row: a tag icon above the tag's name, stacked in a column and centred
 * both ways. The selected flag alone picks the colour of both the icon and the text, choosing
 * between the highlight colour and the primary text colour of the custom colour scheme.
 */
package com.fenlerel.sort_filter_presentation.sort_filter.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
internal fun TagsRowItem(tagName: String, selected: Boolean) {
    // Read once so that the icon and the text take their colours from the same scheme.
    val customColorScheme = LocalAreaXColors.current

    // The cell is as tall as its parent allows and fixed at 100dp wide, and clipping rounds the
    // corners of everything drawn inside it.
    Column(modifier = Modifier
        .fillMaxHeight()
        .width(100.dp)
        .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painterResource(id = R.drawable.ic_tag),
            contentDescription = "",
            modifier = Modifier.height(36.dp).width(36.dp),
            tint = if (selected) customColorScheme.highlightColor else customColorScheme.primaryTextColor
        )
        Spacer(modifier = Modifier.height(10.dp))
        // weight(1f) gives the text the height left after the 36dp icon and the 10dp spacer, so a
        // 100dp-tall cell leaves 54dp for at most two lines.
        AutoResizeText(text = tagName,
            fontSizeRange = FontSizeRange(12.sp, 15.sp),
            modifier = Modifier.weight(1f),
            color = if (selected) customColorScheme.highlightColor else customColorScheme.primaryTextColor,
            fontFamily = Fonts.defaultFont,
            textAlign = TextAlign.Center,
            lineHeight = 17.sp,
            maxLines = 2)
    }
}
