/*
 * Shows a titled form entry where the user picks one color from a horizontally scrolling row of
 * circular swatches. The caller owns the selection: it passes the colors and the selected index. A
 * tap only reports the tapped index through onColorSelected, so the highlight moves only after the
 * caller recomposes with a new selectedIndex.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * If selectedIndex is outside 0 until colors.size, for example -1, no swatch is highlighted. An
 * empty colors list shows the title above an empty 60dp row.
 */
@Composable
fun FormEntryColorPicker(
    modifier: Modifier = Modifier,
    colors: List<Color>,
    title: String,
    selectedIndex: Int,
    onColorSelected: (Int) -> Unit
) {
    val dimens = LocalDimens.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalAreaXColors.current.formEntryBackgroundColor,
                shape = RoundedCornerShape(dimens.formEntryCornerRadius)
            )
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(start = 20.dp),
            text = title,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight(500),
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.height(15.dp))

        // The 60dp row height equals the swatch size, so the circles are not cropped. The 20dp
        // start padding lines the first swatch up with the title's 20dp inset.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            contentPadding = PaddingValues(
                start = 20.dp,
                end = 20.dp
            )
        ) {
            // Swatches are built by position, so the index passed to onColorSelected is the
            // color's index in colors. The click lambda is remembered per callback and index, so
            // recomposition reuses it.
            items(colors.size) { index ->
                val color = colors[index]

                val isSelected = index == selectedIndex

                // A 30dp corner radius on a 60dp box is half its side, which makes a circle. The
                // clip comes before clickable, so the touch ripple stays inside the circle.
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .background(
                            color = color,
                            shape = RoundedCornerShape(30.dp)
                        )
                        .then(
                            if (isSelected) {
                                // The border is drawn inside the swatch's bounds. The selected
                                // swatch therefore keeps its 60dp size, and its neighbours do not
                                // shift.
                                Modifier.border(
                                    width = 4.dp,
                                    color = LocalAreaXColors.current.primaryTextColor,
                                    shape = RoundedCornerShape(30.dp)
                                )
                            } else Modifier
                        )
                        .clip(RoundedCornerShape(30.dp))
                        .clickable(
                            onClick = remember(onColorSelected, index) { { onColorSelected(index) } }
                        )
                )
            }
        }
    }
}
