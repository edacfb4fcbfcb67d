/*
 * Sends Steam requests through Fuel by appending each request's path to the Steam environment's
 * base URL. execute chooses POST or GET, merges the environment headers into the request headers,
 * and blocks on join until the call finishes. It then passes the outcome to processResponse. Any
 * failure is reported as null and any success as a NetworkResponse holding the body string, with
 * no retry.
 */
package com.valnonix.benjaminwordsworth.area_x.services.dispatchers

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironments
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

class SteamNetworkCoordinator : NetworkDispatcher {

    override val environment = NetworkEnvironments.steamEnvironment

    override fun execute(request: NetworkRequest, completion: (NetworkResponse?) -> Unit) {

        val headers = combinedHeaders(request)
        // Plain concatenation adds no separator, so the slash between the base URL and the path
        // must come from one of them.
        val urlString = environment.baseUrl + request.path

        // Methods other than POST and GET send nothing and never call completion.
        if (request.method == HttpConstants.PostMethod) {
            urlString.httpPost()
                    .header(headers)
                    .body(request.bodyJson ?: "")
                    .responseString { httpRequest, response, result ->
                        processResponse(request, response, result, completion)
                    }
                    .join()
        }

        else if (request.method == HttpConstants.GetMethod) {
            urlString.httpGet()
                    .header(headers)
                    .responseString { httpRequest, response, result ->
                        println("Response from request " + request.path)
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
                    val ex = it.getException()
                    // Every failure, HTTP error statuses included, reaches the caller as null.
                    return completion(null)
                }

                is Result.Success -> {
                    val responseJson = it.get()

                    return completion(NetworkResponse(responseJson, null, null))
                }
            }
        }
    }

    private fun combinedHeaders(request: NetworkRequest) : HashMap<String,String> {
        // When the request has headers, that same map is extended in place, and otherwise a fresh
        // map is used.
        var headers = request.headers?: HashMap()
        environment.headers?.let {
            // putAll lets environment headers overwrite request headers that have the same key.
            headers.putAll(HashMap(it))
        }
        return headers
    }
}
