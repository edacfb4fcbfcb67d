/*
 * Sends HTTP requests through one OkHttp client shared by every instance, and moves image files to
 * and from Azure blob storage using SAS tokens. execute builds the URL from the environment's base
 * URL, merges headers through combinedHeaders, picks a JSON or form body and enqueues the call.
 * Both the failure and the response callback pass their result to handleResponse. handleResponse
 * then refreshes tokens and re-runs the request, retries a failed response, or hands the result to
 * the caller's completion. The image download and upload each run the blob transfer on a new
 * thread and report null when an exception is thrown.
 */
package com.valnonix.benjaminwordsworth.area_x.services.dispatchers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AreaXAuthenticationService
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironment
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkStorageConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.headerproviders.BearerHeaderProvider
import com.valnonix.benjaminwordsworth.area_x.services.helpers.AreaXAuthHandler
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.AuthenticationHandler
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.AuthenticationService
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkAuthHeaderProvider
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse
import com.google.gson.JsonElement
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import com.microsoft.azure.storage.blob.CloudBlobContainer
import com.microsoft.azure.storage.blob.CloudBlockBlob
import com.microsoft.windowsazure.mobileservices.http.HttpConstants
import java.io.File
import java.io.IOException
import java.net.URI
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * When authService or authTokenHandler is null, no session refresh is attempted. When
 * headerProvider is null, authenticated requests get no extra headers.
 */
