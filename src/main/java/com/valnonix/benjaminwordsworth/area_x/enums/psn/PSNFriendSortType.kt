/*
 * Defines sort orders for friends, each with an integer code, a localized title, a subtitle and an
 * icon, implementing ListItemSelection. Constants are parcelled by name and restored with valueOf,
 * so it is the name, not the integer code, that must stay stable across the round trip. type()
 * turns a stored code back into a constant and defaults to LEVEL.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class PSNFriendSortType (override val value: Int) : ListItemSelection {
    LEVEL(0),
    TOTAL_TROPHIES(1),
    TOTAL_PLATINUM(2),
    TOTAL_GOLD(3),
    TOTAL_SILVER(4),
    TOTAL_BRONZE(5),
    ALPHABETICAL(6);

    override fun title(): String {
        return when (this) {
            LEVEL -> AppContext.instance.getString(R.string.psn_friend_sort_trophy_level)
            TOTAL_TROPHIES -> AppContext.instance.getString(R.string.psn_friend_sort_total_trophies)
            TOTAL_PLATINUM -> AppContext.instance.getString(R.string.psn_friend_sort_total_platinum)
            TOTAL_GOLD -> AppContext.instance.getString(R.string.psn_friend_sort_total_gold)
            TOTAL_SILVER -> AppContext.instance.getString(R.string.psn_friend_sort_total_silver)
            TOTAL_BRONZE -> AppContext.instance.getString(R.string.psn_friend_sort_total_bronze)
            ALPHABETICAL -> AppContext.instance.getString(R.string.psn_sort_alphabetical)
        }
    }

    /**
     * TOTAL_GOLD, TOTAL_SILVER and TOTAL_BRONZE share one drawable, so only their titles tell them
     * apart.
     */
    override fun iconDrawable(): Int {
        return when (this) {
            LEVEL -> R.drawable.ic_psn_trophy_level_flat
            TOTAL_TROPHIES -> R.drawable.ic_psn_trophy_total
            TOTAL_PLATINUM -> R.drawable.ic_psn_trophy_platinum_flat
            TOTAL_GOLD -> R.drawable.ic_psn_trophy
            TOTAL_SILVER -> R.drawable.ic_psn_trophy
            TOTAL_BRONZE -> R.drawable.ic_psn_trophy
            ALPHABETICAL -> R.drawable.ic_alphabetical
        }
    }

    /**
     * Subtitle text; ALPHABETICAL reuses its title string here, while the other constants have
     * separate subtitle resources.
     */
    val sortedByTitle: String
        get() {
            return when (this) {
                LEVEL -> AppContext.instance.getString(R.string.psn_friend_sort_trophy_level_subtitle)
                TOTAL_TROPHIES ->  AppContext.instance.getString(R.string.psn_sort_total_trophies_subtitle)
                TOTAL_PLATINUM -> AppContext.instance.getString(R.string.psn_friend_sort_total_platinum_subtitle)
                TOTAL_GOLD ->  AppContext.instance.getString(R.string.psn_sort_total_gold_subtitle)
                TOTAL_SILVER ->  AppContext.instance.getString(R.string.psn_sort_total_silver_subtitle)
                TOTAL_BRONZE ->  AppContext.instance.getString(R.string.psn_sort_total_bronze_subtitle)
                ALPHABETICAL -> AppContext.instance.getString(R.string.psn_sort_alphabetical)
            }
        }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written, and flags are ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PSNFriendSortType> = object :
            Parcelable.Creator<PSNFriendSortType> {
            override fun createFromParcel(parcel: Parcel): PSNFriendSortType {
                // The non-null assertion throws if no string is read at this position, and valueOf
                // throws IllegalArgumentException for an unknown name.
                return valueOf(parcel.readString()!!)
            }

            // Required by the Parcelable contract for typed arrays; every entry starts as null.
            override fun newArray(size: Int): Array<PSNFriendSortType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null or unmatched code falls back to LEVEL, e.g. type(9) returns LEVEL while type(3)
         * returns TOTAL_GOLD.
         */
        fun type(value: Int?) : PSNFriendSortType {
            return if (value == null) {
                LEVEL
            } else {
                values()
                    .firstOrNull { it.value == value }
                    ?: LEVEL
            }
        }
    }
}
