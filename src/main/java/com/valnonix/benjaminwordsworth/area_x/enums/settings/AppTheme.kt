/*
 * Maps the two app themes to a stored integer code, a localized title and a matching tweet view
 * style. Titles are read through AppContext.instance on every access.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.settings

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class AppTheme(val value: Int) {
    LIGHT(0),
    DARK(1);

    val title: String
        get() = when(this) {
            LIGHT -> AppContext.instance.getString(R.string.app_theme_light)
            DARK -> AppContext.instance.getString(R.string.app_theme_dark)
        }

    fun getTwitterStyle(): Int {
        return when(this) {
            LIGHT -> R.style.tw__TweetLightStyle
            DARK -> R.style.tw__TweetDarkStyle
        }
    }

    companion object {
        // Unknown or missing values fall back to the dark theme
        fun theme(value: Int?): AppTheme {
            // A null or unmatched code finds no entry, so theme(0) gives LIGHT while theme(null)
            // or theme(5) gives DARK.
            return values().firstOrNull { it.value == value } ?: DARK
        }
    }
}
