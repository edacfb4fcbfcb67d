/*
 * Models display text that may be a literal, a string resource, or a format resource filled with
 * nested texts, and resolves it to a plain String only when given a Context, recursing through
 * nested values.
 */
package com.fenlerel.core_domain.domain.navigation

import android.content.Context

sealed class UIText {
    data class DynamicString(val text: String): UIText()
    data class StringResource(val resId: Int): UIText()
    data class FormatString(val format: Int, val text: UIText): UIText()
    data class DoubleFormatString(val format: Int, val textA: UIText, val textB: UIText): UIText()
    data object Empty : UIText()

    fun asString(context: Context): String {
        return when(this) {
            is DynamicString -> text
            is StringResource -> context.getString(resId)
            is FormatString -> {
                val value = context.getString(format)
                // Nested values resolve before formatting, so FormatString chains can nest to any
                // depth.
                val replacement = text.asString(context)
                value.format(replacement)
            }
            is DoubleFormatString -> {
                val value = context.getString(format)
                value.format(textA.asString(context), textB.asString(context))
            }
            Empty -> ""
        }

    }
}
