/*
 * Fetches a user's settings by running a UserSettingsRequest through a NetworkDispatcher. The raw
 * result is parsed with the shared Gson instance into SettingsRsp and handed to the caller as a
 * Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.settings

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.SettingsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.settings.UserSettingsRequest

class SettingsFetchTask(val userId: String) : NetworkOperation {

    override fun request(): NetworkRequest {
        return UserSettingsRequest(userId)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<SettingsRsp>) -> Unit) {
        dispatcher.execute(request()) { response ->
            if (response?.result != null) {
                handler(try {
                    Result.success(JsonParser.gson.fromJson(response.result.toString(), SettingsRsp::class.java))
                } catch (e: Exception) {
                    // Any parse exception becomes a failure: a NetworkError carrying the
                    // exception's localized message.
                    Result.failure(NetworkError(e.localizedMessage))
                })
            } else {
                // With no result, the response's own error is passed on, or NetworkError(null) if
                // the response is null or has no error.
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
