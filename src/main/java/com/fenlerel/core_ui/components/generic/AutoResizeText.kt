/*
 * Shrinks text until it fits. Each layout that overflows lowers the font size by one step and lays
 * the text out again. The text stays undrawn until a layout fits or the next step would fall below
 * the minimum.
 */
package com.fenlerel.core_ui.components.generic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.Fonts

/**
 * Sizes for AutoResizeText: it starts at max and steps down by step until the text fits, never
 * going below min.
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)

@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = Fonts.defaultFont,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    /**
     * Both states restart when the text or the range changes, so a new string is measured again
     * from max.
     */
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        maxLines = maxLines,
        textAlign = textAlign,
        onTextLayout = { result ->
            val smaller = (fontSize.value - fontSizeRange.step.value).sp
            if (result.hasVisualOverflow && smaller.value >= fontSizeRange.min.value) {
                // E.g. with max 20sp, min 12sp and step 1sp, an overflowing layout at 20sp retries
                // at 19sp, and so on.
                fontSize = smaller
            } else {
                // Reached on the first fitting layout, or at the minimum even if the text still
                // overflows; e.g. at 12sp the next size, 11sp, is below 12sp, so the text draws at
                // 12sp.
                readyToDraw = true
            }
        },
    )
}
