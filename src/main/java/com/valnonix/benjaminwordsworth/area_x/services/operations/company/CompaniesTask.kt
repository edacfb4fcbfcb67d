/*
 * Fetches companies for a list of ids. request() wraps the ids in a CompaniesRequest, execute
 * sends it through the dispatcher, and the callback decodes the JSON reply into CompanyRsp values,
 * maps them to Company models and passes the handler either that list or a failure.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.company

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.company.CompanyRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.company.CompaniesRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company

class CompaniesTask(private val companyIds: List<String>): NetworkOperation {
    override fun request(): NetworkRequest {
        // A new request is built on each call from the ids fixed at construction.
        return CompaniesRequest(companyIds)
    }

    fun execute(
            dispatcher: NetworkDispatcher,
            handler: (Result<List<Company>>) -> Unit
    ) {
        dispatcher.execute(request()) { response ->
            response?.result?.let { string ->
                try {
                    val objectArray: MutableList<CompanyRsp> = mutableListOf()
                    // The body must be a JSON array of CompanyRsp objects. A parse error, or any
                    // exception thrown by toCompany, is handled by the catch below.
                    val model = JsonParser.gson.fromJson(string, Array<CompanyRsp>::class.java)
                    objectArray.addAll(model)
                    handler(Result.success(objectArray.map { it.toCompany() }))
                } catch (ex: Exception) {
                    handler(Result.failure(NetworkError(ex.localizedMessage)))
                }
            } ?: kotlin.run {
                // Reached when the response or its result is null. It passes on the response's own
                // error if there is one, or else a NetworkError with a null message.
                handler((Result.failure(response?.error ?: NetworkError(null))))
            }
        }
    }
}
