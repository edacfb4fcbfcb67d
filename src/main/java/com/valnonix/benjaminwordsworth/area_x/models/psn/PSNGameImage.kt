/*
 * Gson model for one media image, holding its url and type.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

class PSNGameImage(
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: String?
)
