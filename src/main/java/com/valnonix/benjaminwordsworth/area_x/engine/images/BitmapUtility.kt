/*
 * Static helpers that convert, blur, fade and circle-crop Android bitmaps. getBytes and getImage
 * convert between a Bitmap and encoded bytes. blurBitmap first passes its input through
 * RGB565toARGB888 so that RenderScript gets 32-bit pixels, then blurs into a new bitmap.
 * fadeBitmap and getCircularBitmapWithWhiteBorder each draw onto a fresh ARGB_8888 canvas and
 * return that canvas's bitmap.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

import java.io.ByteArrayOutputStream

/**
 * BitmapUtility
 * Contains many useful methods for minor bitmap operations
 */
internal class BitmapUtility {

    companion object {

        fun getBytes(bitmap: Bitmap): ByteArray {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the encoder ignores the quality value 100 and keeps alpha; the
            // whole encoding is held in memory as one array.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return stream.toByteArray()
        }

        fun getImage(image: ByteArray): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false

            var bitmap: Bitmap? = null
            // A failed decode yields null, either because BitmapFactory returns null for
            // unreadable data or because any exception is swallowed here.
            try {
                bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            } catch (ignored: Exception) { }
            return bitmap
        }

        @Suppress("DEPRECATION")
        fun blurBitmap(bitmap: Bitmap, context: Context, radius: Int): Bitmap {

            // If the conversion throws, the blur runs on the input as it is.
            var adaptedBitmap = bitmap
            try {
                adaptedBitmap = this.RGB565toARGB888(bitmap)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }

            val bitmapOut = Bitmap.createBitmap(
                adaptedBitmap.width,
                adaptedBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            // renderscript creates

            val rs = RenderScript.create(context)
            // Both allocations take their size and format from their bitmaps, and the U8_4 element
            // below expects four bytes per pixel, which is why both bitmaps are ARGB_8888.
            val blurInput = Allocation.createFromBitmap(rs, adaptedBitmap)
            val blurOutput = Allocation.createFromBitmap(rs, bitmapOut)

            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setInput(blurInput)
            // ScriptIntrinsicBlur accepts only radii above 0 and up to 25, and other values make
            // setRadius throw.
            script.setRadius(radius.toFloat())

            // script/inject
            script.forEach(blurOutput)
            // The blur fills the output allocation, and copyTo moves it into bitmapOut, the
            // returned bitmap, so the input is not changed.
            blurOutput.copyTo(bitmapOut)

            // destroy
            rs.destroy()
            // A new RenderScript context is created on every call and is destroyed here before
            // returning.
            return bitmapOut
        }

        /**
         * @param img the image in RGB565 format
         * @return img in ARGB888 format
         */
        fun RGB565toARGB888(img: Bitmap): Bitmap {
            // Copies through packed ARGB ints: getPixels expands each source pixel to 32 bits
            // whatever its config, so the ARGB_8888 result gets the same colors; the array holds
            // width*height entries, e.g. 4,000,000 for 2000x2000.
            val numPixels: Int = img.width * img.height
            val pixels = IntArray(numPixels)

            // Get pixels.  Each int is the color values for one pixel.
            img.getPixels(pixels, 0, img.width, 0, 0, img.width, img.height)

            // Create a Bitmap of the appropriate format.
            val result: Bitmap = Bitmap.createBitmap(img.width, img.height, Bitmap.Config.ARGB_8888)

            // Set RGB pixels.
            result.setPixels(pixels, 0, result.width, 0, 0, result.width, result.height)
            return result
        }

        fun fadeBitmap(bitmap: Bitmap): Bitmap? {
            val imageWidth: Int = bitmap.width
            val imageHeight: Int = bitmap.height

            // this creates a MUTABLE bitmap
            val bitmapWithFading: Bitmap = Bitmap.createBitmap(
                imageWidth, imageHeight,
                Bitmap.Config.ARGB_8888
            )
            // The input is drawn unchanged first, so the gradient below only alters its alpha.
            val canvas = Canvas(bitmapWithFading)
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            // fade the bottom quarter out to transparent
            val shaderPaint = Paint()
            // The gradient runs vertically from 75% of the height to the bottom, e.g. y=300 to
            // y=400 for a 400-pixel image; CLAMP extends the start color above that band and the
            // end color below it.
            shaderPaint.shader = LinearGradient(
                0f,
                imageHeight * 0.75f,
                0f,
                imageHeight.toFloat(),
                AppContext.getInstance().getColor(R.color.white),
                Color.WHITE and 0x00FFFFFF,
                Shader.TileMode.CLAMP
            )
            // DST_IN keeps the drawn image but scales its alpha by the gradient's alpha, so the
            // end color, white with its alpha masked to zero, leaves the bottom rows fully
            // transparent.
            shaderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawRect(
                0f,
                0f,
                imageWidth * 1.0f,
                imageHeight * 1.0f,
                shaderPaint
            )
            return bitmapWithFading
        }

        fun getCircularBitmapWithWhiteBorder(bitmap: Bitmap?, borderWidth: Int): Bitmap? {
            // A null or recycled input gives null instead of throwing.
            if (bitmap == null || bitmap.isRecycled) {
                return null
            }
            var tempWidth: Int
            var tempHeight: Int
            // Determine the scaling factor to maintain aspect ratio
            val widthScale: Float
            val heightScale: Float
            // The shorter side is kept and the longer one is recomputed from the aspect ratio and
            // truncated to an int; e.g. 300x200 gives 300/200*200 = 300 and 200, so the scaled
            // size matches the input up to rounding.
            if (bitmap.width > bitmap.height) {
                heightScale = bitmap.height.toFloat()
                widthScale = (bitmap.width.toFloat() / bitmap.height * heightScale).toInt().toFloat()
            } else if (bitmap.height > bitmap.width) {
                widthScale = bitmap.width.toFloat()
                heightScale = (bitmap.height.toFloat() / bitmap.width * widthScale).toInt().toFloat()
            } else {
                widthScale = bitmap.width.toFloat()
                heightScale = bitmap.height.toFloat()
            }
            tempWidth = widthScale.toInt()
            tempHeight = heightScale.toInt()

            // Calculate the scaled dimensions
            val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, tempWidth, tempHeight, false)

            // Create an output bitmap with space for the border
            val output: Bitmap = Bitmap.createBitmap(
                bitmap.width + borderWidth,
                bitmap.height + borderWidth,
                Bitmap.Config.ARGB_8888
            )

            // Create a bitmap shader with the scaled bitmap
            val shader: BitmapShader = BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

            // Set up the paint to draw within the circle
            val paint: Paint = Paint()
            paint.setAntiAlias(true)
            paint.setShader(shader)

            // Create a circular region in the center of the output bitmap
            val canvas: Canvas = Canvas(output)
            // For 300x200 with border 10 the output is 310x210, the radius is half the shorter
            // side, 105, and the center is (155,105); the shader paints the scaled bitmap from the
            // output's top-left corner and repeats its edge pixels beyond it.
            val radius: Float =
                (if (output.width > output.height) output.height else output.width).toFloat() / 2
            val centerX: Float = (output.width / 2).toFloat()
            val centerY: Float = (output.height / 2).toFloat()
            canvas.drawCircle(centerX, centerY, radius, paint)

            // Remove the paint shader to draw the border
            paint.setShader(null)
            paint.setStyle(Paint.Style.STROKE)
            paint.setColor(Color.WHITE)
            // A stroke is centered on its path, so the circle below uses radius minus half the
            // border (integer division, 105 - 5 = 100 for border 10), which puts the stroke's
            // outer edge on the filled circle's edge.
            paint.setStrokeWidth(borderWidth.toFloat())

            // Draw the border
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2, paint)
            return output
        }
    }
}
