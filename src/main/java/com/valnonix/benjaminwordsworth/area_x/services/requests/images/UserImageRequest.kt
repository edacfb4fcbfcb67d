/*
 * Describes a POST request for one image blob in a user's container on a fixed storage account,
 * with no auth flag and an empty path.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.images

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants
import java.io.File
import java.util.Locale

class UserImageRequest(val userId: String, token: String, imageName: String): NetworkImageRequest {

    override var authRequest = false
    override var bodyJson: String? = null
    override var retryCount = 0
    /**
     * Declared var here, so the source file can be assigned after construction.
     */
    override var source: File? = null
    override var path: String = ""
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any?>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()

    override val storageAccount: String = "userrichdata"
    override val blobName: String = imageName
    /**
     * Lowercased with the root locale so the result does not depend on device language; "User42"
     * becomes "user42".
     */
    override val containerName: String = userId.lowercase(Locale.ROOT)
    override val token: String = token
}
