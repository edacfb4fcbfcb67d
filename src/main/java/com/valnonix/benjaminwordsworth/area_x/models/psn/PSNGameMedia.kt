/*
 * Gson model for a title's media block, holding its image list.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNGameMedia(
    @SerializedName("images")
    val images: List<PSNGameImage>?
)
