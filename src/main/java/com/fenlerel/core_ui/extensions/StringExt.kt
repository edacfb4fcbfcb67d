/*
 * Turns a hex color string, with or without a leading hash, into a Compose Color, keeping the
 * given default when blank or unparseable.
 */
package com.fenlerel.core_ui.extensions

import androidx.compose.ui.graphics.Color

fun String.toColor(defaultColor: Color): Color {
    var color = defaultColor
    if (this.isNotBlank()) {
        try {
            // A missing hash is added first, so "FF0000" parses like "#FF0000".
            color = if (this.startsWith("#")) {
                Color(android.graphics.Color.parseColor(this))
            } else {
                Color(android.graphics.Color.parseColor("#$this"))
            }
        } catch (_: Exception) {
            // unparseable strings fall back to the default color
        }
    }
    return color
}
