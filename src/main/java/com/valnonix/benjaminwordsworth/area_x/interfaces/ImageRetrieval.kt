/*
 * Downloads an image over HTTP on an IO-dispatcher coroutine, decodes it, and passes the bitmap,
 * or null, to the completion on the main thread, so callers can touch views from it. The
 * connection is disconnected whether decoding succeeds or not, and I/O errors are printed and
 * yield null.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

interface ImageRetrieval {

    fun retrieveGameImage(imageId: String, url: String, sampleSize: Int, completion: (Bitmap?) -> Unit) {

        GlobalScope.launch(Dispatchers.IO) {
            var image: Bitmap? = null

            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    connection.inputStream.use { inputStream ->
                        val options = BitmapFactory.Options()
                        // A sample size of 4 decodes a 1024x1024 image as 256x256.
                        options.inSampleSize = sampleSize
                        image = BitmapFactory.decodeStream(inputStream, null, options)
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // deliver the result on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                completion.invoke(image)
            }
        }
    }
}
