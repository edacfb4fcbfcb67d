/*
 * Builds blob storage URIs by filling the account URL template, then appending the container name
 * with no separator.
 */
package com.fenlerel.core_networking.util

import com.fenlerel.core_networking.di.NetworkHosts

class NetworkStorageConfiguration(
    accountName: String,
    containerName: String,
    blobName: String
){
    val containerURI: String = NetworkHosts.blobAccountUrl.format(accountName) + containerName
    val blobURI = "$containerURI/$blobName"
}
