/*
 * Defines five game sort orders with codes 1 to 5. Each code maps to a localized title, subtitle
 * and icon through exhaustive when blocks, so a new entry needs a branch in each of the three.
 * type() converts a stored code back into an entry, defaulting to DATE_PLAYED. The Parcelable
 * creator restores entries by name, matching writeToParcel.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class XboxLiveGameSortType constructor(override val value: Int): ListItemSelection {
    /**
     * Codes run 1 to 5 and are one above the ordinal. For example, GAMERSCORE has ordinal 0 but
     * code 1, so persist value, not the ordinal.
     */
    GAMERSCORE(1),
    TOTAL_ACHIEVEMENTS(2),
    PERCENT_COMPLETE(3),
    ALPHABETICAL(4),
    DATE_PLAYED(5);


    override fun title() = when (this) {
        GAMERSCORE -> AppContext.instance.getString(R.string.xbox_live_gamerscore)
        TOTAL_ACHIEVEMENTS -> AppContext.instance.getString(R.string.xbox_live_total_achievements)
        PERCENT_COMPLETE -> AppContext.instance.getString(R.string.psn_sort_percent)
        ALPHABETICAL -> AppContext.instance.getString(R.string.psn_sort_alphabetical)
        DATE_PLAYED -> AppContext.instance.getString(R.string.psn_sort_recently_played)
    }

    /**
     * Resolved through AppContext.instance on each read, so this needs the app context to be set
     * up before it is accessed.
     */
    val sortedByTitle: String get() = when (this) {
        GAMERSCORE -> AppContext.instance.getString(R.string.xbox_live_gamerscore_subtitle)
        TOTAL_ACHIEVEMENTS -> AppContext.instance.getString(R.string.xbox_live_total_achievements_subtitle)
        PERCENT_COMPLETE -> AppContext.instance.getString(R.string.psn_sort_percent_subtitle)
        ALPHABETICAL -> AppContext.instance.getString(R.string.sort_alphabetical_subtitle)
        DATE_PLAYED -> AppContext.instance.getString(R.string.psn_sort_total_last_played_subtitle)
    }

    override fun iconDrawable() = when (this) {
        GAMERSCORE -> R.drawable.ic_gamer_score
        TOTAL_ACHIEVEMENTS -> R.drawable.ic_xbox_live_achievement_trophy
        PERCENT_COMPLETE -> R.drawable.ic_percent_complete
        ALPHABETICAL -> R.drawable.ic_alphabetical
        DATE_PLAYED -> R.drawable.ic_calendar
    }

    companion object {

        /**
         * Both null and unmatched codes fall back to DATE_PLAYED, not GAMERSCORE as in the friend
         * sort type. For example, type(0) gives DATE_PLAYED because codes start at 1, while
         * type(3) gives PERCENT_COMPLETE.
         */
        fun type(value: Int?) = XboxLiveGameSortType.values().firstOrNull { it.value == value } ?: DATE_PLAYED

        @JvmField
        val CREATOR: Parcelable.Creator<XboxLiveGameSortType> = Creator()
    }

    class Creator : Parcelable.Creator<XboxLiveGameSortType> {
        /**
         * Pairs with writeToParcel below. The string must be an exact entry name, or valueOf
         * throws IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): XboxLiveGameSortType {
            return XboxLiveGameSortType.valueOf(parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<XboxLiveGameSortType?> = arrayOfNulls(i)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

}
