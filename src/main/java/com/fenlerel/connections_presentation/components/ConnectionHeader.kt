/*
 * Draws a 34dp-high section header for a connection list: a text label that takes the remaining
 * width, and an optional arrow icon that reports taps. The label is the caller's title when it has
 * non-space text. Otherwise it is an online or offline count built from a string resource. The
 * composable keeps no state: the caller owns isExpanded and must change it in onExpandCollapse for
 * the arrow to flip.
 */
package com.fenlerel.connections_presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.xbox_network_presentation.R

/**
 * canCollapse has no default, so every caller must decide whether the arrow is shown.
 */
@Composable
fun ConnectionHeader(
    modifier: Modifier = Modifier,
    isOnline: Boolean = true,
    count: Int = 0,
    title: String = "",
    canCollapse: Boolean,
    isExpanded: Boolean = true,
    onExpandCollapse: () -> Unit = {}
) {
    val colors = LocalAreaXColors.current

    // The row is 34dp high, the same as the icon, so the icon fills it. The text centres itself,
    // which is why Top alignment still looks centred.
    Row(
        modifier = modifier
            .height(34.dp)
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp),
        verticalAlignment = Alignment.Top
    ) {

        // A non-blank title wins over the generated online/offline count label
        val text = if (title.isNotBlank()) {
            title
        } else {
            // This branch is reached for an empty title and for a title of only spaces, such as "
            // ". In both cases count is inserted into the resource's format pattern using the
            // default locale.
            if (isOnline) {
                String.format(stringResource(R.string.online_count), count)
            } else {
                String.format(stringResource(R.string.offline_count), count)
            }
        }
        // weight(1f) gives the text all width the icon leaves. fillMaxHeight followed by
        // wrapContentHeight centres a shorter line vertically within the 34dp row.
        Text(
            modifier = Modifier.fillMaxHeight().weight(1f).wrapContentHeight(Alignment.CenterVertically),
            text = text,
            color = colors.primaryTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )

        // When canCollapse is false, no icon is drawn and the text spans the full row width.
        if (canCollapse) {
            // The arrow points down while expanded and up while collapsed. The clip rounds the
            // ripple area of the clickable.
            Icon(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { onExpandCollapse() },
                tint = colors.primaryTextColor,
                imageVector = if (isExpanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                contentDescription = ""
            )
        }
    }
}