class NetworkCoordinator(override val environment: NetworkEnvironment,
                         private val authService: AuthenticationService? = null,
                         private val authTokenHandler: AuthenticationHandler? = null,
                         private val headerProvider : NetworkAuthHeaderProvider? = null): NetworkDispatcher {

    /**
     * The environment is built with null headers, so combinedHeaders starts every request from an
     * empty map.
     */
    constructor(config: NetworkConfiguration,
                authService: AreaXAuthenticationService,
                authHandler: AuthenticationHandler?,
                headerProvider: NetworkAuthHeaderProvider?): this(NetworkEnvironment(config.networkName, config.areaXBaseUrl, null), authService, authHandler, headerProvider)

    /**
     * The default arguments read LoggedInUser.authService when the object is constructed, so the
     * instance keeps the auth service that was current at that moment.
     */
    constructor(authService : AreaXAuthenticationService = LoggedInUser.authService,
                authHandler : AuthenticationHandler? = AreaXAuthHandler(),
                headerProvider : NetworkAuthHeaderProvider? = BearerHeaderProvider(LoggedInUser.authService.cache)): this(NetworkConfiguration(), authService, authHandler, headerProvider)

    companion object {
        // Because it sits in the companion object, every NetworkCoordinator uses this same client
        // and its connection pool.
        private var httpClient = OkHttpClient()
    }

    private val JSON = MediaType.parse("application/json; charset=utf-8")!!

    override fun execute(request: NetworkRequest, completion: (networkResponse: NetworkResponse?) -> Unit) {

        val headers = combinedHeaders(request)
        val url = environment.baseUrl + request.path
        // The body map is turned into a JSONObject and then re-serialised through gson. If either
        // step throws, reqBody stays null and the request is still sent.
        var body = request.body
        var reqBody : RequestBody? = null
        if (body != null) {
            try {
                val json = JSONObject(body.toMutableMap())
                val je = JsonParser.gson.fromJson(json.toString(), JsonElement::class.java)

                reqBody = RequestBody.create(JSON, je.toString())
            } catch (e: Exception) {

            }
        }

        // A non-null bodyJson replaces any JSON body built above and is sent as form-urlencoded
        // text.
        var bJson = request.bodyJson
        if (bJson != null) {
            reqBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), bJson)
        }

        val highRequest = Request.Builder()
        highRequest.url(url)

        for((key, value) in headers) {
            highRequest.addHeader(key, value)
        }

        // POST, PATCH and PUT attach a body only when reqBody is non-null. DELETE is set either
        // with or without a body. Any other method leaves the builder's default GET.
        if (request.method == HttpConstants.PostMethod) {
            reqBody?.let {
                highRequest.post(it)
            }
        } else if (request.method == HttpConstants.PatchMethod) {
            reqBody?.let {
                highRequest.patch(it)
            }
        } else if (request.method == HttpConstants.PutMethod) {
            reqBody?.let {
                highRequest.put(it)
            }
        } else if (request.method == HttpConstants.DeleteMethod) {
            reqBody?.let {
                highRequest.delete(it)
            } ?: run {
                highRequest.delete()
            }
        }

        Log.d("NETWORKING", "Request: ${request.path}")

        // enqueue returns at once. Both callbacks, and therefore completion, run on an OkHttp
        // worker thread rather than the caller's thread.
        httpClient.newCall(highRequest.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A transport failure has no HTTP response, so the error carries code 0 and the
                // response field is null.
                handleResponse(NetworkResponse(null, NetworkError(e.localizedMessage, 0), null), request, completion)
            }

            override fun onResponse(call: Call, response: Response) {
                Log.d("NETWORKING", "RESPONSE: ${request.path} : \nstatus: ${response.code()}, method: ${request.method}, auth: ${request.authRequest}")

                // The whole body is read as bytes and decoded as UTF-8. The string() fallback is
                // only reached when there is no body stream or the read throws.
                var bytes : ByteArray? = null
                var string : String? = null
                try {
                    val stream = response.body()?.byteStream();
                    bytes = stream?.readBytes()
                    if (bytes != null) {
                        string = String(bytes, Charsets.UTF_8)
                    }
                    else {
                        string = response.body()?.string()
                    }
                } catch (e: Exception) {
                    string = response.body()?.string()
                }

                // isSuccessful covers status codes 200 to 299. Any other status code makes the
                // body text the error message, paired with that status code.
                if (response.isSuccessful) {
                    handleResponse(NetworkResponse(string, null, response), request, completion)
                } else {
                    handleResponse(NetworkResponse(null, NetworkError(string, response.code()), response), request, completion)
                }
            }
        })
    }

    override fun executeImageDownload(request: NetworkImageRequest, completion: (image: Bitmap?) -> Unit) {
        try {
            // The SAS token may arrive wrapped in quotes
            val token = request.token.removePrefix("\"").removeSuffix("\"")
            val config =
                NetworkStorageConfiguration(request.storageAccount, request.containerName, request.blobName)
            val credentials = StorageCredentialsSharedAccessSignature(token)
            val blob = CloudBlockBlob(
                URI(config.blobURI),
                credentials
            )

            // The local file name joins the container name and blob name with no separator. A
            // later download of the same pair overwrites the file.
            val file = File(AppContext.getInstance().filesDir, "${request.containerName}${request.blobName}")

            Thread(Runnable {
                try {
                    blob.downloadToFile(file.path)
                    // The downloaded file is decoded into a Bitmap, and completion runs on this
                    // worker thread. If the file is not a readable image, the result passed on is
                    // null.
                    completion(BitmapFactory.decodeFile(file.path))
                } catch (e: Exception) {
                    println(e)
                    completion(null)
                }
            }).start()

        } catch (e: Exception) {
            println(e)
            completion(null)
        }
    }

    override fun executeImageUpload(request: NetworkImageRequest, completion: (response: NetworkResponse?) -> Unit) {

        val source = request.source
        // With no source file there is nothing to upload, so the caller gets null without any
        // network call.
        if (source == null) {
            completion(null)
            return
        }

        try {
            // The SAS token may arrive wrapped in quotes
            val token = request.token.removePrefix("\"").removeSuffix("\"")
            val config =
                NetworkStorageConfiguration(request.storageAccount, request.containerName, request.blobName)
            val credentials = StorageCredentialsSharedAccessSignature(token)
            val container = CloudBlobContainer(
                URI(config.containerURI),
                credentials
            )

            // Inside the worker, completion gets a result once the upload ends, or null if it throws.
            Thread(Runnable {
                try {
                    var stream = AppContext.getInstance().contentResolver.openInputStream(
                        Uri.fromFile(source))
                    val blockBlobReference = container.getBlockBlobReference(request.blobName)
                    // use closes the stream even if the upload throws. The length is read from the
                    // source file itself.
                    stream.use { blockBlobReference.upload(it, source.length()) }
                    // A successful upload is reported with the blob name as the response text and
                    // no error or HTTP response.
                    completion(NetworkResponse(request.blobName, null, null))
                } catch (e: Exception) {
                    println(e)
                    completion(null)
                }
            }).start()

        } catch (e: Exception) {
            println(e)
            completion(null)
        }

    }

    /**
     * Precedence rises in three steps: environment headers, then request headers, then auth
     * headers. For example, if both the request and the provider set Authorization, the provider's
     * value is the one sent.
     */
    private fun combinedHeaders(request: NetworkRequest) : Map<String, String> {

        var headers = environment.headers?.toMutableMap() ?: mutableMapOf()

        val requestHeaders = request.headers

        if (requestHeaders?.any() == true) {
            for((key, value) in requestHeaders) {
                headers[key] = value
            }
        }

        if (request.authRequest) {
            headerProvider?.networkAuthHeaders()?.let {
                for((key, value) in it) {
                    headers[key] = value
                }
            }
        }

        return headers
    }

    /**
     * Completion is called at most once per chain of calls. Every retry or refresh re-enters
     * execute, which ends back in this method.
     */
    fun handleResponse(networkResponse: NetworkResponse, request : NetworkRequest, completion: (networkResponse: NetworkResponse?) -> Unit) {
        if ((authTokenHandler?.doesSessionNeedRefreshing(networkResponse) == true)) {
            val userId = LoggedInUser.user.id
            // On a successful refresh the same request is executed again. The refreshed token
            // reaches it only through the header provider when combinedHeaders runs again.
            authService?.refreshTokens(this, userId, fun(result : Result<String?>) {
                result.exceptionOrNull()?.let { error ->
                    refreshFailed(if (error is NetworkError)
                        error else NetworkError(errorMessage = error.message), completion)
                    return
                }
                val token = result.getOrNull()
                execute(request, completion)
            })
        }
        else {
            // retryCount is stored on the request, so it survives re-execution. Starting from 0, a
            // failing request is sent again at 0 and at 1, then completes at 2, making three
            // attempts in all. The refresh path does not increase the count.
            if (!networkResponse.success && request.retryCount < 2) {
                request.retryCount++
                execute(request, completion)
            }
            else {
                completion(networkResponse)
            }
        }
    }
    /**
     * When a handler is present, completion runs only if continueWithFailedRefresh returns true.
     * Otherwise the caller receives no callback for this request. With no handler, the error is
     * always passed on.
     */
    private fun refreshFailed(error: NetworkError, completion: (networkResponse: NetworkResponse?) -> Unit) {
        authTokenHandler?.let {
            if (it.continueWithFailedRefresh(error)) {
                completion(NetworkResponse(null, error, null))
            }
        } ?: run {
            completion(NetworkResponse(null, error, null))
        }
    }
}
