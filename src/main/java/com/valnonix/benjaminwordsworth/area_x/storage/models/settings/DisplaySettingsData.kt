/*
 * Holds one row of the displaysettings Room table, keyed by id, with a user's display choices:
 * orderings and hidden-item lists kept as comma-separated strings, theme, font and page ints, and
 * per-service sync flags. It also moves between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.settings

import androidx.room.Ignore
import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme

@Entity(tableName = DisplaySettingsData.TABLE_NAME, primaryKeys = ["id"])
class DisplaySettingsData(
        var id: String,
        var collectionHiddenCsv: String,
        var collectionOrderCsv: String,
        var completedHiddenCsv: String,
        var completedOrderCsv: String,
        var colorSchemeId: Int,
        var fontId: Int,
        var header: Int,
        var hiddenListsCsv: String,
        var hiddenProfileItemsCsv: String,
        var profileItemOrderCsv: String,
        var homePage: Int,
        var hideZeroAchievements: Boolean,
        var hideZeroTrophies: Boolean,
        var listOrderCsv: String,
        var phoneThemeInt: Int,
        var tabletThemeInt: Int,
        var userId: String,
        var syncPsn: Boolean,
        var syncXbl: Boolean,
        var syncSteam: Boolean,
        var hiddenNewsItemsCsv: String,
        var showHiddenPsnTrophies: Boolean
) : Parcelable {
    @Ignore constructor() : this("", "", "", "", "", 1, 1, 1, "", "", "",
            1, false, false, "", AppTheme.DARK.value,
            AppTheme.DARK.value, "", true, true, true, "", false)

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a field added to one must go
     * at the same position in the other. Booleans come back true for any nonzero int, and a null
     * string read makes the !! throw.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString()!!,
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(collectionHiddenCsv)
        dest.writeString(collectionOrderCsv)
        dest.writeString(completedHiddenCsv)
        dest.writeString(completedOrderCsv)
        dest.writeInt(colorSchemeId)
        dest.writeInt(fontId)
        dest.writeInt(header)
        dest.writeString(hiddenListsCsv)
        dest.writeString(hiddenProfileItemsCsv)
        dest.writeString(profileItemOrderCsv)
        dest.writeInt(homePage)
        // Booleans are stored as 1 or 0. For example, hideZeroAchievements set to true writes 1,
        // which the Parcel constructor turns back into true.
        dest.writeInt((if (hideZeroAchievements) 1 else 0))
        dest.writeInt((if (hideZeroTrophies) 1 else 0))
        dest.writeString(listOrderCsv)
        dest.writeInt(phoneThemeInt)
        dest.writeInt(tabletThemeInt)
        dest.writeString(userId)
        dest.writeInt((if (syncPsn) 1 else 0))
        dest.writeInt((if (syncXbl) 1 else 0))
        dest.writeInt((if (syncSteam) 1 else 0))
        dest.writeString(hiddenNewsItemsCsv)
        dest.writeInt((if (showHiddenPsnTrophies) 1 else 0))
    }

    companion object {
        const val TABLE_NAME = "displaysettings"

        /**
         * Android needs this static field to rebuild instances; newArray returns an array of nulls
         * of the requested size.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DisplaySettingsData> = object : Parcelable.Creator<DisplaySettingsData> {
            override fun createFromParcel(source: Parcel) = DisplaySettingsData(source)
            override fun newArray(size: Int) = arrayOfNulls<DisplaySettingsData?>(size)
        }
    }
}
