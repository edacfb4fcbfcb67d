/*
 * Draws one platform row: the platform's logo is tinted according to whether the row is selected,
 * and beside it sits a date cell that shows either the given date or a select-date prompt. The row
 * and the date cell each report taps through their own callback. The row keeps no state of its
 * own: the caller owns selection and date, and passes isSelected and date back in when the row
 * recomposes.
 */
package com.fenlerel.games_presentation.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_presentation.R

@Composable
fun CollectionPlatformRow(
    platform: Platform,
    isSelected: Boolean,
    date: String,
    onSelected: (() -> Unit),
    onDateSelected: (() -> Unit)
) {
    // Theme colors come from the composition local, so the row follows whichever palette an
    // enclosing provider supplies.
    val colors = LocalAreaXColors.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Taps on the row outside the date cell land here; the date cell's own clickable
                // handles taps inside it.
                onSelected()
            }
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Only a selected row shows the platform's own color; an unselected logo uses the theme's
        // primary text color.
        val platformColor = if (isSelected) {
            platform.color
        } else {
            colors.primaryTextColor
        }

        Icon(
            painter = painterResource(id = platform.logoFlat),
            contentDescription = "",
            modifier = Modifier
                .width(120.dp)
                .height(44.dp),
            tint = platformColor
        )

        // A date counts as shown only if the row is selected and the date has non-whitespace text,
        // so a selected row with date "  " still shows the prompt in secondary color.
        val datePlaceholderColor = if (isSelected && date.isNotBlank()) {
            colors.primaryTextColor
        } else {
            colors.secondaryTextColor
        }
        // Uses the same condition as the text color, so the gray background appears exactly when a
        // real date is displayed.
        val datePlaceholderBackground = if (isSelected && date.isNotBlank()) {
            Color.Gray
        } else {
            Color.Transparent
        }

        // The background is drawn before the clip, and the clickable comes after it, so the ripple
        // stays inside the 6dp rounded shape. wrapContentHeight centers the text vertically within
        // the fixed 44dp box.
        Text(
            text = if (isSelected && date.isNotBlank()) date else stringResource(id = R.string.select_date),
            modifier = Modifier
                .width(120.dp)
                .height(44.dp)
                .background(
                    color = datePlaceholderBackground,
                    shape = RoundedCornerShape(6.dp)
                )
                .clip(RoundedCornerShape(6.dp))
                .clickable {
                    // This fires whether or not the row is selected; the caller decides what to do
                    // with it.
                    onDateSelected()
                }
                .wrapContentHeight(align = Alignment.CenterVertically),
            color = datePlaceholderColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
