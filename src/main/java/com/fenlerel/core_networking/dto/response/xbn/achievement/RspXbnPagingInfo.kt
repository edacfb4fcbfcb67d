/*
 * Moshi reads a paging block: a continuation token string and an integer totalRecords, each null
 * when missing.
 */
package com.fenlerel.core_networking.dto.response.xbn.achievement

import com.squareup.moshi.Json

data class RspXbnPagingInfo(
    @Json(name = "continuationToken")
    val continuationToken: String?,
    @Json(name = "totalRecords")
    val totalRecords: Int?,
)
