/*
 * Renders an HTML string in Compose by hosting a plain TextView through AndroidView. A remembered
 * update lambda parses the markup in compact mode, then applies text size, line spacing, link
 * colour and font to the view.
 */
package com.fenlerel.core_ui.components.generic

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.fenlerel.core_ui.R

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    html: String,
    textSize: Float
) {
    // Keyed on html and textSize, so the update lambda keeps the same identity until the markup or size changes.
    val updateView = remember(html, textSize) {
        { view: TextView ->
            view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            // Keeps the view's current extra spacing and changes only the multiplier, so lines are
            // spaced at 1.2 times their normal height.
            view.setLineSpacing(view.lineSpacingExtra, 1.2f)
            view.setLinkTextColor(Color.WHITE)
            view.typeface = ResourcesCompat.getFont(view.context, R.font.montserrat)
        }
    }

    // The factory builds a bare TextView; all content and styling are applied by the update
    // lambda.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context)
        },
        update = updateView
    )
}
