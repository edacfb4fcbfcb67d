/*
 * Describes an authenticated POST to the user-device path whose body is built from a UserDevice;
 * parameters and headers stay empty and bodyJson stays null.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.device

import com.valnonix.benjaminwordsworth.area_x.managers.serializeToMap
import com.valnonix.benjaminwordsworth.area_x.models.user.device.UserDevice
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class DeviceRequest(device: UserDevice) : NetworkRequest {
    override var path = "user-device"
    override var method = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var retryCount = 0
    override var bodyJson: String? = null
    override var authRequest = true

    init {
        // Replaces the empty default body with a new HashMap copied from the serialized device
        // map, so later edits to body leave the map from serializeToMap untouched.
        body = HashMap(device.serializeToMap())
    }

}
