/*
 * Draws one selectable option tile as a rounded, clickable column with an icon and an optional
 * title underneath. The `selected` flag switches the icon and title colours, and `onClick` fires
 * for a tap anywhere in the tile.
 */
package com.fenlerel.sort_filter_presentation.sort_filter.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
internal fun OptionRowItem(
    @StringRes title: Int?,
    @DrawableRes iconResId: Int,
    selected: Boolean,
    tintIcon: Boolean,
    onClick: () -> Unit
) {
    // Colours come from the composition local, so the tile follows whatever palette an enclosing
    // provider supplies.
    val colors = LocalAreaXColors.current
    // A tile with a title is 100.dp wide, leaving room for text, and an icon-only tile is 70.dp
    // wide.
    val itemWidth = if (title != null) 100.dp else 70.dp
    // The tile fills the parent's height. Clipping comes before `clickable`, so the touch ripple
    // stays inside the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(itemWidth)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without a title the icon grows to 60.dp, and with one it shrinks to 36.dp to leave room
        // for the spacer and text.
        val iconSize = if (title != null) 36.dp else 60.dp
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = "",
            tint = if (tintIcon) {
                // Selection affects the icon's colour only when `tintIcon` is true.
                when (selected) {
                    true -> colors.highlightColor
                    else -> colors.primaryTextColor
                }
            } else Color.Unspecified, // untinted icons keep their own colours
            modifier = Modifier
                .height(iconSize)
                .width(iconSize)
        )
        // The title's colour follows `selected` whether or not `tintIcon` is set.
        if (title != null) {
            Spacer(modifier = Modifier.height(10.dp))
            // `weight(1f)` gives the text the column height left after the icon and the 10.dp
            // spacer.
            AutoResizeText(
                text = stringResource(title),
                color = if (selected) colors.highlightColor else colors.primaryTextColor,
                textAlign = TextAlign.Center,
                fontFamily = Fonts.defaultFont,
                maxLines = 2,
                fontSizeRange = FontSizeRange(
                    min = 12.sp,
                    max = 15.sp
                ),
                modifier = Modifier.weight(1f)
            )
        }
    }
}
