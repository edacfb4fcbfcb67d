/*
 * Holds one platinum-wreath row and sizes its cover so the bitmap keeps its aspect ratio at the
 * row's cover height, capped at a maximum width. setCover is the only entry point: it sets the
 * bitmap, changes the cover's layout width, then requests a new layout so the row picks up that
 * width.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPlatinumWreathLargeBinding

public class PSNPlatinumWreathViewHolder(val binding: RecyclerItemPlatinumWreathLargeBinding): RecyclerView.ViewHolder(binding.root) {

    var holderId = ""

    public fun setCover(bitmap: Bitmap?) {
        binding.cover.setImageBitmap(bitmap)
        if (bitmap != null) {
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            var height = binding.cover.height
            // Not laid out yet: derive the cover height from the row dimensions
            if (height < 10) {
                height = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_row_height) - (AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_row_cover_padding_bottom) + AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_row_cover_padding_top))
            }
            // Width follows the bitmap's aspect ratio at the target height: a 200x100 bitmap at
            // height 150 gives 200 / 100 * 150 = 300, which is then capped at psn_cover_max_width.
            var widthCalculated = (bitmapWidth.toFloat() / bitmapHeight * height).toInt()
            widthCalculated = Math.min(widthCalculated, AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_cover_max_width))
            // A width under 10, as from a very tall, narrow bitmap, falls back to a square cover
            // as wide as the height.
            val widthActual = if (widthCalculated >= 10) widthCalculated else height
            binding.cover.layoutParams.width = widthActual
            itemView.requestLayout()
        } else {
            // With no bitmap the cover takes the full maximum width.
            var widthMax = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_cover_max_width)
            binding.cover.layoutParams.width = widthMax
            itemView.requestLayout()
        }
    }
}
