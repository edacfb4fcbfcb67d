/*
 * Holds a trophy row with title, detail and name text and an icon inside a card, and sets their
 * Montserrat fonts once at construction. It meets ImageViewListViewHolder through imageView and
 * imageId. Nothing in this class writes imageId, so the code that binds the row must set it.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNTrophyDetailHorizontalViewHolder(view: View): RecyclerView.ViewHolder(view), ImageViewListViewHolder {
    val titleTextView: TextView = view.findViewById(R.id.title)
    val detailTextView: TextView = view.findViewById(R.id.detail)
    val nameTextView: TextView = view.findViewById(R.id.name)
    val cardView: CardView = view.findViewById(R.id.icon_card_view)
    override val imageView: ImageView = view.findViewById(R.id.icon_image_view)

    /**
     * An empty string until the binding code assigns an id for the image shown in imageView.
     */
    override var imageId: String = ""

    init {
        titleTextView.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf"))
        }
        detailTextView.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        }
        nameTextView.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        }
    }
}
