/*
 * Requests the trophy summary for one account id and hands the parsed PSNTrophySummary to a
 * completion.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophySummary
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies.PSNTrophySummaryRequest

class PSNTrophySummaryTask(val accountId: String) : NetworkOperation {

    override fun request(): NetworkRequest {
        // A new request object is built on every call.
        return PSNTrophySummaryRequest(accountId)
    }

    /**
     * Null for a missing response or result and for text that does not parse.
     */
    fun execute(dispatcher: NetworkDispatcher, completion: (PSNTrophySummary?) -> Unit) {
        // parsePSNResult tries the escape-stripped text with a lenient parser first and the raw
        // text second, so replies in either form are accepted.
        dispatcher.execute(request()) { response ->
            completion(response?.result?.let { parsePSNResult(it, PSNTrophySummary::class.java) })
        }
    }
}
