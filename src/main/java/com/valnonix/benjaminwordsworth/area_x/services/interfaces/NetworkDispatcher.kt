/*
 * Executes plain requests, image uploads and image downloads against a configured environment,
 * delivering each outcome to a completion callback that may receive null.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironment
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

interface NetworkDispatcher {
    val environment: NetworkEnvironment

    fun execute(request: NetworkRequest, completion: (NetworkResponse?) -> Unit)
    fun executeImageUpload(request: NetworkImageRequest, completion: (NetworkResponse?) -> Unit)
    fun executeImageDownload(request: NetworkImageRequest, completion: (Bitmap?) -> Unit)
}
