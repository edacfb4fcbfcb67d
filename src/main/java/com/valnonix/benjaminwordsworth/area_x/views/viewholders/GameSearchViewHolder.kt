/*
 * Holds a search result row: a cover image, a title in the regular asset font, and an icon that
 * shows whether the item is selected. The image views are looked up once in the constructor.
 * setSelected swaps the icon's drawable each time the row is bound.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameSearchViewHolder(v: View): RecyclerView.ViewHolder(v), ImageViewListViewHolder {
    override val imageView: ImageView
    val titleTextView: TextView
    val selectedImageView: ImageView
    override var imageId: String = ""

    init {
        imageView = v.findViewById(R.id.cover_image)
        titleTextView = v.findViewById(R.id.text_view)
        selectedImageView = v.findViewById(R.id.selected_icon)

        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

    /**
     * Both branches set a drawable. A recycled row therefore never keeps the previous item's
     * selection state, as long as this is called on every bind.
     */
    fun setSelected(selected: Boolean) {
        if (selected) {
            selectedImageView.setImageResource(R.drawable.checkbox_selected)
        } else {
            selectedImageView.setImageResource(R.drawable.circle_border)
        }
    }
}
