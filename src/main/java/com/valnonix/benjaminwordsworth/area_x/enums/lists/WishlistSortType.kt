/*
 * Wishlist sort choices that supply ListItemSelection with a code, a localized title and an icon,
 * plus a separate subtitle describing the active sort. Instances pass through a Parcel as their
 * constant name, so writeToParcel and the companion CREATOR must stay paired, and names must not
 * change while parcelled data may still be restored.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class WishlistSortType(override val value: Int): ListItemSelection {
    MOST_WANTED(1),
    RELEASE_DATE(2),
    PLATFORM(3),
    ALPHABETICAL(4);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishlistSortType> = Creator()

        /**
         * Returns null, not a default, for a null or unknown code, so callers pick their own
         * fallback.
         */
        fun type(value: Int?): WishlistSortType? {
            return values().firstOrNull {
                value != null && it.value == value
            }
        }
    }

    class Creator : Parcelable.Creator<WishlistSortType> {
        override fun createFromParcel(parcel: Parcel): WishlistSortType {
            // Throws if the parcel holds null (through !!) or a name that matches no constant
            // (valueOf throws IllegalArgumentException).
            return WishlistSortType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WishlistSortType?> {
            return arrayOfNulls(size)
        }
    }

    override fun title(): String = when (this) {
        MOST_WANTED -> AppContext.instance.getString(R.string.sort_most_wanted)
        RELEASE_DATE -> AppContext.instance.getString(R.string.sort_release_date)
        PLATFORM -> AppContext.instance.getString(R.string.sort_platform)
        ALPHABETICAL -> AppContext.instance.getString(R.string.sort_alphabetical)
    }

    override fun iconDrawable(): Int = when (this) {
        MOST_WANTED -> R.drawable.ic_rate_star
        RELEASE_DATE -> R.drawable.ic_calendar
        PLATFORM -> R.drawable.ic_database_small
        ALPHABETICAL -> R.drawable.ic_alphabetical
    }

    /**
     * Subtitle text for the chosen sort, resolved separately from title(), which labels the option
     * itself.
     */
    val sortedByTitle: String get() = when (this) {
        MOST_WANTED -> AppContext.instance.getString(R.string.sort_most_wanted_subtitle)
        RELEASE_DATE -> AppContext.instance.getString(R.string.sort_release_date_subtitle)
        PLATFORM -> AppContext.instance.getString(R.string.sort_platform_subtitle)
        ALPHABETICAL -> AppContext.instance.getString(R.string.sort_alphabetical_subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the name rather than the code, so codes and declaration order can change freely, but
     * names must stay stable for createFromParcel to find them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

}
