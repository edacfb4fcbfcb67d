/*
 * Draws one full-width settings row with a delete icon followed by a date label. Tapping the icon
 * calls onDelete. The row keeps no state of its own, so the caller decides what deleting means and
 * what the row shows next.
 */
package com.fenlerel.settings_presentation.notifications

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
fun NotificationIntervalRow(
    modifier: Modifier = Modifier,
    date: String,
    onDelete: () -> Unit
) {
    // Background, tint and text colours all come from LocalAreaXColors.current, so the row follows
    // whatever palette the surrounding theme supplies.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAreaXColors.current.settingsRowColor)
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Modifier order matters here. size gives a 40dp box, clickable makes that whole box
        // tappable, and the later padding shrinks only the drawn glyph to 30dp.
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .clickable {
                    onDelete()
                }
                .padding(5.dp),
            tint = LocalAreaXColors.current.destructiveAction
        )
        // The date string is shown exactly as passed in, with no formatting here.
        Text(text = date, color = LocalAreaXColors.current.primaryTextColor, fontSize = 18.sp)
    }
}
