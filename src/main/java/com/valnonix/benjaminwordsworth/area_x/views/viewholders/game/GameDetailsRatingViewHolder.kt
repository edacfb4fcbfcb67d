/*
 * Holds one rating row of a game's details: it looks up the rating text, platform image and
 * community text views by id, then sets the rating in bold and the community text in the regular
 * face, with assets read from AppContext.instance.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameDetailsRatingViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Typed non-null, so any id missing from the layout throws during construction.
     */
    val ratingTextView: TextView = v.findViewById(R.id.rating)
    val platformImageView: ImageView = v.findViewById(R.id.platform_image_view)
    val communityTextView: TextView = v.findViewById(R.id.community_text_view)
    
    init {
        ratingTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets,
            "Montserrat-Bold.ttf"
        )
        communityTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets,
            "Montserrat-Regular.ttf"
        )
    }
}
