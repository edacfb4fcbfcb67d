/*
 * Renders text that shrinks its font until it fits its width, and draws nothing until it does. The
 * current style lives in remembered state that onTextLayout overwrites with a smaller copy
 * whenever a layout overflows its width. That write recomposes the Text and lays it out again,
 * repeating until a layout fits and the draw flag is raised.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.takeOrElse

import com.fenlerel.core_ui.theme.Fonts

@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Normal,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    val defaultFont = Fonts.defaultFont
    // Only seeds the remembered state for the current keys; the Text reads state.value instead of
    // this value.
    val style = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = defaultFont,
        textAlign = textAlign,
    )
    // Keyed to the text and size inputs, so the shrunken style survives recomposition; a later
    // text, fontSize or fontWeight change starts again from the requested size.
    val state = remember(text, fontSize, fontWeight) {
        mutableStateOf(style)
    }
    // Gives a concrete size to shrink from when the requested fontSize is unspecified, trying the
    // ambient text style first, then bodyLarge.
    val fallbackFontSize = LocalTextStyle.current.fontSize.takeOrElse {
        MaterialTheme.typography.bodyLarge.fontSize
    }
    // Has no keys, so once raised it stays true even after text or size changes restart the
    // shrinking.
    val shouldDraw = remember {
        mutableStateOf(false)
    }

    // Shrinks the font by 5% per layout pass until the text fits its width; nothing is drawn before that.
    Text(
        text = text,
        color = color,
        modifier = modifier.drawWithContent {
            // Space is still measured and laid out, but oversized intermediate passes leave no
            // pixels.
            if (shouldDraw.value) drawContent()
        },
        lineHeight = lineHeight,
        softWrap = false,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                if (state.value.fontSize.isUnspecified) {
                    state.value = state.value.copy(fontSize = fallbackFontSize)
                }
                // Starting from 20.sp, two overflowing passes give 19sp and then 18.05sp.
                state.value = state.value.copy(
                    fontSize = state.value.fontSize * 0.95
                )
            } else {
                shouldDraw.value = true
            }
        },
        style = state.value
    )
}
