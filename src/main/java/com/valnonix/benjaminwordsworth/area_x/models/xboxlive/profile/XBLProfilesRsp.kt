package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.profile

import com.google.gson.annotations.SerializedName

/**
 * Defines an xbox live user profiles response
 * @property users A list of xbox live profiles returned in the response.
 */
data class XBLProfilesRsp(
        @SerializedName("profileUsers") val users: List<XBLProfileRsp>?)
