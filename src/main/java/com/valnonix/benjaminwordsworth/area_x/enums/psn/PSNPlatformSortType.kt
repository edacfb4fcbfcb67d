/*
 * Defines the platform filter for PSN lists, mapping each constant onto a PlatformType that
 * supplies its title and icon, plus a store icon for three consoles. Constants are found from a
 * stored integer or from a platform name string, both returning null when nothing matches, and are
 * parcelled by name like the game sort type.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection

enum class PSNPlatformSortType (override val value: Int): ListItemSelection, Parcelable {

    ALL(0),
    PS3(1),
    PS4(2),
    PS5(3),
    VITA(4);


    override fun title(): String {
        return getPlatform().title()
    }

    override fun iconDrawable(): Int {
        return getPlatform().iconDrawable()
    }

    fun getPlatform(): PlatformType {
        return when (this) {
            ALL -> PlatformType.ALL
            PS3 -> PlatformType.PS3
            PS4 -> PlatformType.PS4
            PS5 -> PlatformType.PS5
            VITA -> PlatformType.VITA
        }
    }

    /**
     * -1 means there is no store icon for ALL and VITA, so callers must check for it before using
     * the result as a drawable resource.
     */
    fun getStoreIcon(): Int {
        return when (this) {
            PS3 -> R.drawable.ps3_platform_store_icon_dark
            PS4 -> R.drawable.ps4_platform_store_icon_dark
            PS5 -> R.drawable.ps5_platform_store_icon_dark
            ALL, VITA -> -1
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(name) }
    class Creator: Parcelable.Creator<PSNPlatformSortType> {
        override fun createFromParcel(parcel: Parcel): PSNPlatformSortType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PSNPlatformSortType>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PSNPlatformSortType> = Creator()

        fun type(value: Int): PSNPlatformSortType? { return values().firstOrNull { value == it.value } }
        /**
         * Matches case-insensitively, so "PS4" and "ps4" both give PS4 and "PSVita" gives VITA; no
         * string maps to ALL, so "all" returns null.
         */
        fun type(value: String): PSNPlatformSortType? {
            return when (value.lowercase()) {
                "ps3" -> PS3
                "ps4" -> PS4
                "ps5" -> PS5
                "psvita", "vita" -> VITA
                else -> null
            }
        }
    }
}
