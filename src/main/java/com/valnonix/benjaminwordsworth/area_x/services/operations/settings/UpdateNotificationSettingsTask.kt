/*
 * Sends one user's notification settings to the server and delivers the server's reply to a
 * callback as a typed Result. request() builds the outgoing request from the constructor fields,
 * and execute hands that request to the dispatcher. In the dispatcher's callback, the raw result
 * is parsed with the shared Gson instance into NotificationSettingsRsp. Both a missing result and
 * a parse exception reach the handler as a failure carrying a NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.settings

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.NotificationSettingsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.settings.UserNotificationSettingsRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings

class UpdateNotificationSettingsTask(val userId: String, val settings: NotificationSettings): NetworkOperation {
    /**
     * A new request object is built on every call from the same userId and settings.
     */
    override fun request(): NetworkRequest = UserNotificationSettingsRequest(
        userId = userId,
        settings = settings
    )

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<NotificationSettingsRsp>) -> Unit) {
        dispatcher.execute(request()) { it ->
            if (it?.result != null) {
                try {
                    // The result is turned into text with toString() before parsing, so what Gson
                    // reads is its string form.
                    val notificationSettings = JsonParser.gson.fromJson(it.result.toString(), NotificationSettingsRsp::class.java)
                    handler(Result.success(notificationSettings))
                } catch (e: Exception) {
                    // The localized message can be null, which gives a NetworkError with no text.
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // The dispatcher's own error is passed on when there is one; otherwise a
                // NetworkError with a null message covers a null callback value.
                handler(Result.failure(it?.error ?: NetworkError(null)))
            }
        }
    }
}
