/*
 * Lists the PlayStation Network sections, giving each a localized title through
 * AppContext.instance, a drawable icon id and a transition name.
 */
package com.valnonix.benjaminwordsworth.area_x.enums

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class PSNSectionType {
    PROFILE,
    TROPHIES,
    FRIENDS,
    CABINET,
    PLATINUMS;

    /**
     * Reads the string on each call, so AppContext.instance must be initialised first.
     */
    fun title(): String {
        return when (this) {
            PROFILE -> AppContext.instance.getString(R.string.psn_section_profile)
            TROPHIES -> AppContext.instance.getString(R.string.psn_section_trophies)
            FRIENDS -> AppContext.instance.getString(R.string.psn_section_friends)
            CABINET -> AppContext.instance.getString(R.string.psn_section_cabinet)
            PLATINUMS -> AppContext.instance.getString(R.string.psn_section_platinums)
        }
    }

    fun iconResourceId(): Int {
        return when (this) {
            PROFILE -> R.drawable.ic_psn_stats
            TROPHIES -> R.drawable.ic_psn_trophy_color
            FRIENDS -> R.drawable.ic_psn_friends_color
            CABINET -> R.drawable.ic_psn_trophy_cabinet_filled
            PLATINUMS -> R.drawable.ic_psn_platinum_filled
        }
    }

    /**
     * Returns the constant's name, e.g. "TROPHIES", so each section gets a distinct transition
     * name; renaming a constant changes it.
     */
    fun transitionName() = name
}
