/*
 * Uploads or deletes one blob through a SAS token. Each method builds the container reference on
 * the caller's thread, then makes the network call on a new thread. Setup errors reach the handler
 * synchronously, while success or a network failure reaches it from the background thread. Success
 * carries an empty string.
 */
package com.fenlerel.core_networking.util

import android.content.Context
import android.net.Uri
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import com.microsoft.azure.storage.blob.CloudBlobContainer
import java.io.File
import java.net.URI

class AreaXImageUploader(
    private val context: Context
) {
    fun uploadImage(
        storageAccount: String,
        containerName: String,
        blobName: String,
        token: String,
        file: File,
        handler: ((Result<Any>) -> Unit)
    ) {
        try {
            val config = NetworkStorageConfiguration(
                accountName = storageAccount,
                containerName = containerName,
                blobName =  blobName
            )

            // 1. Load credentials from SAS
            val credential = StorageCredentialsSharedAccessSignature(token)

            // 2. Create a container reference
            val container = CloudBlobContainer(URI(config.containerURI), credential)

            // A plain thread is started for each call, with no join or cancel, so the caller
            // returns before the upload finishes.
            val thread = Thread(Runnable {
                try {
                    /// 1. Get input stream from your file
                    val uri = Uri.fromFile(file)
                    val inputStream = context.contentResolver.openInputStream(uri)

                    // 2. Upload input stream to Azure
                    val blob = container.getBlockBlobReference(blobName)
                    // use closes the stream after the upload, and the length passed is the file's
                    // size on disk.
                    inputStream.use { blob.upload(it, file.length()) }

                    handler(Result.success(""))
                    // deleteOnExit only marks the local file for deletion when the VM exits
                    // normally, so it stays on disk for now.
                    file.deleteOnExit()
                } catch (error: Exception) {
                    handler(Result.failure(error))
                }
            })

            thread.start()

        } catch (error: Exception) {
            handler(Result.failure(error))
        }
    }

    fun deleteImage(
        storageAccount: String,
        containerName: String,
        blobName: String,
        token: String,
        handler: ((Result<Any>) -> Unit)
    ) {
        try {
            val config = NetworkStorageConfiguration(
                accountName = storageAccount,
                containerName = containerName,
                blobName = blobName
            )

            // 1. Load credentials from SAS
            val credential = StorageCredentialsSharedAccessSignature(token)

            // 2. Create a container reference
            val container = CloudBlobContainer(URI(config.containerURI), credential)

            // Same threading as uploadImage: the handler runs on this thread with the outcome of
            // the delete.
            val thread = Thread(Runnable {
                try {
                    val blob = container.getBlockBlobReference(blobName)
                    // Any error from the delete, including one raised by the service, is passed to
                    // the handler as a failure.
                    blob.delete()
                    handler(Result.success(""))
                } catch (error: Exception) {
                    handler(Result.failure(error))
                }
            })

            thread.start()

        } catch (error: Exception) {
            handler(Result.failure(error))
        }
    }
}
