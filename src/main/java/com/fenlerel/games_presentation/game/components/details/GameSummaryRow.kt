/*
 * Renders a titled summary block: a localized header above the given text, which sits in a
 * rounded, theme-colored, tappable box and is cut to five lines, with taps passed to the caller
 * through onClick.
 */
package com.fenlerel.games_presentation.game.components.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.games_presentation.R

@Composable
fun GameSummaryRow(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The caller's modifier applies only to this outer Column, and the 10dp spacing separates the
    // header from the text box.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(R.string.summary),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = LocalFontSizes.current.gameSectionHeaderFontSize,
            fontWeight = FontWeight.Medium
        )

        // Clip comes before background so the fill takes the rounded shape, and clickable comes
        // before padding so taps on the padded margin also count; text past five lines ends in an
        // ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(LocalDimens.current.gameSectionCornerRadius))
                .background(LocalAreaXColors.current.displayViewBackgroundColor)
                .clickable { onClick.invoke() }
                .padding(10.dp),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5
        )
    }
}
