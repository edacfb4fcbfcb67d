/*
 * Renders a titled list of rows, each showing an item's name, a check mark when its isSelected
 * flag is set, and a divider; tapping a row passes that item's tag, not its index, to
 * onItemSelected. Selection state stays with the caller, so it must rebuild items for the check
 * mark to move. The top inset goes to the header and the bottom inset to the outer column.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun SelectionListSheet(
    title: String,
    items: List<SelectionListSheetItem>,
    paddingValues: PaddingValues,
    onItemSelected: (tag: Int) -> Unit
) {
    val bonfireColors = LocalAreaXColors.current
    // The background comes before the bottom padding in the modifier chain, so the padded strip at
    // the bottom is still painted with the sheet's background color.
    Column(
        modifier = Modifier.fillMaxWidth().background(bonfireColors.displayViewBackgroundColor)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            title = title,
            topPadding = paddingValues.calculateTopPadding()
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Rows are keyed by tag, and a lazy list rejects duplicate keys, so tags must be
            // unique within items.
            items(items.count(), key = { items[it].tag }) { idx ->
                val item = items[idx]
                // The click handler is attached before the 20 dp padding, so the whole padded row
                // is the touch target, not just the text.
                Row(modifier = Modifier.fillMaxWidth().clickable { onItemSelected(item.tag) }.padding(20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.name,
                        modifier = Modifier.weight(1f, true),
                        color = bonfireColors.primaryTextColor,
                        fontSize = 16.sp
                    )
                    if (item.isSelected) {
                        Spacer(Modifier.width(10.dp))
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = bonfireColors.highlightColor
                        )
                    }
                }

                HorizontalDivider(modifier = Modifier.padding(start = 20.dp).fillMaxWidth().height(0.5.dp), color = bonfireColors.dividerColor)
            }
        }
    }
}
