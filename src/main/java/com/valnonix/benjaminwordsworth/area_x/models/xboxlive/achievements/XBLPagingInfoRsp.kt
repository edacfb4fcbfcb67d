/*
 * Gson paging metadata, with a continuation token and total record count that are null when
 * absent.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements

import com.google.gson.annotations.SerializedName

data class XBLPagingInfoRsp (
    @SerializedName("continuationToken") val continuationToken: String?,
    @SerializedName("totalRecords") val totalRecords: Int?
)
