/*
 * Draws a 40dp row of tab titles, fills the title at selectedIndex with a rounded highlight and
 * reports taps through onIndexSelected. It keeps no selection state, so the caller must feed the
 * tapped index back as selectedIndex for the highlight to move.
 */
package com.fenlerel.core_ui.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.PSNLight

@Composable
fun TopNavbar(
    modifier: Modifier = Modifier,
    titles: List<String>,
    highlightColor: Color = Color.PSNLight,
    selectedIndex: Int = 0,
    onIndexSelected: (Int) -> Unit
) {
    // With three or more titles, SpaceBetween pins the first and last to the edges; with one or
    // two, SpaceAround centres them with equal margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (titles.size > 2) Arrangement.SpaceBetween else Arrangement.SpaceAround
    ) {
        // Modifier order matters: clip comes before background and clickable so both stay inside
        // the pill, and wrapContentHeight centres text within the fixed 32dp height. An
        // out-of-range selectedIndex highlights nothing.
        titles.forEachIndexed { i, option ->
            Text(
                text = option,
                modifier = Modifier
                    .height(32.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        if (selectedIndex == i) highlightColor
                        else Color.Transparent
                    )
                    .clickable { onIndexSelected(i) }
                    .wrapContentHeight(
                        align = Alignment.CenterVertically
                    )
                    .padding(
                        start = 10.dp,
                        end = 10.dp
                    ),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
