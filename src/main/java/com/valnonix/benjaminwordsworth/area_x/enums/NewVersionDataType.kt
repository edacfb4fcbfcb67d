/*
 * Classifies the entries of a what's-new listing: four section kinds, each with a localized
 * heading and a colour read through AppContext.instance, plus VALUE for plain rows, which
 * isSection alone marks false. HEADERS fixes the section order, with IMPORTANT first.
 */
package com.valnonix.benjaminwordsworth.area_x.enums

import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class NewVersionDataType(val value: Int) {
    NEW_FEATURES(1),
    BUG_FIXES(2),
    ROAD_MAP(3),
    IMPORTANT(4),
    VALUE(5);

    val isSection: Boolean
        get() = when(this) {
            VALUE -> false
            else -> true
        }

    val title: String
        get() =
            when(this) {
                // Each read fetches the string again, so AppContext.instance must be set before
                // title is touched; VALUE yields an empty string.
                NEW_FEATURES -> AppContext.instance.getString(R.string.whats_new_new_features)
                BUG_FIXES -> AppContext.instance.getString(R.string.whats_new_bugs)
                ROAD_MAP -> AppContext.instance.getString(R.string.whats_new_roadmap)
                IMPORTANT -> AppContext.instance.getString(R.string.whats_new_important)
                VALUE -> ""
            }
    val color: Int
        get() =
            when(this) {
                // Colours are resolved on every access through ContextCompat; VALUE maps to white.
                NEW_FEATURES -> ContextCompat.getColor(AppContext.instance, R.color.blueColor)
                BUG_FIXES -> ContextCompat.getColor(AppContext.instance, R.color.redColor)
                ROAD_MAP -> ContextCompat.getColor(AppContext.instance, R.color.greenColor)
                IMPORTANT -> ContextCompat.getColor(AppContext.instance, R.color.orangeColor)
                VALUE -> ContextCompat.getColor(AppContext.instance, R.color.white)
            }

    companion object {
        /**
         * Omits VALUE and differs from declaration order, so iterate this rather than values() to
         * lay out sections.
         */
        val HEADERS = listOf(IMPORTANT, NEW_FEATURES, BUG_FIXES, ROAD_MAP)
    }
}
