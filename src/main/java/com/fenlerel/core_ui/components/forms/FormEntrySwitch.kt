/*
 * Draws a full-width form row with a title stacked above an on/off switch, styled from the theme
 * colors and dimensions supplied through composition locals. The switch holds no state of its own:
 * it shows isSelected and passes each toggle to onSelectedChanged, so the caller must store the
 * new value and pass it back or the switch will not move.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

@Composable
fun FormEntrySwitch(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
    onSelectedChanged: (Boolean) -> Unit
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // Padding comes after background in the chain, so the rounded background also covers the
    // padded area; the end inset is zero.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.formEntryBackgroundColor,
                shape = RoundedCornerShape(dimens.formEntryCornerRadius)
            )
            .padding(start = 20.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
    ) {
        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        // The thumb is white in both states, so only the track color shows whether the switch is
        // on or off.
        Switch(
            checked = isSelected,
            onCheckedChange = onSelectedChanged,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.PSNLight,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colors.secondaryTextColor
            )
        )
    }
}
