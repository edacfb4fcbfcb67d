/*
 * Fetches one blob with a SAS token, saves it to a file under filesDir, decodes it into a Bitmap
 * and then deletes the file. Any exception gives null.
 */
package com.fenlerel.core_networking.util

import com.fenlerel.core_networking.di.NetworkHosts

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.fenlerel.core_networking.dto.request.areax.image.ReqImage
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import com.microsoft.azure.storage.blob.CloudBlockBlob
import java.io.File
import java.net.URI

class AreaXImageDownloader(
    private val filesDir: File
) {
    suspend fun downloadGameImage(reqImage: ReqImage): Bitmap? {
        return try {
            // Strips one double quote from each end, if present, before the token is used as
            // credentials.
            val sasToken = reqImage.token.removePrefix("\"").removeSuffix("\"")
            val credentials = StorageCredentialsSharedAccessSignature(sasToken)

            val blob = CloudBlockBlob(URI(blobUri(reqImage)), credentials)

            // Container and blob names are joined with no separator to name the file.
            val tempFile = File(filesDir, reqImage.containerName + reqImage.blobName)

            blob.downloadToFile(tempFile.path)

            // decodeFile gives null for content it cannot decode, so a blob that is not an image
            // also yields null.
            val bitmap = BitmapFactory.decodeFile(tempFile.path)
            if (tempFile.exists()) {
                tempFile.delete()
            }
            bitmap
        } catch (e: java.lang.Exception) {
            null
        }
    }

    private fun blobUri(req: ReqImage): String {
        return NetworkHosts.blobAccountUrl.format(req.storageAccount) + req.containerName + "/" + req.blobName
    }
}
