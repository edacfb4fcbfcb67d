/*
 * Draws one row of a tag filter list: the tag icon tinted in the tag's color, its name, then two
 * checkboxes for filtering with and without that tag. The row keeps no state of its own. Both
 * checked values come from the caller, and each toggle goes straight to its callback, so a box
 * changes only when the caller passes the new value back.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun TagsSortFilterRow(
    modifier: Modifier = Modifier,
    tagName: String,
    tagColor: Color,
    filterWithTag: Boolean,
    filterWithoutTag: Boolean,

    onFilterWithTag: (Boolean) -> Unit,
    onFilterWithoutTag: (Boolean) -> Unit,
) {
    // The theme colors are read once per composition and shared by the text and both checkboxes.
    val AC = LocalAreaXColors.current

    Row(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_tag),
            contentDescription = "",
            modifier = Modifier.size(40.dp),
            tint = tagColor)

        Spacer(modifier = Modifier.width(15.dp))

        // The weight gives the name all the width left after the fixed parts, which total 219dp:
        // 40 icon, 15 gap, two 50dp boxes and a 64dp gap. This pins the checkboxes to the right
        // edge, and a long name wraps.
        Text(
            text = tagName, 
            modifier = Modifier.weight(1f),
            color = AC.primaryTextColor,
            fontSize = 14.sp,
            lineHeight = 18.sp)


        // Nothing here makes the two boxes exclusive, so both can be checked at once.
        Checkbox(checked = filterWithTag, onCheckedChange = onFilterWithTag,
            modifier = Modifier.size(50.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = AC.psnLight,
                checkmarkColor = Color.White))

        Spacer(modifier = Modifier.width(64.dp))

        Checkbox(checked = filterWithoutTag,  onCheckedChange = onFilterWithoutTag,
            modifier = Modifier.size(50.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = AC.psnLight,
                checkmarkColor = Color.White))
    }
}
