/*
 * Request body for one page of news articles, serialized by Moshi under the @Json names.
 */
package com.fenlerel.core_networking.dto.request.areax.news

import com.squareup.moshi.Json

/**
 * Moshi writes currentTimestamp under the JSON key lastDate rather than its property name.
 */
data class ReqNewsArticles(
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "direction")
    val direction: Int,
    @Json(name = "lastDate")
    val currentTimestamp: Long,
    @Json(name = "hidden")
    val hiddenItems: List<Int>,
    @Json(name = "allNews")
    val allNews: Boolean
)
