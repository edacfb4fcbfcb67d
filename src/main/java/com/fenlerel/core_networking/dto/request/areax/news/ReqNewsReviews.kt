package com.fenlerel.core_networking.dto.request.areax.news

import com.squareup.moshi.Json

data class ReqNewsReviews(
    @field:Json(name = "timestamp")
    val timestamp: Long,
    @field:Json(name = "hidden")
    val hiddenItems: List<Int>,
    @field:Json(name = "allNews")
    val allNews: Boolean
)
