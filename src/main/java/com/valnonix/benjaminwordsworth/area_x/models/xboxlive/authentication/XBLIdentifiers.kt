/*
 * Carries account identity strings that Gson reads from short JSON keys, such as gtg into gamerTag
 * and xid into xuid.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON is left as null.
 */
data class XBLIdentifiers (
    @SerializedName("gtg") val gamerTag: String?,
    @SerializedName("xid") val xuid: String?,
    @SerializedName("uhs") val uhs: String?,
    @SerializedName("agg") val agg: String?,
    @SerializedName("usr") val usr: String?,
    @SerializedName("utr") val utr: String?,
    @SerializedName("prv") val prv: String?
)
