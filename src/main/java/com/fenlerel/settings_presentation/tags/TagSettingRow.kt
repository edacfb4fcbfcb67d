/*
 * Draws one settings row for a tag, with a delete icon that calls the caller's onDelete when
 * tapped, followed by the tag name. Both take their colors from the current LocalAreaXColors theme
 * values.
 */
package com.fenlerel.settings_presentation.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun TagSettingRow(
    modifier: Modifier = Modifier,
    name: String,
    onDelete: () -> Unit
) {

    // The background is applied before the padding, so the row color also fills the 20dp and 10dp
    // padded margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = LocalAreaXColors.current.settingsRowColor)
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size comes before clickable, and clickable before padding, so the whole 40dp square is
        // tappable while the glyph is inset 5dp on each side, leaving a 30dp icon.
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clickable(onClick = onDelete)
                .padding(5.dp),
            tint = LocalAreaXColors.current.destructiveAction
        )
        Text(
            text = name,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 18.sp
        )
    }
}
