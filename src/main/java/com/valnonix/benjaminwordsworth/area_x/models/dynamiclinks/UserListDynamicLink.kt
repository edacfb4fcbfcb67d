/*
 * Describes a link to one of a user's lists and turns it into the start data for opening that
 * user's profile. It can be filled by Gson from the short JSON keys or built from a raw parameter
 * map. The data getter then maps the list type to a profile start type.
 */
package com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartData
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartType
import com.google.gson.annotations.SerializedName

/**
 * The map constructor turns a missing or non-string id into an empty string, but leaves a missing
 * or non-string lid as null.
 */
data class UserListDynamicLink(
    @SerializedName("id")
    val userId: String?,
    @SerializedName("lid")
    val listId: String?,
    @SerializedName("ty")
    val listTypeInt: Int?,
    @SerializedName("p")
    val platformInt: Int?
) {

    // Numeric values may arrive either as Int or as Double
    constructor(data: Map<String, Any>): this(
        data["id"] as? String ?: "",
        data["lid"] as? String,
        if (data["ty"] is Int) data["ty"] as Int else (data["ty"] as? Double)?.toInt(),
        if (data["p"] is Int) data["p"] as Int else (data["p"] as? Double)?.toInt()
    )

    /**
     * Computed once when the object is built, unlike platform and data, which are recomputed on
     * every read.
     */
    val listType: UserListType? = UserListType.type(listTypeInt)
    val platform: PlatformType get() = PlatformType.platform(platformInt)
    /**
     * A null userId becomes an empty string in every branch, and a null or any other listType
     * falls to the else branch.
     */
    val data: UserProfileStartData get() {
        return when(listType) {
            // Collection and completed lists carry the link's platform, while custom and every
            // other list type use PlatformType.NONE.
            UserListType.COLLECTION -> UserProfileStartData(
                UserProfileStartType.COLLECTION,
                userId ?: "",
                listId,
                platform,
                UserListType.COLLECTION,
                null,
                null
            )
            UserListType.COMPLETED -> UserProfileStartData(
                UserProfileStartType.COMPLETED_GAMES,
                userId ?: "",
                listId,
                platform,
                UserListType.COMPLETED,
                null,
                null
            )
            UserListType.CUSTOM -> UserProfileStartData(
                UserProfileStartType.CUSTOM_LIST,
                userId ?: "",
                listId,
                PlatformType.NONE,
                UserListType.CUSTOM,
                null,
                null
            )
            else -> UserProfileStartData(
                UserProfileStartType.LIST,
                userId ?: "",
                listId,
                PlatformType.NONE,
                listType,
                null,
                null
            )
        }
    }

}
