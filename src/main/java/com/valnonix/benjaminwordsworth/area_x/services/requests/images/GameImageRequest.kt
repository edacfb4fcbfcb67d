/*
 * Describes a POST request for one game image blob: the game id names the container, the image
 * name names the blob, and the storage account comes from an app string resource.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.images

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants
import java.io.File

class GameImageRequest(gameId: String, imageName: String, token: String): NetworkImageRequest {

    override var authRequest = false
    override var bodyJson: String? = null
    override var retryCount = 0
    override val source: File? = null
    override var path: String = ""
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any?>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()

    override val blobName: String = imageName
    override val containerName: String = gameId
    override val token: String = token
    /**
     * Read during construction, so AppContext.instance must be usable before this request is
     * built.
     */
    override val storageAccount: String = AppContext.instance.getString(R.string.game_blob_storage_account_name)
}
