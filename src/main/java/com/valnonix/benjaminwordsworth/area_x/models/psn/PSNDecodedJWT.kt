/*
 * Gson fills these two nullable account identifiers from the JSON keys account_id and
 * account_uuid.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNDecodedJWT(
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("account_uuid") val accountUUID: String?
)
