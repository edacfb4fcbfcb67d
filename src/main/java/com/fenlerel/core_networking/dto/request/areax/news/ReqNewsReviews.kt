/*
 * Request body for news reviews, serialized by Moshi under the @Json key names.
 */
package com.fenlerel.core_networking.dto.request.areax.news

import com.squareup.moshi.Json

/**
 * Unlike ReqNewsArticles, there is no pageSize or direction, only a timestamp, the hidden ids and
 * the allNews flag.
 */
data class ReqNewsReviews(
    @Json(name = "timestamp")
    val timestamp: Long,
    @Json(name = "hidden")
    val hiddenItems: List<Int>,
    @Json(name = "allNews")
    val allNews: Boolean
)
