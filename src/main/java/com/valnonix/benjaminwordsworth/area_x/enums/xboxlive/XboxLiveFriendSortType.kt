/*
 * Defines the two ways a friend list can be sorted. Each entry has a stable integer code, a
 * localized title and subtitle read through AppContext.instance, and an icon resource. type()
 * turns a stored code back into an entry, while Parcel transport writes and reads the entry's name
 * rather than its code.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.xboxlive

import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * XBoxLive friend sort types
 */
enum class XboxLiveFriendSortType constructor(override val value: Int): ListItemSelection {
    GAMERSCORE(0),
    ALPHABETICAL(1);


    override fun title() = when (this) {
        GAMERSCORE -> AppContext.instance.getString(R.string.xbox_live_gamerscore)
        ALPHABETICAL -> AppContext.instance.getString(R.string.psn_sort_alphabetical)
    }

    /**
     * A getter, so the subtitle string is looked up again on every read rather than cached.
     */
    val sortedByTitle: String
        get() = when (this) {
            GAMERSCORE -> AppContext.instance.getString(R.string.xbox_live_gamerscore_subtitle)
            ALPHABETICAL -> AppContext.instance.getString(R.string.sort_alphabetical_subtitle)
        }

    override fun iconDrawable() = when (this) {
        GAMERSCORE -> R.drawable.ic_xbox_gamer_score
        ALPHABETICAL -> R.drawable.ic_alphabetical
    }

    companion object {
        /**
         * A null or unmatched code falls back to GAMERSCORE. For example, type(1) gives
         * ALPHABETICAL, and both type(null) and type(7) give GAMERSCORE.
         */
        fun type(value: Int?): XboxLiveFriendSortType = if (value == null) GAMERSCORE else XboxLiveFriendSortType.values().firstOrNull { it.value == value } ?: GAMERSCORE

        @JvmField
        val CREATOR: Parcelable.Creator<XboxLiveFriendSortType> = Creator()
    }

    class Creator : Parcelable.Creator<XboxLiveFriendSortType> {
        /**
         * This must read the same name that writeToParcel wrote. valueOf throws if the string
         * matches no entry, and !! throws if the string is null.
         */
        override fun createFromParcel(parcel: Parcel): XboxLiveFriendSortType
                = XboxLiveFriendSortType.valueOf(parcel.readString()!!)

        override fun newArray(i: Int): Array<XboxLiveFriendSortType?> = arrayOfNulls(i)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

}
