/*
 * Lists a blob container through a SAS token and passes either every listed item's URI or the
 * error to a callback. All of it runs on the calling thread, so the handler runs there too.
 */
package com.fenlerel.core_networking.util

import com.microsoft.azure.storage.OperationContext
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import com.microsoft.azure.storage.blob.BlobListingDetails
import com.microsoft.azure.storage.blob.BlobRequestOptions
import com.microsoft.azure.storage.blob.CloudBlobContainer
import java.net.URI
import java.util.EnumSet

object AreaXImageLister {
    fun listImages(
        storageAccount: String,
        containerName: String,
        token: String,
        handler: ((Result<List<String>>) -> Unit)
    ) {
        try {
            val config = NetworkStorageConfiguration(
                accountName = storageAccount,
                containerName = containerName,
                blobName =  ""
            )

            // 1. Load credentials from SAS
            val credential = StorageCredentialsSharedAccessSignature(token)

            // 2. Create a container reference
            val container = CloudBlobContainer(URI(config.containerURI), credential)

            // 3. List blobs
            val blobs = container.listBlobs(
                "", false, EnumSet.noneOf(BlobListingDetails::class.java), BlobRequestOptions(), OperationContext()
            )

            // 4. Extract the URI of each blob item
            val imageUrls = mutableListOf<String>()
            // The listing is lazy: requests run as this loop iterates, so network errors surface
            // here and reach the failure branch. With an empty prefix and flat listing off,
            // top-level virtual directories are listed alongside blobs.
            for (item in blobs) {
                imageUrls.add(item.uri.toString())
            }

            // 5. Return result to handler
            handler(Result.success(imageUrls))

        } catch (error: Exception) {
            handler(Result.failure(error))
        }
    }
}
