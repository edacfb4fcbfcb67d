package com.fenlerel.core_networking.util

class NetworkStorageConfiguration(
    accountName: String,
    containerName: String,
    blobName: String
){
    /**
     * Names are interpolated unencoded, so they must already be URL-safe.
     */
    val containerURI: String = "https://$accountName.blob.core.windows.net/$containerName"
    val blobURI = "$containerURI/$blobName"
}
