/*
 * Gson model for a user's game list along with its owner's username, avatar and tier. getList
 * copies only the list's own fields into a UserList. UserGameList reads username, avatar_id and
 * proTier straight from this response.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.valnonix.benjaminwordsworth.area_x.models.user.UserList
import com.google.gson.annotations.SerializedName

/**
 * The games key arrives as a single string rather than an array. It is stored in gameIdsString and
 * handed on unparsed.
 */
data class UserGameListRsp (
    @SerializedName("username")
    val username: String?,

    @SerializedName("avatar_id")
    val avatar_id: Int?,

    @SerializedName("proTier")
    val proTierInt: Int?,

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    var name: String?,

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

    @SerializedName("displayType")
    val displayType: Int?,

    @SerializedName("orderType")
    val orderType: Int?,

    @SerializedName("ranked")
    val ranked: Boolean?,

    @SerializedName("listDescription")
    val description: String?,

    @SerializedName("like_count")
    val likeCounter: Int?
)
{
    /**
     * Only name and userId get empty-string defaults. Nullable fields such as displayType,
     * orderType, ranked, description and likeCounter reach UserList as null. Each call builds a
     * new UserList, so changes to that result do not alter this response.
     */
    fun getList(): UserList
    {
        val list = UserList(
            this.id,
            this.name ?: "",
            this.gameIdsString,
            this.isPublic,
            this.iconType,
            this.userId ?: "",
            this.layoutType,
            this.displayType,
            this.orderType,
            this.ranked,
            this.description,
            this.likeCounter
        )

        return list
    }
}
