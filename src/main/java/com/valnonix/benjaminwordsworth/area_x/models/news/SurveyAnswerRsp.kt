/*
 * Maps one survey answer from JSON through Gson, keeping the raw answer type number and exposing
 * it as a SurveyType.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.enums.news.SurveyType
import com.google.gson.annotations.SerializedName

class SurveyAnswerRsp (
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("answerType")
    val answerTypeInt: Int?,
    @SerializedName("count")
    var count: Int?,
    @SerializedName("surveyId")
    val surveyId: String?,
    @SerializedName("objectId")
    val objectId: String?,
    @SerializedName("position")
    val position: Int,
) {
    /**
     * Computed on each read, so it follows answerTypeInt, and a null number goes straight to
     * SurveyType.type.
     */
    val type: SurveyType
        get() = SurveyType.type(answerTypeInt)
}
