/*
 * Maps stored integer codes to background layouts, each with a string resource title.
 */
package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.R

enum class ListBackgroundLayoutType(val value: Int) {
    FULL(0),
    TOP(1);

    companion object {
        // Unknown or missing values fall back to TOP
        fun type(value: Int?) = entries.firstOrNull {
            it.value == value
        } ?: TOP
    }

    val title: Int get() = when (this) {
        FULL -> R.string.full
        TOP -> R.string.top
    }
}
