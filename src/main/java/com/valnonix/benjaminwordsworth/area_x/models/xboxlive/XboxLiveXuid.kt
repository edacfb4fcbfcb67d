/*
 * Gson model carrying only a user's xuid, null when the JSON lacks it.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.google.gson.annotations.SerializedName

data class XboxLiveXuid (
    @SerializedName("xuid") val xuid: String?
)
