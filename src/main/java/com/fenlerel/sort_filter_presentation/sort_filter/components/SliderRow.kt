/*
 * Renders one slider section of a sort/filter screen from a SortFilterSliderData: a title, an
 * optional pro hint, a row of operator chips, the current value with an optional icon and symbol,
 * and an AdjustableSlider. SliderRow holds no state of its own and forwards every user action
 * through its callbacks, so the shown selection and value change only when the caller passes new
 * data. SliderOperatorText draws a single chip and reports its click back to SliderRow's loop.
 */
package com.fenlerel.sort_filter_presentation.sort_filter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.core_ui.components.forms.AdjustableSlider
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_presentation.R

@Composable
fun SliderRow(
    modifier: Modifier = Modifier,
    data: SortFilterSection.SortFilterSliderData,
    doesUserHavePro: Boolean,
    onOperatorSelected: (SliderOperator) -> Unit,
    onValueChanged: (Float) -> Unit,
    onValueIncremented: () -> Unit,
    onValueDecremented: () -> Unit
) {
    val colors = LocalAreaXColors.current
    // The title is resolved through asString(context) rather than stringResource, so the Context
    // is read here.
    val context = LocalContext.current

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = data.title.asString(context),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            color = colors.primaryTextColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Fonts.defaultFont
        )

        // The hint shows only when both conditions hold, e.g. requiresPro = true and
        // doesUserHavePro = false; only this hint depends on the pro check, and the controls below
        // are drawn the same either way.
        if (data.requiresPro && !doesUserHavePro) {
            Text(
                text = stringResource(R.string.unlock_with_pro),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                color = colors.secondaryTextColor,
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
        }

        Spacer(modifier = Modifier.height(15.dp))

        // With no operators, the padded row is left out entirely, though the spacers above and
        // below stay.
        if (data.availableOperators.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Selection is decided by equality with selectedOperator, so if it is null or not
                // in the list, no chip is highlighted.
                data.availableOperators.forEach { operator ->
                    SliderOperatorText(
                        value = stringResource(operator.title),
                        isSelected = data.selectedOperator == operator,
                        onClick = {
                            onOperatorSelected(operator)
                        }
                    )
                }
            }
        }

        Spacer(
            modifier = Modifier.height(10.dp)
        )

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its 8dp gap appear only when an icon resource is set; otherwise the
            // text starts at the row's edge.
            data.valueTypeIcon?.let { valueTypeIcon ->
                Icon(
                    painter = painterResource(valueTypeIcon),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = colors.highlightColor
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            // Value and symbol are joined with no separator, e.g. value 5 with symbol "%" gives
            // "5%".
            Text(
                text = "${data.value}${data.valueTypeSymbol}",
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = colors.highlightColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp
            )
        }

        // The slider reads sliderValue while the label above reads value, so the caller must keep
        // these two fields in step.
        AdjustableSlider(
            value = data.sliderValue,
            onValueChanged = onValueChanged,
            onValueIncremented = onValueIncremented,
            onValueDecremented = onValueDecremented
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Draws one operator chip, highlighted when selected and transparent otherwise.
 */
@Composable
fun SliderOperatorText(
    value: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Background comes before clip with the same 6dp shape, and clip precedes clickable so the
    // ripple stays inside the rounded shape. Padding is applied last, so the padded area is part
    // of the clickable region.
    Text(
        text = value,
        modifier = Modifier
            .background(
                color = if (isSelected) LocalAreaXColors.current.highlightColor else Color.Transparent,
                shape = RoundedCornerShape(6.dp)
            )
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                onClick = onClick
            )
            .padding(start = 10.dp, end = 10.dp),
        color = LocalAreaXColors.current.primaryTextColor,
        fontSize = 12.sp
    )
}
