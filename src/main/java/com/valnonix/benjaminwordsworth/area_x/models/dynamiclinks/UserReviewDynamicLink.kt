/*
 * Describes a link to a user's game review and converts it to REVIEW profile start data, filled
 * from Gson keys or a raw map.
 */
package com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartData
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartType
import com.google.gson.annotations.SerializedName

data class UserReviewDynamicLink(
    @SerializedName("id")
    val userId: String?,
    @SerializedName("rid")
    val ratingId: String?,
    @SerializedName("gid")
    val gameId: String?,
    @SerializedName("gn")
    val gameName: String?
) {

    /**
     * Only id falls back to an empty string, while rid, gid and gn stay null when they are absent
     * or not strings.
     */
    constructor(data: Map<String, Any>): this(
        data["id"] as? String ?: "",
        data["rid"] as? String,
        data["gid"] as? String,
        data["gn"] as? String
    )

    /**
     * ratingId fills the id slot after userId, and the game id and name fill the last two.
     */
    val data: UserProfileStartData get() = UserProfileStartData(
        UserProfileStartType.REVIEW,
        userId ?: "",
        ratingId,
        PlatformType.NONE,
        null,
        gameId,
        gameName
    )

}
