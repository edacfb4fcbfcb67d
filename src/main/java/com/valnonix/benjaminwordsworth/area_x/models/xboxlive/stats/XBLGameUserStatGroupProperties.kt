package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.stats

import com.google.gson.annotations.SerializedName

/**
 * Defines a model for an individual xbox live game user stat groups properties.
 *
 * @property ordinal The order that the group appears in the response.
 * @property sortOrder The display order of the group.
 * @property displayName The text to use as the header of the stats.
 * @property displayFormat The text to use to format the displayed value.
 * @property displaySemantic The text describing whether the statistic is cumulative.
 */
data class XBLGameUserStatGroupProperties(
        @SerializedName("Ordinal") val ordinal: String?,
        @SerializedName("SortOrder") val sortOrder: String?,
        @SerializedName("DisplayName") val displayName: String?,
        @SerializedName("DisplayFormat") val displayFormat: String?,
        @SerializedName("DisplaySemantic") val displaySemantic: String?)
