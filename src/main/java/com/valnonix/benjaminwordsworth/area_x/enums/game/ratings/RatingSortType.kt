/*
 * Lists the orders a ratings list can be sorted in: by score, by rating date or by release date,
 * each in both directions. Each constant carries a stored integer code, a localized title and an
 * icon for ListItemSelection rows. It travels in parcels by name through writeToParcel and
 * CREATOR.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game.ratings

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class RatingSortType(override val value: Int) : ListItemSelection, Parcelable {
    DESC(0),
    ASC(1),
    RECENT_RATED(2),
    OLDEST_RATED(3),
    RECENT_RELEASE(4),
    OLDEST_RELEASE(5);

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<RatingSortType> {
            // readString()!! and valueOf both throw unless the parcel holds a constant name
            // written by writeToParcel.
            override fun createFromParcel(parcel: Parcel): RatingSortType = valueOf(parcel.readString()!!)
            override fun newArray(size : Int) = arrayOfNulls<RatingSortType>(size)
        }


        /**
         * Both lists hold all six constants in declaration order; the second is typed as
         * ListItemSelection for generic pickers.
         */
        val VALUES = arrayListOf(DESC, ASC, RECENT_RATED, OLDEST_RATED, RECENT_RELEASE, OLDEST_RELEASE)
        val LIST_SELECTION_ITEMS = arrayListOf<ListItemSelection>(DESC, ASC, RECENT_RATED, OLDEST_RATED, RECENT_RELEASE, OLDEST_RELEASE)

        /**
         * Null or unknown codes fall back to DESC, e.g. type(9) gives DESC and type(4) gives
         * RECENT_RELEASE.
         */
        fun type(value: Int?) = values().find {it.value == value} ?: DESC
    }

    override fun title(): String {
        return when(this) {
            DESC -> AppContext.instance.getString(R.string.game_rating_sort_desc)
            ASC -> AppContext.instance.getString(R.string.game_rating_sort_asc)
            RECENT_RATED -> AppContext.instance.getString(R.string.game_rating_sort_rating_recent)
            OLDEST_RATED -> AppContext.instance.getString(R.string.game_rating_sort_rating_oldest)
            RECENT_RELEASE -> AppContext.instance.getString(R.string.game_rating_sort_release_recent)
            OLDEST_RELEASE -> AppContext.instance.getString(R.string.game_rating_sort_release_oldest)
        }
    }

    /**
     * Each date pair shares one icon, so the two directions of a date sort differ only by title.
     */
    override fun iconDrawable(): Int {
        return when(this) {
            DESC -> R.drawable.ic_rating_desc
            ASC -> R.drawable.ic_rating_asc
            RECENT_RATED -> R.drawable.ic_rating_date
            OLDEST_RATED -> R.drawable.ic_rating_date
            RECENT_RELEASE -> R.drawable.ic_rating_release_date
            OLDEST_RELEASE -> R.drawable.ic_rating_release_date
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeString(name) }
}
