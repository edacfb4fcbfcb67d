/*
 * Renders a titled form field with a horizontally scrolling row of labelled checkboxes, followed
 * by any validation errors. FormEntryCheckBoxes reads colors and dimensions from composition
 * locals, draws the title and optional subtitle, then emits one FormEntryCheckBox for each (label,
 * checked) pair in items. Each child reports its new checked value, and the parent pairs it with
 * that item's index before calling onItemSelected. Checked state lives with the caller and comes
 * back in through items.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight

/**
 * Holds no state of its own, so a tapped box only changes once the caller passes an updated items
 * list.
 */
@Composable
fun FormEntryCheckBoxes(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    enabled: Boolean = true,
    items: List<Pair<String, Boolean>>,
    onItemSelected: (Pair<Int, Boolean>) -> Unit,
    errors: List<UIText> = emptyList()
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.formEntryBackgroundColor,
                shape = RoundedCornerShape(dimens.formEntryCornerRadius)
            )
            .padding(
                start = 20.dp,
                top = 10.dp,
                bottom = 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
        )
        // isNullOrBlank hides the subtitle for null, empty or whitespace-only text.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                color = colors.secondaryTextColor,
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
        }
        // When disabled, the row is drawn at half opacity and each Checkbox also gets enabled =
        // false, so taps are ignored. Each child is 100dp wide, so five items need 500dp and any
        // width beyond the screen is reached by scrolling.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (!enabled) { Modifier.alpha(0.5f) } else Modifier)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // i is the item's position in items. For example, ticking the unchecked third box
            // calls onItemSelected(Pair(2, true)).
            items.forEachIndexed { i, item ->
                FormEntryCheckBox(
                    title = item.first,
                    isChecked = item.second,
                    enabled = enabled,
                    onCheckedChanged = {
                        onItemSelected(Pair(i, it))
                    }
                )
            }
        }
        if (errors.isNotEmpty()) {
            // Each error gets its own 5dp spacer above it, is resolved to a string with the
            // current Context, and is drawn in the theme's error color, indented 5dp.
            errors.forEach {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = it.asString(LocalContext.current),
                    modifier = Modifier
                        .padding(start = 5.dp),
                    color = colors.error
                )
            }
        }
    }
}

/**
 * Draws a single checkbox with its label, and forwards the new checked value unchanged to
 * onCheckedChanged.
 */
@Composable
fun FormEntryCheckBox(
    title: String,
    isChecked: Boolean,
    enabled: Boolean = true,
    onCheckedChanged: (Boolean) -> Unit
) {
    // The 4dp padding is applied after the 100dp width, so it falls inside that width rather than
    // adding to it.
    Column(
        modifier = Modifier
            .width(100.dp)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 44dp size is set on the checkbox itself. When checked, the box uses PSNLight with a
        // white checkmark.
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChanged,
            modifier = Modifier.size(44.dp),
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = Color.PSNLight,
                checkmarkColor = Color.White
            )
        )
        // The label is centred across the full column width and sized between 8sp and 13sp over at
        // most two lines.
        AutoResizeText(
            text = title,
            fontSizeRange = FontSizeRange(8.sp, 13.sp),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAreaXColors.current.primaryTextColor,
            textAlign = TextAlign.Center,
            lineHeight = 17.sp,
            maxLines = 2
        )
    }
}
