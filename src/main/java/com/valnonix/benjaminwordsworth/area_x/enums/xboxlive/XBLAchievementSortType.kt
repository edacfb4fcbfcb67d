/*
 * Defines the ways an Xbox achievement list can be sorted and gives each one a menu title, a
 * subtitle for the active sort, an icon and whether unlock dates are shown. It implements
 * ListItemSelection so it can appear in selection lists, and Parcelable so a choice can travel in
 * a Parcel. Parcels carry the constant name, which createFromParcel turns back into a constant
 * with valueOf. Two lookups rebuild a constant from an Int: type() by position with STANDARD as
 * the default, and typeForAchievementCollection() by value with EARNED_RECENT as the default.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * The sort types of an achievement
 */
enum class XBLAchievementSortType(override val value: Int) : ListItemSelection, Parcelable {
    /**
     * Keep each value equal to its position. type() indexes values() by position, while
     * typeForAchievementCollection() matches value.
     */
    STANDARD(0),
    RARITY(1),
    EARNED_RECENT(2),
    EARNED_FIRST(3),
    ALPHABETICAL(4),
    COMMON(5);


    override fun title(): String {
        return when (this) {
            STANDARD -> AppContext.instance.getString(R.string.psn_trophy_sort_standard)
            RARITY -> AppContext.instance.getString(R.string.psn_trophy_sort_rarity)
            EARNED_RECENT -> AppContext.instance.getString(R.string.psn_trophy_sort_earned_recent)
            EARNED_FIRST -> AppContext.instance.getString(R.string.psn_trophy_sort_earned_first)
            ALPHABETICAL -> AppContext.instance.getString(R.string.psn_sort_alphabetical)
            COMMON -> AppContext.instance.getString(R.string.psn_sort_common)
        }
    }

    /**
     * Subtitle for the current sort; STANDARD reuses its menu title, while the other sorts use
     * separate sorted-by strings.
     */
    fun sortedByTitle(): String {
        return when (this) {
            STANDARD -> AppContext.instance.getString(R.string.psn_trophy_sort_standard)
            RARITY -> AppContext.instance.getString(R.string.xbl_sorted_by_rarity)
            EARNED_RECENT -> AppContext.instance.getString(R.string.xbl_sorted_by_recent)
            EARNED_FIRST -> AppContext.instance.getString(R.string.xbl_sorted_by_first)
            ALPHABETICAL -> AppContext.instance.getString(R.string.sort_alphabetical_subtitle)
            COMMON -> AppContext.instance.getString(R.string.xbl_sorted_by_common)
        }
    }

    /**
     * Returns false only for the two rarity-based sorts, RARITY and COMMON.
     */
    fun displayUnlockedDateInAchievementList(): Boolean {
        return when (this) {
            STANDARD, EARNED_RECENT, EARNED_FIRST, ALPHABETICAL -> true
            RARITY, COMMON -> false
        }
    }

    override fun iconDrawable(): Int {
        return when (this) {
            STANDARD -> R.drawable.ic_reorder
            RARITY, COMMON -> R.drawable.ic_rarity
            EARNED_RECENT, EARNED_FIRST -> R.drawable.ic_calendar
            ALPHABETICAL -> R.drawable.ic_alphabetical
        }
    }

    companion object {
        fun type(value: Int?): XBLAchievementSortType {
            if (value != null) {
                // For example, 3 gives EARNED_FIRST, while 6 or higher falls back to STANDARD.
                return if (values().size > value) {
                    values()[value]
                } else {
                    STANDARD
                }
            }
            return STANDARD
        }

        /**
         * Matches on value instead. A null or unmatched value defaults to EARNED_RECENT
         * rather than STANDARD.
         */
        fun typeForAchievementCollection(value: Int?): XBLAchievementSortType {
            return values().find { it.value == value } ?: EARNED_RECENT
        }

        @JvmField
        val CREATOR: Parcelable.Creator<XBLAchievementSortType> =
            object : Parcelable.Creator<XBLAchievementSortType> {
                // Reads back the constant name that writeToParcel wrote; valueOf throws if the
                // name matches no constant.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<XBLAchievementSortType?> = arrayOfNulls(size)
            }
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }
}
