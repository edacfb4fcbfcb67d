/*
 * Defines the sort options for a list of PSN games, each with a stable integer value, a localized
 * title, an icon and a "sorted by" subtitle for the selection UI. Stored integers come back into
 * constants through type(), which never returns null, while sortOrder sets the order in which the
 * options are shown. Instances are parcelled by constant name, not by the integer. Every string is
 * looked up through AppContext.instance on each call, so that singleton must be ready before any
 * title is read.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * The value integers run 0 to 10 with no gaps or repeats, so type() finds at most one match; keep
 * any new value unique.
 */
enum class PSNGameSortType(override val value: Int): ListItemSelection, Parcelable {

    PERCENT_COMPLETE(0),
    TOTAL_TROPHIES(1),
    PLATINUMED(2),
    TOTAL_GOLD(3),
    TOTAL_SILVER(4),
    TOTAL_BRONZE(5),
    ALPHABETICAL(6),
    RECENTLY_PLAYED(7),
    FIRST_PLAYED(8),
    PLAY_COUNT(9),
    PLAY_DURATION(10);


    /**
     * The when is an expression over the enum, so adding a constant fails to compile until it gets
     * a branch here, in iconDrawable and in sortedByTitle.
     */
    override fun title(): String {
        return when (this) {
            PERCENT_COMPLETE -> AppContext.instance.getString(R.string.psn_sort_percent)
            TOTAL_TROPHIES -> AppContext.instance.getString(R.string.psn_sort_total_trophies)
            PLATINUMED -> AppContext.instance.getString(R.string.psn_sort_platinumed)
            TOTAL_GOLD -> AppContext.instance.getString(R.string.psn_sort_total_gold)
            TOTAL_SILVER -> AppContext.instance.getString(R.string.psn_sort_total_silver)
            TOTAL_BRONZE -> AppContext.instance.getString(R.string.psn_sort_total_bronze)
            ALPHABETICAL -> AppContext.instance.getString(R.string.psn_sort_alphabetical)
            RECENTLY_PLAYED -> AppContext.instance.getString(R.string.psn_sort_recently_played)
            FIRST_PLAYED -> AppContext.instance.getString(R.string.psn_sort_first_played)
            PLAY_COUNT -> AppContext.instance.getString(R.string.psn_sort_play_count)
            PLAY_DURATION -> AppContext.instance.getString(R.string.psn_sort_play_duration)
        }
    }

    /**
     * Several options share an icon: the three medal totals use the same trophy drawable and both
     * date sorts use the calendar, so only the title tells them apart.
     */
    override fun iconDrawable(): Int {
        return when (this) {
            PERCENT_COMPLETE -> R.drawable.ic_percent_complete
            TOTAL_TROPHIES -> R.drawable.ic_psn_trophy_total
            PLATINUMED -> R.drawable.ic_psn_trophy_platinum_flat
            TOTAL_GOLD,
            TOTAL_SILVER,
            TOTAL_BRONZE -> R.drawable.ic_psn_trophy
            ALPHABETICAL -> R.drawable.ic_alphabetical
            RECENTLY_PLAYED,
            FIRST_PLAYED -> R.drawable.ic_calendar
            PLAY_COUNT -> R.drawable.ic_tally
            PLAY_DURATION -> R.drawable.ic_hourglass
        }
    }

    /**
     * Subtitle for the active sort; ALPHABETICAL reads the shared sort_alphabetical_subtitle
     * resource rather than a PSN one.
     */
    val sortedByTitle: String get() {
        return when (this) {
            PERCENT_COMPLETE -> AppContext.instance.getString(R.string.psn_sort_percent_subtitle)
            TOTAL_TROPHIES -> AppContext.instance.getString(R.string.psn_sort_total_trophies_subtitle)
            PLATINUMED -> AppContext.instance.getString(R.string.psn_sort_platinumed_subtitle)
            TOTAL_GOLD -> AppContext.instance.getString(R.string.psn_sort_total_gold_subtitle)
            TOTAL_SILVER -> AppContext.instance.getString(R.string.psn_sort_total_silver_subtitle)
            TOTAL_BRONZE -> AppContext.instance.getString(R.string.psn_sort_total_bronze_subtitle)
            ALPHABETICAL -> AppContext.instance.getString(R.string.sort_alphabetical_subtitle)
            RECENTLY_PLAYED -> AppContext.instance.getString(R.string.psn_sort_total_last_played_subtitle)
            FIRST_PLAYED -> AppContext.instance.getString(R.string.psn_sort_total_first_played_subtitle)
            PLAY_COUNT -> AppContext.instance.getString(R.string.psn_sort_total_play_count_subtitle)
            PLAY_DURATION -> AppContext.instance.getString(R.string.psn_sort_total_play_duration_subtitle)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PSNGameSortType> = Creator()

        // Null or unknown values fall back to RECENTLY_PLAYED
        fun type(value: Int?): PSNGameSortType {
            // Linear scan over values(): type(3) gives TOTAL_GOLD, while type(42) matches nothing
            // and takes the elvis default.
            return value?.let { v -> values().firstOrNull { v == it.value } } ?: RECENTLY_PLAYED
        }

        /**
         * Display order, independent of the value integers; it lists all eleven constants, and a
         * new constant stays hidden here until added.
         */
        val sortOrder: List<PSNGameSortType> = listOf(
            RECENTLY_PLAYED,
            FIRST_PLAYED,
            PERCENT_COMPLETE,
            PLAY_COUNT,
            PLAY_DURATION,
            TOTAL_TROPHIES,
            PLATINUMED,
            TOTAL_GOLD,
            TOTAL_SILVER,
            TOTAL_BRONZE,
            ALPHABETICAL
        )
    }

    override fun describeContents(): Int { return 0 }
    /**
     * Writes the constant name, so createFromParcel's valueOf must see the same name; a null
     * string or an unknown name throws instead of falling back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(name) }
    class Creator: Parcelable.Creator<PSNGameSortType> {
        override fun createFromParcel(parcel: Parcel): PSNGameSortType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PSNGameSortType>(size)
    }
}
