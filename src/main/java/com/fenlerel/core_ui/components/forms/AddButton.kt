/*
 * Draws a compact rounded "add" button: a plus icon and a localized label in the theme's primary
 * text color, on the theme's display-view background. Taps go straight to the caller's onClick.
 * The caller's modifier comes first, and the clip, background and padding are chained onto it.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun AddButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val colors = LocalAreaXColors.current
    // The same inset is used for start and end, and vertical padding is zero, so the height comes
    // from TextButton's own sizing.
    val horizontalPadding = 5.dp
    TextButton(
        onClick = onClick,
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(colors.displayViewBackgroundColor)
            .padding(
                start = horizontalPadding,
                top = 0.dp,
                end = horizontalPadding,
                bottom = 0.dp
            )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.plus),
            contentDescription = "",
            tint = colors.primaryTextColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.add),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = colors.primaryTextColor
        )
    }
}
