package com.fenlerel.core_networking.dto.request.areax.settings

import com.squareup.moshi.Json

/**
 * Request to save profile layout json
 */
data class ReqUserProfileLayoutSettings(

    /* Collection json */
    @Json(name = "Collection") val collectionJson: ReqUserProfileLayoutSetting,

    /* Ratings json */
    @Json(name = "Ratings") val ratingsJson: ReqUserProfileLayoutSetting,

    /* Lists json */
    @Json(name = "Lists") val listsJson: ReqUserProfileLayoutSetting,

    /* Completed games json */
    @Json(name = "Completed Games") val completedJson: ReqUserProfileLayoutSetting,

    /* PSN json */
    @Json(name = "PSN") val psnJson: ReqUserProfileLayoutSetting,

    /* Xbox Live json */
    @Json(name = "Xbox Live") val xbnJson: ReqUserProfileLayoutSetting,

    /* Steam json */
    @Json(name = "Steam") val steamJson: ReqUserProfileLayoutSetting,

    /* Statistics json */
    @Json(name = "Statistics") val statisticsJson: ReqUserProfileLayoutSetting
)
