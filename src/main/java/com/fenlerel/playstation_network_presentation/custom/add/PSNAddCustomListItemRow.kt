/*
 * Renders one selectable row: a cover image loaded from iconUrl, a text column with the title and
 * optional detail and info lines, and a checkbox. The row keeps no selection state of its own. The
 * caller passes isSelected in and gets the requested new value back through onSelected, so the
 * change shows only once the caller updates isSelected. The enabled flag turns off both the row
 * click and the checkbox.
 */
package com.fenlerel.playstation_network_presentation.custom.add

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun PSNAddCustomListItemRow(
    title: String,
    detail: String,
    info: String,
    iconUrl: String,
    isSelected: Boolean,
    enabled: Boolean,
    onSelected: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) {
                // Sends the inverse of the current value instead of toggling anything locally; for
                // example, isSelected false sends true, matching what the checkbox reports.
                onSelected(!isSelected)
            }
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = iconUrl,
            contentDescription = "",
            modifier = Modifier
                .height(60.dp)
                .clip(
                    shape = RoundedCornerShape(
                        localDimens.current.gameCoverCornerRadius
                    )
                ),
        )

        Spacer(Modifier.width(10.dp))

        // Weight 1f gives the text column all leftover width, which keeps the checkbox pinned to
        // the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            // The title is larger when it is the only line shown
            val fontSize = if (detail.isBlank() && info.isBlank()) 18.sp else 16.sp
            Text(
                text = title,
                color = localAreaXColors.current.primaryTextColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium
            )
            // A blank detail, whether empty or whitespace only, is left out entirely instead of
            // leaving an empty line.
            if (!detail.isBlank()) {
                Text(
                    text = detail,
                    color = localAreaXColors.current.secondaryTextColor,
                    fontSize = 12.sp
                )
            }
            if (!info.isBlank()) {
                Text(
                    text = info,
                    color = localAreaXColors.current.secondaryTextColor,
                    fontSize = 14.sp
                )
            }
        }

        Spacer(Modifier.width(10.dp))

        Checkbox(
            checked = isSelected,
            onCheckedChange = onSelected,
            modifier = Modifier.size(44.dp),
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = localAreaXColors.current.highlightColor,
                checkmarkColor = Color.White
            )
        )
    }
}
