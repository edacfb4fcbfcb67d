/*
 * Draws a circular progress gauge: a thin full ring as the track and a round-capped arc whose
 * sweep follows a percent value, with an icon or a number centred on top. The Canvas and the
 * centre content share one Box that centres both, so the overlay sits in the middle of the ring.
 * An icon resource takes precedence over any text. Otherwise, when showValue is set, the value is
 * printed as a styled percentage or a plain number, optionally followed by a dimmed subtitle.
 */
package com.fenlerel.core_ui.components.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * progress is read on a 0–100 scale, and negative values act as a marker for "no value" in the
 * text. The ring is sized by size, while modifier applies to the surrounding Box.
 */
@Composable
fun ProgressCircle(
    modifier: Modifier = Modifier,
    size: Dp = 110.dp,
    foregroundIndicatorColor: Color,
    shadowColor: Color = Color.Gray,
    indicatorThickness: Dp = 4.dp,
    progress: Float,
    showValue: Boolean,
    showPercentage: Boolean = true,

    // Custom Icon
    iconResId: Int? = null,

    // Text Styles
    textColor: Color = Color.White,
    iconPadding: Dp = 10.dp,
    valueFontSize: TextUnit = 20.sp,
    percentSignFontSize: TextUnit = 12.sp,
    subtitle: String? = null,
    subtitleFontSize: TextUnit = 15.sp,

    // Effects
    fadeIcon: Boolean = false,
) {
    // Only the lower bound is clamped, so a negative progress draws an empty arc and prints 0
    // rather than a negative number.
    val currentProgress = max(progress, 0f)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The track is drawn 2 dp thinner than the arc, so the arc covers it fully where they
        // overlap.
        Canvas(modifier = Modifier.size(size)) {
            // The radius is half the height and the circle is centred in the canvas; a stroke
            // straddles its path, so half its width lies outside the canvas bounds.
            drawCircle(
                color = shadowColor,
                radius = this.size.height / 2f,
                center = Offset(x = this.size.width / 2f, y = this.size.height / 2f),
                style = Stroke(width = (indicatorThickness - 2.dp).toPx())
            )
            // Starting at -90 degrees puts zero at 12 o'clock, and the arc sweeps clockwise; for
            // example, progress 25 gives 25 * 360 / 100 = 90 degrees, a quarter turn ending at 3
            // o'clock.
            drawArc(
                color = foregroundIndicatorColor,
                startAngle = -90f,
                sweepAngle = currentProgress * 360 / 100,
                useCenter = false,
                size = Size(this.size.height, this.size.height),
                style = Stroke(
                    width = indicatorThickness.toPx(),
                    cap = StrokeCap.Round
                )
            )
        }
        // An icon replaces the value text entirely, so showValue and subtitle have no effect
        // whenever iconResId is set.
        if (iconResId != null) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = "",
                modifier = Modifier
                    .padding(iconPadding)
                    .fillMaxSize()
                    .then(if (fadeIcon) Modifier.alpha(0.5f) else Modifier)
            )
        } else if (showValue) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Values in (-1, 0) still take this branch and show "0 %" because of the clamp,
                // while -1 or less falls through to the dash.
                if (showPercentage && progress > -1f) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = textColor,
                                    fontSize = valueFontSize,
                                    fontWeight = FontWeight.SemiBold
                                )
                            ) {
                                // Rounds to the nearest whole number, so 42.6 shows as 43.
                                append(currentProgress.roundToInt().toString())
                            }
                            // A 2 sp space gives a hair-thin gap between the number and the
                            // smaller percent sign.
                            withStyle(style = SpanStyle(fontSize = 2.sp)) {
                                append(" ")
                            }
                            withStyle(style = SpanStyle(color = textColor, fontSize = percentSignFontSize)) {
                                append("%")
                            }
                        },
                        modifier = Modifier.padding(start = 5.dp),
                    )
                } else {
                    // Here the colour comes from the theme rather than textColor. Any negative
                    // progress prints "-", so with showPercentage off, -0.5 gives "-", whereas the
                    // branch above would print "0 %".
                    Text(
                        text = if (progress < 0) "-" else currentProgress.roundToInt().toString(),
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = valueFontSize,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }

                // Null or blank subtitles are skipped, so no empty line takes space in the centred
                // column.
                if (subtitle != null && subtitle.isNotBlank()) {
                    Text(
                        text = subtitle,
                        color = LocalAreaXColors.current.primaryTextColor.copy(alpha = 0.5f),
                        fontSize = subtitleFontSize,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
