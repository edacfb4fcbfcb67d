/*
 * Describes an authorised POST to "survey-answer" that sends the chosen answer ids under the body
 * key "answers".
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.news

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class SurveyAnswerRequest(answerIds: List<String>): NetworkRequest {
    override var path: String = "survey-answer"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    /**
     * An empty answerIds list goes into the body as it is, as an empty "answers" entry.
     */
    init {
        body?.let {
            it["answers"] = answerIds
        }
    }
}
