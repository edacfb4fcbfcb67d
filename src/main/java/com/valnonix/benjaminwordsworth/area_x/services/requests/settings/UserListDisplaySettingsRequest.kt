/*
 * Builds one request that either reads a user's list display settings or updates one setting. A
 * PATCH to list-display-settings sends the user id, the key as updatedItem and the value as
 * updatedValue. Otherwise it is a GET with the user id in the query string.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.settings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserListDisplaySettingsRequest(userId: String, settingsId: String? = null, settingKey: String? = null, settingValue: String? = null): NetworkRequest {
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var path: String = "list-display-settings"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true

    init {
        // Both key and value must be non-null for an update. If either is missing, the GET branch
        // runs, and settingsId is ignored there too.
        if (settingKey != null && settingValue != null) {
            method = HttpConstants.PatchMethod
            body?.put("id", userId)
            body?.put("updatedItem", settingKey)
            body?.put("updatedValue", settingValue)
            // settingsId is sent only when it is non-null and not empty; otherwise the body has no
            // settingsId key.
            if (settingsId != null && settingsId.isNotEmpty())
                body?.put("settingsId", settingsId)
        } else {
            method = HttpConstants.GetMethod
            path = "list-display-settings?user=$userId"
        }
    }
}
