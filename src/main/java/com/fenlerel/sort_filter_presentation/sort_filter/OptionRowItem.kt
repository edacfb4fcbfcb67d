/*
 * Draws one tappable option tile with an icon and, when a title string resource is given, a label
 * beneath it. Both are tinted with the theme's highlight color while selected and its primary text
 * color otherwise. The colors come from LocalAreaXColors, whose scope the whole body runs in.
 * Tapping anywhere on the tile calls onClick, and the caller holds and passes in the selection
 * state.
 */
package com.fenlerel.sort_filter_presentation.sort_filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.Fonts

@Composable
fun OptionRowItem(
    title: Int?,
    iconResId: Int,
    selected: Boolean,
    onClick: () -> Unit
) = with(LocalAreaXColors.current) {
    // The tile takes its parent's full height. It is 100 dp wide with a title and 70 dp without.
    // Clip comes before clickable so the tap ripple stays inside the rounded corners.
    var modifier = Modifier
        .fillMaxHeight()
        .width(if (title != null) 100.dp else 70.dp)
        .clip(RoundedCornerShape(4.dp))
        .clickable { onClick() }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is 36 dp square beside a title, or 60 dp when it is the tile's only content.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = "",
            modifier = Modifier
                .height(if (title != null) 36.dp else 60.dp)
                .width(if (title != null) 36.dp else 60.dp),
            tint = if (selected) highlightColor
            else primaryTextColor
        )
        // A null title gives an icon-only tile with no spacer or label.
        if (title != null) {
            Spacer(Modifier
                .height(10.dp))

            // weight(1f) gives the label the height left after the icon and spacer. Its text
            // shrinks between 15 sp and 12 sp to fit at most two lines.
            AutoResizeText(
                text = stringResource(id = title),
                fontSizeRange = FontSizeRange(12.sp, 15.sp),
                modifier = Modifier.weight(1f),
                color = if (selected) highlightColor
                else primaryTextColor,
                fontFamily = Fonts.defaultFont,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                maxLines = 2
            )
        }
    }
}
