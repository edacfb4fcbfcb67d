package com.valnonix.benjaminwordsworth.area_x.services.configuration

class NetworkStorageConfiguration(accountName: String, containerName: String, blobName: String) {

    val containerURI = "https://$accountName.blob.core.windows.net/$containerName"

    val blobURI = "$containerURI/$blobName"
}
