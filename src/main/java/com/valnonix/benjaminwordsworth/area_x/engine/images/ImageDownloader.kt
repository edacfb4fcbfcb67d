/*
 * Downloads a URL with Fuel into a per-id temporary file in the app's files directory. It then
 * decodes that file into a Bitmap, deletes the file and reports the result through the callback.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.images

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.github.kittinunf.fuel.Fuel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ImageDownloader {

    fun fetchImage(imageId: String, url: String, completion: (bmp: Bitmap?) -> Unit) {
        val tempFilePath = "temp_image_path_new_${imageId}"

        val bmOptions = BitmapFactory.Options()

        try {
            val dest = File(AppContext.instance.filesDir, tempFilePath)
            // Clears any leftover file for this id before the download writes to the same path.
            if (dest.exists()) {
                dest.delete()
            }
            Fuel.download(url)
                .fileDestination { _, _ ->
                    File(AppContext.instance.filesDir, tempFilePath)
                }
                .response { req, res, result ->
                    // Decode the downloaded temporary file
                    val bitmap =
                        BitmapFactory.decodeFile(
                            File(AppContext.instance.filesDir, tempFilePath).path,
                            bmOptions
                        )
                    // A decoded bitmap is delivered on the main dispatcher. A null result from an
                    // unreadable or absent file is reported directly on the thread running this
                    // callback.
                    if (bitmap != null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            completion(bitmap)
                        }
                    } else {
                        completion(bitmap)
                    }

                    // The bitmap is already in memory at this point, so deleting the file does not
                    // affect the launched coroutine.
                    val deletedWorkingFilesFolder = File(AppContext.instance.filesDir, tempFilePath)
                    if (deletedWorkingFilesFolder.exists()) {
                        deletedWorkingFilesFolder.delete()
                    }
                }
        } catch (cause: Exception) {
            // This only catches exceptions thrown while setting up the request, not errors inside
            // the asynchronous response callback.
            completion(null)
        }
    }

}
