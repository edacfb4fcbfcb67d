/*
 * Holds one user list as a Room row that can also be passed as a Parcelable. Its game ids are kept
 * in one comma-separated column and split on demand. Enum fields are parcelled by name, and the
 * two nullable enums each carry a presence flag. The field order in writeToParcel must match the
 * read order in CREATOR exactly.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListOrderType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType

@Entity(tableName = ListData.TABLE_NAME, primaryKeys = ["id"])
data class ListData(
    var id: String,
    var userId: String,
    var name: String,
    var gameIds: String,
    var iconType: ListIconType,
    var isPublic: Boolean,
    var layout: ListLayoutType,
    var listType: UserListType,
    var displayType: ListDisplayType?,
    var orderType: ListOrderType?,
    var ranked: Boolean,
    var description: String?,
    var likeCounter: Int
) : Parcelable {
    /**
     * Starts a new list for the given user. It is public, ranked, of custom type and order, shown
     * as a list, with no icon, no description and zero likes.
     */
    constructor(userId: String) : this(
        "",
        userId,
        "",
        "",
        ListIconType.none,
        true,
        ListLayoutType.DEFAULT,
        UserListType.CUSTOM,
        ListDisplayType.LIST,
        ListOrderType.CUSTOM,
        true,
        null,
        0
    )

    /**
     * Splitting "a,,b," gives a, an empty piece, b and another empty piece, and the filter leaves
     * [a, b]. An empty column yields one empty piece, which is filtered out, leaving an empty
     * list.
     */
    fun gameIds() = gameIds.split(",").filter { it.isNotEmpty() }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(gameIds)
        // Enums travel as their names and are restored with valueOf, which throws if the name is
        // not a current constant.
        parcel.writeString(iconType.name)
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeString(layout.name)
        parcel.writeString(listType.name)

        // A nullable enum is written as 0 for null, or as 1 followed by its name. CREATOR reads
        // the flag before deciding whether to read a string.
        if (displayType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(displayType!!.name)
        }

        if (orderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(orderType!!.name)
        }

        parcel.writeInt(if (ranked) 1 else 0)
        // The description may be null, so CREATOR reads it back with readString() and no !!.
        parcel.writeString(description)
        parcel.writeInt(likeCounter)
    }

    companion object {
        const val TABLE_NAME = "listdata"

        @JvmField
        val CREATOR: Parcelable.Creator<ListData> =
            object : Parcelable.Creator<ListData> {
                override fun createFromParcel(parcel: Parcel) =
                    parcel.run {
                        ListData(
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            ListIconType.valueOf(readString()!!),
                            readInt() != 0,
                            ListLayoutType.valueOf(readString()!!),
                            UserListType.valueOf(readString()!!),
                            if (readInt() == 0) null else ListDisplayType.valueOf(readString()!!),
                            if (readInt() != 0) ListOrderType.valueOf(readString()!!) else null,
                            readInt() != 0,
                            readString(),
                            readInt()
                        )
                    }

                override fun newArray(size: Int) = arrayOfNulls<ListData>(size)
            }
    }
}
