package com.valnonix.benjaminwordsworth.area_x.services.configuration

class NetworkStorageConfiguration(accountName: String, containerName: String, blobName: String) {

    val containerURI = (endpoint?.let { "$it/$accountName" } ?: "https://$accountName.blob.core.windows.net") + "/$containerName"

    val blobURI = "$containerURI/$blobName"

    companion object {
        /**
         * Settable: another storage server (e.g. one on this machine), addressed as endpoint/account/container.
         */
        var endpoint: String? = null
    }
}
