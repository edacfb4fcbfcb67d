/*
 * Holder for a news group row that shows either a game image inside a card or a franchise image,
 * never both. Each setter clears the other image, switches visibility, and then resizes the shown
 * view to keep the bitmap's aspect ratio within dimension limits. After that it requests a layout
 * so the new size takes effect.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsGroupBinding

import kotlin.math.min

class NewsGroupViewHolder(val binding: RecyclerItemNewsGroupBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Starts as an empty string; nothing in this class reads it, so whoever binds the row sets it.
     */
    var itemId = ""

    init {
        binding.name.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
        binding.count.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * A null bitmap still switches to the game card but leaves the image view's previous size
     * unchanged.
     */
    fun setGameImage(bitmap: Bitmap?) {
        binding.franchiseImage.setImageBitmap(null)
        binding.gameImage.setImageBitmap(bitmap)
        binding.franchiseImage.visibility = View.GONE
        binding.imageCardView.visibility = View.VISIBLE

        if (bitmap != null) {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val maxWidth = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.news_group_game_image_max_width)
            val maxHeight = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.news_group_game_image_max_height)

            // Portrait or square bitmaps are fitted to the full height and get a width that keeps
            // their ratio, capped at maxWidth. For example, a 300x600 bitmap with maxHeight 200
            // gets width 100.
            if (bitmapHeight >= bitmapWidth) {
                val attemptedWidth = (maxHeight * (bitmapWidth.toFloat() / bitmapHeight)).toInt()
                val finalWidth = min(attemptedWidth, maxWidth)
                binding.gameImage.layoutParams.width = finalWidth
                binding.gameImage.layoutParams.height = maxHeight
            } else {
                // Landscape bitmaps fill maxWidth and get a height that keeps their ratio. For
                // example, an 800x400 bitmap with maxWidth 240 gets height 120.
                val attemptedHeight = (maxWidth * (bitmapHeight.toFloat() / bitmapWidth)).toInt()
                val finalHeight = min(attemptedHeight, maxWidth)
                binding.gameImage.layoutParams.width = maxWidth
                binding.gameImage.layoutParams.height = finalHeight
            }

            // The layoutParams were changed in place rather than reassigned, so a new layout pass
            // has to be requested explicitly.
            itemView.requestLayout()
        }
    }

    /**
     * Mirror of setGameImage for the franchise image, but it uses different aspect thresholds so
     * wider artwork is still fitted by height.
     */
    fun setFranchiseImage(bitmap: Bitmap?) {
        binding.franchiseImage.setImageBitmap(bitmap)
        binding.gameImage.setImageBitmap(null)
        binding.franchiseImage.visibility = View.VISIBLE
        binding.imageCardView.visibility = View.GONE

        if (bitmap != null) {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            // very wide images may use the full group width
            val maxWidth = if (bitmapWidth.toDouble() > 1.8 * bitmapHeight) {
                AppContext.instance.resources.getDimensionPixelOffset(R.dimen.news_group_width)
            } else {
                AppContext.instance.resources.getDimensionPixelOffset(R.dimen.news_group_game_image_max_width)
            }
            val maxHeight = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.news_group_game_image_max_height)

            // Bitmaps at least 0.8 times as tall as they are wide are fitted by height. For
            // example, 500x400 qualifies because 400 is at least 400, while 900x400 is fitted by
            // width at the full group width.
            if (bitmapHeight.toDouble() >= (bitmapWidth * 0.8)) {
                val attemptedWidth = (maxHeight * (bitmapWidth.toFloat() / bitmapHeight)).toInt()
                val finalWidth = min(attemptedWidth, maxWidth)
                binding.franchiseImage.layoutParams.width = finalWidth
                binding.franchiseImage.layoutParams.height = maxHeight
            } else {
                val attemptedHeight = (maxWidth * (bitmapHeight.toFloat() / bitmapWidth)).toInt()
                val finalHeight = min(attemptedHeight, maxWidth)
                binding.franchiseImage.layoutParams.width = maxWidth
                binding.franchiseImage.layoutParams.height = finalHeight
            }

            itemView.requestLayout()
        }
    }

}
