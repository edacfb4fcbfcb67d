/*
 * Sends one list-display setting for a user to the server, as a key/value pair, and delivers the
 * parsed reply as a Result. request() builds the request and execute hands it to the dispatcher.
 * The callback parses the result with the shared Gson instance into ListDisplaySettingsRsp. The
 * failure handling matches the notification-settings task: a parse error becomes a NetworkError
 * with the exception message, and a missing result passes on the dispatcher's error or an empty
 * NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.settings

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.ListDisplaySettingsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.settings.UserListDisplaySettingsRequest

class UpdateUserListDisplaySettingsTask(val userId: String, val settingsId: String, val settingKey: String, val settingValue: String): NetworkOperation {
    override fun request(): NetworkRequest = UserListDisplaySettingsRequest(
        userId = userId,
        settingKey = settingKey,
        settingValue = settingValue,
        settingsId = if (settingsId.isNotEmpty()) settingsId else null
    )


    fun execute(dispatcher: NetworkDispatcher, handler: (Result<ListDisplaySettingsRsp>) -> Unit) {
        dispatcher.execute(request()) { it ->
            if (it?.result != null) {
                try {
                    val settings = JsonParser.gson.fromJson(it.result.toString(), ListDisplaySettingsRsp::class.java)
                    handler(Result.success(settings))
                } catch (e: Exception) {
                    // Any exception thrown while parsing is reported as a failure. The response is
                    // never left without a call to the handler.
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // The dispatcher's error is preferred. A NetworkError(null) is used when the
                // callback value itself is null.
                handler(Result.failure(it?.error ?: NetworkError(null)))
            }
        }
    }
}
