/*
 * Wraps a stored list row (ListData, embedded) together with its optional display config, which
 * Room loads from the related table by matching the config's listId to the row's id. Read-only
 * properties pass through to the row, and the display and order types fall back to defaults when
 * unset. json() builds the map written out for a list, and iconResource() picks the icon to show.
 * The parcel format is the row, then an int presence flag, then the config only when that flag is
 * 1, and createFromParcel reads back in that same order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import androidx.room.Ignore
import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListOrderType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.putIfNotNull

data class UserList(@Embedded val data: ListData,
                    @Relation(parentColumn = "id", entityColumn = "listId") val config: ListDisplayConfig?) : Parcelable {

    @Ignore constructor(
        userId: String
    ) : this(
        ListData(userId),
        ListDisplayConfig("", userId, "")
    )

    val id get() = this.data.id
    val name get() = this.data.name
    val gameIds get() = this.data.gameIds()
    val gameIdsString get() = this.data.gameIds
    val type get() = this.data.listType
    val isCustom get() = this.type == UserListType.CUSTOM
    /**
     * An unset display type shows as LIST, and an unset order type counts as CUSTOM.
     */
    val display get() = this.data.displayType ?: ListDisplayType.LIST
    val orderType get() = this.data.orderType ?: ListOrderType.CUSTOM
    val ranked get() = this.data.ranked
    val description get() = this.data.description
    val iconType: ListIconType get() = this.data.iconType

    /**
     * The id is left out while it is empty, so an unsaved list sends no id key.
     */
    fun json(): Map<String, Any> = hashMapOf<String, Any>().also {
        if (this.data.id.isNotEmpty()) {
            it.putIfNotNull("id", this.data.id)
        }
        it.putIfNotNull("name", this.data.name)
        it.putIfNotNull("games", this.data.gameIds)
        it.putIfNotNull("isPublic", this.data.isPublic)
        // The icon is stored by enum ordinal, so reordering ListIconType constants changes what
        // saved values mean.
        it.putIfNotNull("icon", this.data.iconType.ordinal)
        it.putIfNotNull("userId", this.data.userId)
        it.putIfNotNull("layout", this.data.layout.value)
        it.putIfNotNull("displayType", this.data.displayType?.value)
        it.putIfNotNull("orderType", this.data.orderType?.value)
        // ranked goes in directly rather than through putIfNotNull, so the key is always present.
        it["ranked"] = this.data.ranked
        it.putIfNotNull("listDescription", this.data.description)
    }

    /**
     * Custom lists show the icon the user picked, and built-in list types show their type's colour
     * icon.
     */
    fun iconResource() : Int? {
        if (this.type == UserListType.CUSTOM) {
            return this.data.iconType.iconResourceId()
        }

        return this.type.iconResourceColor()
    }

    /**
     * Built-in lists use their type's numeric value as text.
     */
    fun hardCodedIntegerId() : String {
        if (this.type != UserListType.CUSTOM) {
            return this.type.value.toString()
        }

        // All custom lists share the same placeholder id
        return "-1000"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.data.writeToParcel(dest, flags)
        // Presence flag for the optional config
        if (this.config == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.config.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserList> {
        /**
         * Reads the row first and then the flag, matching the order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): UserList {
            return UserList(
                ListData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ListDisplayConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserList?> {
            return arrayOfNulls(size)
        }
    }

}
