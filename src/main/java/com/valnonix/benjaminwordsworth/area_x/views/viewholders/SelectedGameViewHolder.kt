/*
 * Holds one row in a RecyclerView: a title, a cover image and a delete layout with its button. All
 * of them are public, so code outside can bind and wire them.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class SelectedGameViewHolder(v: View): RecyclerView.ViewHolder(v), ImageViewListViewHolder {

    val titleTextView: TextView = v.findViewById(R.id.text_view)
    val cancelButton: Button = v.findViewById(R.id.delete_button)
    val deleteLayout: RelativeLayout = v.findViewById(R.id.delete_layout)
    /**
     * imageView and imageId are the members ImageViewListViewHolder requires; imageId starts as an
     * empty string and can be replaced later.
     */
    override val imageView: ImageView = v.findViewById(R.id.cover_image)
    override var imageId = ""

    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets,
                "Montserrat-Regular.ttf")
    }

}
