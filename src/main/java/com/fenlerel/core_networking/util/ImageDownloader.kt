/*
 * Downloads a URL into a temporary file through Fuel, then decodes the returned bytes into a
 * Bitmap on a background coroutine and passes success or failure to the callback, which runs on
 * that Dispatchers.Default thread.
 */
package com.fenlerel.core_networking.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

object ImageDownloader {
    fun downloadFile(id: String, url: String, handler: (Result<Bitmap>) -> Unit) {
        val destination = File.createTempFile("temp_$id", ".tmp")
        val request = Fuel.download(url).fileDestination { _, _ -> destination }
        request.response { _, _, result ->
            GlobalScope.launch(Dispatchers.Default) {
                try {
                    val imageBytes = result.get()
                    val image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                    if (image != null) {
                        handler(Result.success(image))
                    } else {
                        // BitmapFactory returns null when the bytes are not a decodable image, so
                        // this reports a failure carrying a message-less Exception.
                        handler(Result.failure(Exception()))
                    }
                } catch (e: Exception) {
                    handler(Result.failure(e))
                } finally {
                    // Runs after the handler returns, on every path.
                    destination.delete()
                }
            }
        }
    }
}
