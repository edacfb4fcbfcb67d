/*
 * Names the four Xbox Live sections. Each section gets a localized title, an icon resource and a
 * transition name derived from its entry name.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class XboxLiveSectionType{
    PROFILE,
    ACHIEVEMENTS,
    FRIENDS,
    COLLECTION;

    fun title() = when (this) {
        PROFILE -> AppContext.instance.getString(R.string.xbox_live_section_profile)
        ACHIEVEMENTS -> AppContext.instance.getString(R.string.xbox_live_section_achievements)
        FRIENDS -> AppContext.instance.getString(R.string.xbox_live_section_friends)
        COLLECTION -> AppContext.instance.getString(R.string.xbox_live_section_collection)
    }

    fun iconResourceId() = when (this) {
        PROFILE -> R.drawable.ic_xbox_stats
        ACHIEVEMENTS -> R.drawable.ic_gamer_score_color
        FRIENDS -> R.drawable.ic_xbox_friends_color
        COLLECTION -> R.drawable.ic_xbox_live_achievement_trophy_color
    }
    /**
     * Prefixes the entry name, so PROFILE gives "xboxlivePROFILE" and each section's transition
     * name is distinct.
     */
    fun transitionName() = "xboxlive$name"
}
