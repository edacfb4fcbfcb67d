/*
 * Builds one request that either reads or writes a user's notification settings, depending on
 * whether settings are passed. With settings, it is a PATCH to user-notification-settings carrying
 * the user id and settings.json(). Without them, it stays a GET that puts the user id in the query
 * string.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.settings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserNotificationSettingsRequest(userId: String, settings: NotificationSettings? = null): NetworkRequest {
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var path: String = "user-notification-settings"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true

    init {
        // The method is always set in this block, whatever the field default says. The path
        // changes only in the GET branch.
        if (settings != null) {
            method = HttpConstants.PatchMethod
            body?.put("id", userId)
            body?.put("settings", settings.json())
        } else {
            method = HttpConstants.GetMethod
            // For example, userId "u1" gives user-notification-settings?user=u1, with an empty
            // body.
            path = "user-notification-settings?user=$userId"
        }
    }
}
