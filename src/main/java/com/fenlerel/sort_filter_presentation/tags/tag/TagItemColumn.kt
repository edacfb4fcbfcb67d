/*
 * Draws one selectable tag as a full-height column, fixed at 120 dp wide, with a tag icon and a
 * label that are both tinted with tagColor, followed by a checkbox. It keeps no state of its own:
 * the checkbox shows isSelected and passes each toggle to onSelected, so the caller must feed the
 * new value back in for the tick to change.
 */
package com.fenlerel.sort_filter_presentation.tags.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
fun TagItemColumn(
    modifier: Modifier = Modifier,
    name: String,
    tagColor: Color,
    isSelected: Boolean,
    onSelected: (Boolean) -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxHeight()
            .width(120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_tag),
            contentDescription = "",
            modifier = Modifier.size(40.dp),
            tint = tagColor
        )

        Spacer(modifier = Modifier.height(15.dp))

        // Weight with fill = false means the label is measured after the icon, spacers and
        // checkbox. Its height is capped at the space left over without being stretched, so a long
        // name cannot push the checkbox out of the column. With maxLines 2 and an 18 sp line
        // height, the label takes up to 36 sp.
        Text(
            modifier = Modifier
                .weight(weight = 1f, fill = false)
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = name,
            color = tagColor,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            maxLines = 2
        )

        // The checked colour is the theme's highlight colour and the tick is white.
        Checkbox(
            modifier = Modifier.size(50.dp),
            checked = isSelected,
            onCheckedChange = onSelected,
            colors = CheckboxDefaults.colors(LocalAreaXColors.current.highlightColor, checkmarkColor = Color.White)
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}
