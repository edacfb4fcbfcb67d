/*
 * Wraps a list of survey answers as a network operation whose request is a SurveyAnswerRequest; it
 * defines only request(), so no reply is handled here.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.news

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.news.SurveyAnswerRequest

class AnswerSurveyTask(private val answers: List<String>): NetworkOperation{
    override fun request(): NetworkRequest {
        return SurveyAnswerRequest(answers)
    }

}
