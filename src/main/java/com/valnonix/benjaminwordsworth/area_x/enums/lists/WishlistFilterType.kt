/*
 * Wishlist filter choices that supply ListItemSelection with a code, a localized title and an
 * icon, and that can be passed through a Parcel. Parcelling writes only the constant's name, and
 * CREATOR reads it back with valueOf, so renaming a constant breaks restoring data written under
 * the old name.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class WishlistFilterType(override val value: Int): ListItemSelection {
    ALL(0),
    UPCOMING(1),
    OUT(2);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishlistFilterType> = Creator()

        /**
         * Returns null, not a default, for a null or unknown code.
         */
        fun type(value: Int?): WishlistFilterType? {
            return values().firstOrNull {
                value != null && it.value == value
            }
        }
    }

    class Creator : Parcelable.Creator<WishlistFilterType> {
        /**
         * The string must be a name written by writeToParcel: a null throws from !!, and an
         * unknown name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): WishlistFilterType {
            return WishlistFilterType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WishlistFilterType?> {
            return arrayOfNulls(size)
        }
    }

    override fun title(): String = when (this) {
        ALL -> AppContext.instance.getString(R.string.wishlist_sub_menu_item_all)
        UPCOMING -> AppContext.instance.getString(R.string.wishlist_sub_menu_item_upcoming)
        OUT -> AppContext.instance.getString(R.string.wishlist_sub_menu_item_out)
    }

    override fun iconDrawable(): Int = when (this) {
        ALL -> R.drawable.ic_wishlist_filter_all
        UPCOMING -> R.drawable.ic_wishlist_filter_upcoming
        OUT -> R.drawable.ic_wishlist_filter_released
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }
}
