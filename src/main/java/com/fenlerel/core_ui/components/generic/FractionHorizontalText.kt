/*
 * Renders a progress-over-total pair on one line as a single Text, with each half carrying its own
 * color, size and weight. Colors default to the theme's primary and secondary text colors from
 * LocalAreaXColors.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun FractionHorizontalText(
    modifier: Modifier = Modifier,
    progress: String,
    total: String,
    totalFontSize: TextUnit,
    progressFontSize: TextUnit,
    totalColor: Color = LocalAreaXColors.current.secondaryTextColor,
    progressColor: Color = LocalAreaXColors.current.primaryTextColor,
    totalFontWeight: FontWeight = FontWeight.SemiBold,
    progressFontWeight: FontWeight = FontWeight.SemiBold,
) {
    // Both spans sit in one AnnotatedString, so progress "3" and total "10" render as "3 / 10"
    // with "3" in the progress style.
    val progressValue = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = progressColor,
                fontSize = progressFontSize,
                fontWeight = progressFontWeight
            )
        ) {
            append(progress)
        }
        withStyle(
            style = SpanStyle(
                color = totalColor,
                fontSize = totalFontSize,
                fontWeight = totalFontWeight
            )
        ){
            // The spaced slash is appended inside the total span, so it takes the total color,
            // size and weight.
            append(" / $total")
        }
    }

    // wrapContentHeight centres the text vertically when the modifier gives it more height than it
    // needs.
    Text(
        text = progressValue,
        modifier = modifier
            .wrapContentHeight(Alignment.CenterVertically),
        textAlign = TextAlign.Center,
    )
}
