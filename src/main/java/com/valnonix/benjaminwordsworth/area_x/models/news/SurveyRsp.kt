/*
 * Maps a survey and its answers from JSON, turning the raw survey type number into a SurveyType
 * and summing the answer counts.
 */
package com.valnonix.benjaminwordsworth.area_x.models.news

import com.valnonix.benjaminwordsworth.area_x.enums.news.SurveyType
import com.google.gson.annotations.SerializedName

data class SurveyRsp (
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("endAt")
    val endAt: Double?,
    @SerializedName("startAt")
    val startAt: Double?,
    @SerializedName("surveyType")
    val surveyTypeInt: Int?,
    @SerializedName("multipleChoice")
    val multipleChoice: Boolean?,
    @SerializedName("survey_answer")
    var answers: List<SurveyAnswerRsp>?,
) {

    val type: SurveyType
        get() = SurveyType.type(surveyTypeInt)

    /**
     * A null count adds 0, and a null answer list gives 0. For example, counts 3, null and 5 give
     * 8.
     */
    val totalCount: Int
        get() = this.answers?.sumOf { it.count ?: 0 } ?: 0
}
