/*
 * Renders an action sheet: an optional centered title, then one tappable row per ActionSheetItem
 * that reports the item's tag through onSelect. Colors come from the theme's composition local,
 * and each row's icon and text share the color picked by the item's type. A trailing spacer
 * reserves the bottom padding that is passed in.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun ActionSheet(
    title: String = "",
    options: List<ActionSheetItem>,
    paddingValues: PaddingValues,
    onSelect: (tag: Int) -> Unit
) {
    // Every color below comes from this palette, including the per-item type colors.
    val colors = localAreaXColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.actionSheetBackground)
            .padding(top = 20.dp)
    ) {
        // A blank title, either the default empty string or whitespace only, skips both the
        // heading and its 10dp gap, so only the 20dp top padding comes before the first row.
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth(),
                color = colors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(10.dp))
        }

        options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clickable {
                        // Only the tag is reported, so options that share a tag cannot be told
                        // apart by the caller.
                        onSelect(option.tag)
                    }
                    .padding(start = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items without an icon also skip the 15dp spacer, so their text starts right at
                // the 20dp row padding.
                option.icon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = "",
                        modifier = Modifier
                            .height(25.dp)
                            .width(25.dp),
                        tint = option.type.color(colors)
                    )

                    Spacer(Modifier.width(15.dp))
                }

                Text(
                    text = option.title,
                    color = option.type.color(colors),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // Only the bottom value of paddingValues is used, which keeps the last row above that
        // inset; the start, end and top values are ignored.
        Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
    }
}
