/*
 * Bundles the blob name, container name, storage account and token for one image request.
 */
package com.fenlerel.core_networking.dto.request.areax.image

data class ReqImage (
    val blobName: String,
    val containerName: String,
    val storageAccount: String,
    val token: String
)
