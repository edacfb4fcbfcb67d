/*
 * Draws a form entry as one rounded card with a title, an optional subtitle, an AdjustableSlider
 * and any error messages stacked vertically. The slider receives the caller's value and its
 * change, increment and decrement callbacks exactly as given, so the caller holds the state.
 * Colors and the corner radius come from composition locals.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun FormEntrySlider(
    modifier : Modifier = Modifier,
    title : String,
    subtitle : String? = null,
    value : Float,
    onValueChanged : (Float) -> Unit,
    onValueIncremented : () -> Unit,
    onValueDecremented : () -> Unit,
    errors : List<UIText> = emptyList()
) {

    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // The padding comes after the background, so the rounded background also covers the 10dp top
    // and bottom padding. Reversing the order would inset the background.
    Column(
        modifier = modifier.fillMaxWidth()
            .background(
                color = colors.formEntryBackgroundColor,
                shape = RoundedCornerShape(dimens.formEntryCornerRadius)
            )
            .padding(top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 20.dp),
            text = title,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp
        )

        // A null or blank subtitle, such as "  ", draws nothing, so no empty text line takes
        // space.
        subtitle?.let {
            if(it.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(start = 20.dp),
                    text = it,
                    color = colors.secondaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }
        }

        AdjustableSlider(
            value = value,
            onValueChanged = onValueChanged,
            onValueIncremented = onValueIncremented,
            onValueDecremented = onValueDecremented
        )

        if(errors.isNotEmpty()) {
            // Each error gets its own 5dp spacer above it, so three errors add 15dp. The errors
            // are indented 25dp, 5dp deeper than the title.
            errors.forEach { error ->
                Spacer(Modifier.height(5.dp))
                // UIText.asString takes a Context, which is read from LocalContext during
                // composition.
                Text(modifier = Modifier.padding(start = 25.dp),text = error.asString(LocalContext.current), color = colors.error)
            }
        }

    }

}
