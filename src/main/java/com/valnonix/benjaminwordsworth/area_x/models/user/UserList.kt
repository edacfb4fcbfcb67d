/*
 * Gson-mapped form of a user list together with helpers around it. toList builds the storage model
 * and fills defaults for missing fields. listType, gameIds, layout and icon decode the raw stored
 * values. json builds a map with a subset of the fields. isCustom and iconResource choose an icon
 * based on the length of the id.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListOrderType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.orTrue
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.extensions.putIfNotNull
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserList(
        @SerializedName("id") val id: String,
        @SerializedName("name") var name: String,
        @SerializedName("games") var gameIdsString: String?,
        @SerializedName("isPublic") var isPublic: Boolean,
        @SerializedName("icon") var iconType: Int,
        @SerializedName("userId") var userId: String,
        @SerializedName("layout") var layoutType: Int,
        @SerializedName("displayType") val displayType: Int?,
        @SerializedName("orderType") val orderType: Int?,
        @SerializedName("ranked") val ranked: Boolean?,
        @SerializedName("listDescription") val description: String?,
        @SerializedName("like_count") val likeCounter: Int?
) : Serializable {

    /**
     * Missing values get defaults: games becomes "", display type becomes LIST, ranked becomes
     * true and likes become 0. The list type is always CUSTOM whatever listType() returns. The
     * userId argument is used instead of the field.
     */
    fun toList(userId: String): com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList {
        val data = ListData(
                this.id,
                userId,
                this.name,
                this.gameIdsString ?: "",
                ListIconType.icon(this.iconType),
                this.isPublic,
                ListLayoutType.layout(this.layoutType),
                UserListType.CUSTOM,
                ListDisplayType.type(this.displayType) ?: ListDisplayType.LIST,
                ListOrderType.type(this.orderType),
                this.ranked.orTrue(),
                this.description,
                this.likeCounter.orZero()
        )
        val displayConfig = ListDisplayConfig(this.id, userId, this.id)
        return com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList(data, displayConfig)
    }

    /**
     * Scans every enum value and compares its listId() with this id. If none match, it falls back
     * to CUSTOM.
     */
    fun listType(): UserListType {
        UserListType.values().forEach {
            if (it.listId() == id) {
                return it
            }
        }
        return UserListType.CUSTOM
    }

    /**
     * Splits on commas without trimming: "a,b" gives [a, b], and "" gives a list holding one empty
     * string. A null string gives an empty list.
     */
    fun gameIds(): ArrayList<String> {
        gameIdsString?.let {
            return ArrayList(it.split(","))
        } ?: return arrayListOf()
    }

    fun layout(): ListLayoutType {
        return ListLayoutType.layout(layoutType)
    }

    fun icon(): ListIconType {
        return ListIconType.icon(iconType)
    }

    /**
     * id is left out when it is empty. displayType, orderType, ranked, description and likeCounter
     * are never written.
     */
    fun json(): HashMap<String, Any> {
        val json = HashMap<String, Any>()
        if (id.isNotEmpty()) {
            json.putIfNotNull("id", id)
        }
        json.putIfNotNull("name", name)
        json.putIfNotNull("games", gameIdsString)
        json.putIfNotNull("isPublic", isPublic)
        json.putIfNotNull("icon", iconType)
        json.putIfNotNull("userId", userId)
        json.putIfNotNull("layout", layoutType)
        return json
    }

    /**
     * Only the length of the id decides this: a 36-character id is custom, while a short id is
     * not.
     */
    fun isCustom(): Boolean {
        return id.length > 30
    }

    /**
     * Custom lists use the resource of their chosen icon; other lists use the colour resource of
     * the type matched by id.
     */
    fun iconResource(): Int? {
        if (isCustom()) {
            return icon().iconResourceId()
        } else {
            return listType().iconResourceColor()
        }
    }
}
