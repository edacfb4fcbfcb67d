/*
 * Renders a form entry card: a rounded, tinted column with a title, an optional subtitle, and a
 * row holding a small action button plus, when a removal callback is given, a tappable "remove"
 * label in the destructive color. Colors and the corner radius are read from the current
 * LocalAreaXColors and LocalDimens values. The composable keeps no state of its own and only
 * forwards taps to the caller's callbacks.
 */
package com.fenlerel.core_ui.components.forms

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.button.SmallFormButton
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

import unnamed.AutoSizeText

@Composable
fun FormEntryButtonField(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    buttonTitle: String,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
    onRemove: (() -> Unit)? = null
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // End padding is zero while the start is 20dp, so the button row can reach the card's right
    // edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.formEntryBackgroundColor,
                shape = RoundedCornerShape(dimens.formEntryCornerRadius)
            )
            .padding(start = 20.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
    ) {

        // Header
        Text(
            title, color = colors.primaryTextColor,
            fontSize = 15.sp, fontWeight = FontWeight.Medium, lineHeight = 20.sp
        )

        // A blank subtitle such as spaces is skipped like null, so no empty text line takes
        // vertical space.
        if (!subtitle.isNullOrBlank()) {
            Text(
                subtitle, color = colors.secondaryTextColor, fontSize = 12.sp, lineHeight = 16.sp,
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            SmallFormButton(
                buttonTitle = buttonTitle,
                icon = icon,
                onClick = onClick
            )

            // This gap is added even when there is no remove label, leaving 10dp of trailing space
            // after the button.
            Spacer(modifier = Modifier.width(10.dp))

            // Clipping before clickable keeps the press ripple inside the 6dp rounded corners.
            // Padding after clickable puts the 30dp and 15dp padding inside the tap area, so the
            // target is larger than the text.
            if (onRemove != null) {
                AutoSizeText(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onRemove() }
                        .padding(start = 30.dp, end = 30.dp, top = 15.dp, bottom = 15.dp)
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    text = stringResource(id = R.string.remove),
                    color = colors.destructiveAction,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

    }
}
