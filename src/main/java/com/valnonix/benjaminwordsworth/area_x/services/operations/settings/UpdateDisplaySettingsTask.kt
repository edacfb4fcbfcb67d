/*
 * Uploads a user's display settings and returns the parsed reply. The DisplaySettings go into a
 * UserDisplaySettingsRequest that the dispatcher runs, and the result is decoded with the shared
 * Gson instance into DisplaySettingsRsp and delivered as a Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.settings

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.DisplaySettingsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.settings.UserDisplaySettingsRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings

class UpdateDisplaySettingsTask(val userId: String, val settings: DisplaySettings) : NetworkOperation {

    override fun request(): NetworkRequest {
        return UserDisplaySettingsRequest(userId, settings)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<DisplaySettingsRsp>) -> Unit) {
        dispatcher.execute(request()) { response ->
            if (response?.result != null) {
                handler(try {
                    // Unlike SettingsFetchTask, this passes the result to fromJson without
                    // toString, so which Gson overload runs depends on the result's declared type.
                    Result.success(JsonParser.gson.fromJson(response.result, DisplaySettingsRsp::class.java))
                } catch (e: Exception) {
                    // A parse exception becomes a failure holding its localized message.
                    Result.failure(NetworkError(e.localizedMessage))
                })
            } else {
                // A missing result falls back to the response's error, or to NetworkError(null)
                // for a null response.
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
