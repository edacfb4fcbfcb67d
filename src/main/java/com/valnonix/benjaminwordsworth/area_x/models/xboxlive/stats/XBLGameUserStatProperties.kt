package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats

import com.google.gson.annotations.SerializedName

/**
 * Defines additional properties of a game user stat.
 *
 * @property displayName The additional display name specified for the stat.
 */
data class XBLGameUserStatProperties(
        @SerializedName("DisplayName") val displayName: String?)
