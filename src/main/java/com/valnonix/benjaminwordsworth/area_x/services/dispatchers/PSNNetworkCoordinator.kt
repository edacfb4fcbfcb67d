/*
 * Sends PSN requests through Fuel, treating each request's path as the complete URL and sending
 * only the request's own headers. execute picks POST or GET, blocks on join until the call
 * finishes, and hands the outcome to processResponse. processResponse reports the body string or
 * null through the caller's completion. A 401 failure sends control to refreshToken, and when that
 * reports true, the same request and completion run again through execute.
 */
package com.valnonix.benjaminwordsworth.area_x.services.dispatchers

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthService
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironment
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class PSNNetworkCoordinator(val authService: PSNAuthService) : NetworkDispatcher {

    override val environment: NetworkEnvironment = NetworkEnvironment("PSN","", null)

    override fun execute(request: NetworkRequest, completion: (NetworkResponse?) -> Unit) {

        // Null headers on the request become an empty map, so header() always receives a map.
        val headers = combinedHeaders(request)

        // Only POST and GET are sent, and any other method returns without a request or a
        // completion call.
        if (request.method == HttpConstants.PostMethod) {
            request.path.httpPost()
                    .header(headers)
                    .body(request.bodyJson ?: "")
                    .responseString { httpRequest, response, result ->
                        processResponse(request, response, result, completion)
                    }
                    .join()
        }

        else if (request.method == HttpConstants.GetMethod) {
            request.path.httpGet()
                    .header(headers)
                    .responseString { httpRequest, response, result ->
                        processResponse(request, response, result, completion)
                    }
                    .join()
        }
    }

    override fun executeImageDownload(request: NetworkImageRequest, completion: (Bitmap?) -> Unit) {

    }

    override fun executeImageUpload(request: NetworkImageRequest, completion: (NetworkResponse?) -> Unit) {

    }

    private fun processResponse(request: NetworkRequest,
                                response: Response,
                                result: Result<String, FuelError>,
                                completion: (NetworkResponse?) -> Unit) {
        result.let {
            when(it) {
                is Result.Failure -> {
                    // Only status 401 takes the refresh path, and every other failure yields null.
                    if (shouldRefreshToken(response)) {
                        refreshToken { success: Boolean ->
                            if (success) {
                                // The retry reuses the original request and completion, so the
                                // caller's callback receives the retried result.
                                execute(request, completion)
                            }
                            else {
                                completion(null)
                            }
                        }
                    }
                    else {
                        completion(null)
                    }
                }

                is Result.Success -> {
                    val responseJson = it.get()

                    // The raw body string goes into the first NetworkResponse argument, and the
                    // other two are left null.
                    return completion(NetworkResponse(responseJson, null, null))
                }
            }
        }
    }
    private fun shouldRefreshToken(response: Response) : Boolean {
        return response.statusCode == 401 //Not authorized response code
    }

    private fun refreshToken(completion: (Boolean) -> Unit) {

    }

    private fun combinedHeaders(request: NetworkRequest) : HashMap<String,String> {
        return request.headers?: HashMap()
    }
}
