/*
 * Gson maps the JSON field user_id onto this nullable userId.
 */
package com.valnonix.benjaminwordsworth.area_x.models.community

import com.google.gson.annotations.SerializedName

data class LikeRsp(
    @SerializedName("user_id")
    val userId: String?
)
