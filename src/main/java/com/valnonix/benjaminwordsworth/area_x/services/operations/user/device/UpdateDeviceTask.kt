/*
 * Wraps a UserDevice in a DeviceRequest; it has no fetch or parse step of its own.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.device

import com.valnonix.benjaminwordsworth.area_x.models.user.device.UserDevice
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.device.DeviceRequest

class UpdateDeviceTask(val device: UserDevice): NetworkOperation {

    override fun request(): NetworkRequest {
        // A new request is made on each call from the device held by the task.
        return DeviceRequest(device)
    }
}
