/*
 * Shows screenshot bitmaps in a RecyclerView and reports taps through the optional
 * ScreenshotSelector held in selector. While selector is null, taps do nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.ScreenshotViewHolder

class ScreenshotsAdapter(val values: MutableList<Bitmap>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selector: ScreenshotSelector? = null

    override fun getItemCount() = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ScreenshotViewHolder(parent.inflate(R.layout.recycler_item_screenshot, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ScreenshotViewHolder) {
            val item = values[position]
            holder.imageView.setImageBitmap(item)
            // Asks for a new measure pass so the row can fit the size of the newly set bitmap.
            holder.itemView.requestLayout()

            holder.itemView.setOnClickListener {
                // The listener captures this bind's bitmap and position but reads selector only
                // when tapped, so a selector assigned after binding still receives the tap.
                selector?.screenshotSelected(item, position)
            }
        }
    }

    interface ScreenshotSelector {
        fun screenshotSelected(screenshot: Bitmap, position: Int)
    }
}
