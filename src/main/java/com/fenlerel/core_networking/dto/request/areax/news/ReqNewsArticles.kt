package com.fenlerel.core_networking.dto.request.areax.news

import com.squareup.moshi.Json

data class ReqNewsArticles(
    @field:Json(name = "pageSize")
    val pageSize: Int,
    @field:Json(name = "direction")
    val direction: Int,
    @field:Json(name = "lastDate")
    val currentTimestamp: Long,
    @field:Json(name = "hidden")
    val hiddenItems: List<Int>,
    @field:Json(name = "allNews")
    val allNews: Boolean
)
