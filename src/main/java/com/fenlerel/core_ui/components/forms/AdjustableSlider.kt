/*
 * Lays out a horizontal value editor: a "-" tap target, a Slider that takes the remaining width,
 * and a "+" tap target. It keeps no state. The value comes from the caller, and each control only
 * reports through its callback, so the thumb moves only when the caller passes back a new value.
 * The Slider uses the Material3 default range of 0f to 1f, and the size of each button step is
 * left to the callbacks.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

@Composable
fun AdjustableSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChanged: (Float) -> Unit,
    onValueIncremented: () -> Unit,
    onValueDecremented: () -> Unit
) {
    val colors = LocalAreaXColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The minus control is a clickable Text. Its 50.dp size gives a square touch target, and
        // the clip placed before clickable rounds the ripple to 8.dp corners. wrapContentSize
        // centers the glyph inside that square.
        Text(
            text = "-",
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onValueDecremented() }
                .wrapContentSize(Alignment.Center),
            color = colors.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.width(10.dp))

        // weight(1f) gives the slider the width left after the two 50.dp buttons and two 10.dp
        // spacers; for example, a 400.dp row leaves 280.dp.
        Slider(
            value = value,
            onValueChange = onValueChanged,
            modifier = Modifier.weight(1f),
            colors = SliderDefaults.colors(
                thumbColor = colors.primaryTextColor,
                activeTrackColor = Color.PSNLight,
                inactiveTrackColor = Color.LightGray
            )
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Mirrors the minus control but calls onValueIncremented; nothing here limits the value,
        // so any clamping to the slider's range is up to the caller.
        Text(
            text = "+",
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onValueIncremented() }
                .wrapContentSize(Alignment.Center),
            color = colors.primaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
