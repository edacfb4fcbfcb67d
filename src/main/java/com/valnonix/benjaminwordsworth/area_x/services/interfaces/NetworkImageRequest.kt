/*
 * Describes an image transfer: an optional local file, plus the storage account, container, blob
 * name and token that identify the remote blob.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

import java.io.File

interface NetworkImageRequest: NetworkRequest {
    val source: File?
    val storageAccount: String
    val containerName: String
    val blobName: String
    val token: String
}
