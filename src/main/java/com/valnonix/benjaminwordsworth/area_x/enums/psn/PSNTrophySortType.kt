/*
 * Defines the sort orders offered for a trophy list as ListItemSelection entries, each carrying a
 * numeric value, a menu title, a subtitle for the active sort and an icon. Entries travel through
 * a Parcel by name: writeToParcel writes name and CREATOR restores it with valueOf. Renaming an
 * entry therefore breaks restoring parcels written under the old name, while reordering entries
 * does not. The companion type function goes the other way, from a stored integer to an entry.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * value equals the declaration position, and type relies on this when it indexes values().
 */
enum class PSNTrophySortType(override val value: Int) : ListItemSelection
{
    STANDARD(0),
    RARITY(1),
    EARNED_RECENT(2),
    EARNED_FIRST(3),
    ALPHABETICAL(4),
    COMMON(5);

    // Subtitle text, read from different string resources than title().
    val sortedByTitle: String
        get() = when (this)
        {
            STANDARD      -> AppContext.instance.getString(R.string.psn_games_sort_standard_subtitle)
            ALPHABETICAL  -> AppContext.instance.getString(R.string.sort_alphabetical_subtitle)
            EARNED_RECENT -> AppContext.instance.getString(R.string.psn_games_sort_recent_subtitle)
            EARNED_FIRST  -> AppContext.instance.getString(R.string.psn_games_sort_first_subtitle)
            RARITY        -> AppContext.instance.getString(R.string.psn_games_sort_rarity_subtitle)
            COMMON        -> AppContext.instance.getString(R.string.psn_games_sort_common_subtitle)
        }

    companion object
    {
        // Indexes values() by value, so 2 gives EARNED_RECENT, while null or any value from 6 up
        // returns default.
        fun type(value: Int?, default: PSNTrophySortType = STANDARD): PSNTrophySortType
        {
            return if (value != null && values().size > value)
                values()[value]
            else default
        }

        @JvmField val CREATOR: Parcelable.Creator<PSNTrophySortType> = object : Parcelable.Creator<PSNTrophySortType> {
            override fun createFromParcel(parcel: Parcel): PSNTrophySortType
            {
                // The !! throws if the parcel holds no string, and valueOf throws
                // IllegalArgumentException for a name that no entry has.
                return PSNTrophySortType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PSNTrophySortType?>
            {
                return arrayOfNulls<PSNTrophySortType>(size)
            }
        }
    }

    override fun title(): String
    {
        return when (this)
        {
            STANDARD      -> AppContext.instance.getString(R.string.psn_trophy_sort_standard)
            ALPHABETICAL  -> AppContext.instance.getString(R.string.psn_sort_alphabetical)
            EARNED_RECENT -> AppContext.instance.getString(R.string.psn_trophy_sort_earned_recent)
            EARNED_FIRST  -> AppContext.instance.getString(R.string.psn_trophy_sort_earned_first)
            RARITY        -> AppContext.instance.getString(R.string.psn_trophy_sort_rarity)
            COMMON        -> AppContext.instance.getString(R.string.psn_sort_common)
        }
    }

    // Icons are shared: both earned-date sorts use the calendar icon, and RARITY and COMMON both
    // use the rarity icon.
    override fun iconDrawable(): Int
    {
        return when (this)
        {
            STANDARD                   -> R.drawable.ic_reorder
            ALPHABETICAL               -> R.drawable.ic_alphabetical
            EARNED_RECENT, EARNED_FIRST-> R.drawable.ic_calendar
            RARITY, COMMON             -> R.drawable.ic_rarity
        }
    }

    // Returns 0 because the parcel holds only the name string and no file descriptors.
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(this.name)
    }
}
