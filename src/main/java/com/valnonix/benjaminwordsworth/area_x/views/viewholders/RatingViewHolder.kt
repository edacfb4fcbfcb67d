/*
 * Holds one ranked entry in a RecyclerView: a rank, a cover image, a title and a rating, each
 * inside its own card view.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder

class RatingViewHolder(v: View): RecyclerView.ViewHolder(v), ImageViewListViewHolder {

    val rankTextView: TextView = v.findViewById(R.id.rank)
    val rankCardView: CardView = v.findViewById(R.id.rank_card_view)

    /**
     * imageId and imageView fulfil ImageViewListViewHolder; imageId starts empty and is mutable so
     * code outside the holder can replace it.
     */
    override var imageId: String = ""
    override val imageView: ImageView = v.findViewById(R.id.cover_image_view)
    val titleTextView: TextView = v.findViewById(R.id.title_text_view)
    val ratingTextView: TextView = v.findViewById(R.id.rating_text_view)
    val titleCardView: CardView = v.findViewById(R.id.title_card_view)
    val ratingCardView: CardView = v.findViewById(R.id.rating_card_view)
    val coverCardView: CardView = v.findViewById(R.id.cover_card_view)

    init {
        // Fonts come from the item view's own context assets: SemiBold for the title and Bold for
        // both rating and rank.
        titleTextView.typeface = Typeface.createFromAsset(v.context.assets,
                "Montserrat-SemiBold.ttf")
        ratingTextView.typeface = Typeface.createFromAsset(v.context.assets,
                "Montserrat-Bold.ttf")
        rankTextView.typeface = Typeface.createFromAsset(v.context.assets,
                "Montserrat-Bold.ttf")
    }

}
