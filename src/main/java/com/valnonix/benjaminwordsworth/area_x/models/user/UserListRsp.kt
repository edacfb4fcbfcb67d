/*
 * Turns a list record parsed from JSON into the stored UserList model. toList converts the numeric
 * icon, layout, display and order codes into enums, fills in defaults for missing fields, and
 * parses the nested config string into a display config.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListOrderType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.orTrue
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.google.gson.annotations.SerializedName

class UserListRsp(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("games")
    var gameIdsString: String?,
    @SerializedName("isPublic")
    var isPublic: Boolean,
    @SerializedName("icon")
    var iconType: Int,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("layout")
    var layoutType: Int,
    @SerializedName("config")
    val configStr: String?,
    @SerializedName("displayType")
    val displayType: Int?,
    @SerializedName("orderType")
    val orderType: Int?,
    @SerializedName("ranked")
    val ranked: Boolean?,
    @SerializedName("listDescription")
    val description: String?,
    @SerializedName("like_count")
    val likeCounter: Int?,
) {
    /**
     * The userId argument, not the userId property read from the response, becomes the owner of
     * the resulting list, and the list type is always CUSTOM.
     */
    fun toList(userId: String): UserList {
        // A null games string becomes empty, and a displayType that is null or matches no enum
        // becomes LIST. Null ranked and likeCounter values go through orTrue and orZero.
        val data = ListData(
            id,
            userId,
            name,
            gameIdsString ?: "",
            ListIconType.icon(iconType),
            isPublic,
            ListLayoutType.layout(layoutType),
            UserListType.CUSTOM,
            ListDisplayType.type(displayType) ?: ListDisplayType.LIST,
            ListOrderType.type(orderType),
            ranked.orTrue(),
            description,
            likeCounter.orZero()
        )
        // This default config is kept when configStr is null or fails to parse, because the catch
        // below leaves it unchanged on any exception.
        var config = ListDisplayConfig(id, userId, id)
        configStr?.let {
            try {
                val configRsp = JsonParser.gson.fromJson(configStr, ListDisplayConfigRsp::class.java)
                config = configRsp.toConfig(id, userId, "")
            } catch (e: Exception) {
            }
        }

        return UserList(data, config)
    }
}
