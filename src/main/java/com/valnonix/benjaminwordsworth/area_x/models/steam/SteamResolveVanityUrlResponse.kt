/*
 * Resolve-vanity reply holding the resolved user under JSON key "response".
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.google.gson.annotations.SerializedName

data class SteamResolveVanityUrlResponse(
    @SerializedName("response")
    val response: SteamResolveVanityUrlUser
)
