/*
 * Draws one selectable custom-list row with an optional icon, a one-line name and a checkbox. The
 * row does not keep its own state: isSelected comes from the caller and every tap is reported
 * through onClick, so the caller decides the new selection.
 */
package com.fenlerel.games_presentation.custom_list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * One custom list with its icon and a checkbox telling whether the game is in it.
 */
@Composable
fun CustomListSelectRow(
    listName: String,
    iconResourceId: Int?,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Colours come from the theme local, so the row must be composed inside AreaXTheme to get app
    // colours instead of the local's defaults.
    val colors = LocalAreaXColors.current

    // The whole row is clickable, so a tap anywhere toggles the same way as the checkbox does.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon id the icon slot is skipped entirely, and the name moves to the start of
        // the row.
        iconResourceId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                tint = colors.primaryTextColor
            )
        }
        // weight(1f) gives the name all the width that is left, which keeps the checkbox at the
        // end. A long name is cut to one line with an ellipsis.
        Text(
            text = listName,
            modifier = Modifier.weight(1f),
            color = colors.primaryTextColor,
            fontSize = 17.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The checkbox ignores the new checked value and calls onClick, so it shows isSelected
        // until the caller changes it.
        Checkbox(
            checked = isSelected,
            colors = CheckboxDefaults.colors(checkedColor = colors.psnLight, checkmarkColor = Color.White),
            onCheckedChange = { onClick() }
        )
    }
}
