/*
 * Adds image download and upload to an operation, sending its request to the dispatcher's image
 * calls only when that request is a NetworkImageRequest.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

interface NetworkImageOperation: NetworkOperation {
    fun imageExecute(dispatcher: NetworkDispatcher, completion: (Bitmap?) -> Unit) =
        request().let {
            // Any other request type completes immediately with null instead of being sent.
            if (it is NetworkImageRequest)
                dispatcher.executeImageDownload(it, completion)
            else completion(null)
        }

    fun imageUploadExecute(dispatcher: NetworkDispatcher, completion: (Boolean) -> Unit) =
        request().let {
            if (it is NetworkImageRequest)
                dispatcher.executeImageUpload(it) { response:NetworkResponse? ->
                    completion(if (response?.result != null) true else false) }
            else completion(false)
        }
}
