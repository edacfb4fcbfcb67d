/*
 * Draws one selectable row with a cover image, a text column and a checkbox, and keeps no
 * selection state of its own. Both a tap on the row and the checkbox report the new selection
 * through onSelected, so the caller must store that value and pass it back as isSelected. The
 * enabled flag turns off both the row click and the checkbox together.
 */
package com.fenlerel.xbox_network_presentation.custom.add

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
internal fun XBNAddCustomListItemRow(
    title: String,
    detail: String,
    info: String,
    iconUrl: String,
    isSelected: Boolean,
    enabled: Boolean,
    onSelected: (isSelected: Boolean) -> Unit
) {
    // The row click sends the negated current state, so a selected row reports false and an
    // unselected one true, the same value the checkbox would report.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onSelected(!isSelected) }
            .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Only the height is fixed at 60dp, so the width follows the image's own aspect ratio.
        AsyncImage(
            model = iconUrl,
            contentDescription = "",
            modifier = Modifier
                .height(60.dp)
                .clip(RoundedCornerShape(LocalDimens.current.gameCoverCornerRadius))
        )

        Spacer(modifier = Modifier.width(10.dp))

        // weight(1f) gives the text column all width left after the image and spacers, which keeps
        // the checkbox pinned to the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The title grows when it is the only line: with both detail and info blank it uses
            // 18sp on 22sp lines, and 16sp on 20sp lines otherwise.
            Text(
                text = title,
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = if (detail.isBlank() && info.isBlank()) 18.sp else 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = if (detail.isBlank() && info.isBlank()) 22.sp else 20.sp
            )

            // isNotBlank also hides a string made only of whitespace, matching the title's blank
            // check.
            if (detail.isNotBlank()) {
                Text(
                    text = detail,
                    color = LocalAreaXColors.current.secondaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }

            if (info.isNotBlank()) {
                Text(
                    text = info,
                    color = LocalAreaXColors.current.secondaryTextColor,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
        }

        Spacer(modifier = Modifier.width(10.dp))

        // onCheckedChange passes the new checked value straight to the same callback the row click
        // uses.
        Checkbox(
            checked = isSelected, onCheckedChange = onSelected,
            modifier = Modifier.size(44.dp),
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = LocalAreaXColors.current.highlightColor,
                checkmarkColor = Color.White
            )
        )
    }
}
