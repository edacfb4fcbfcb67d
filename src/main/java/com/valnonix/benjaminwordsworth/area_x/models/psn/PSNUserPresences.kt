/*
 * Wraps the basicPresences list, which stays empty when that key is absent.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.google.gson.annotations.SerializedName

data class PSNUserPresences(
        @SerializedName("basicPresences")
        val presences: List<PSNUserPresence> = listOf()
)
