/*
 * Maps action sheet item styles to integer values and text colors: DEFAULT follows the theme's
 * main text color, DELETE uses a fixed red.
 */
package com.valnonix.benjaminwordsworth.area_x.enums

import android.content.Context

import androidx.core.content.ContextCompat

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

/**
 * Defines different styling options for the action sheet items
 */
enum class ActionSheetItemType(val value: Int) {
    DEFAULT(0),
    DELETE(1);

    /**
     * Returns the corresponding text color for the item type
     */
    fun textColor(context: Context): Int {
        return when (this) {
            DEFAULT -> {
                // The theme attribute lookup uses the app-wide context with black_default as the
                // fallback resource, and the color itself is then read through the passed context.
                ContextCompat.getColor(context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default))
            }
            DELETE -> {
                ContextCompat.getColor(context,  R.color.redColor)
            }
        }
    }

    companion object {
        fun type(value: Int): ActionSheetItemType {
            // Unknown values, such as 5, fall back to DEFAULT instead of failing.
            return values().find { type -> type.value == value } ?: DEFAULT
        }
    }
}
