/*
 * Holds a profile section row whose title, image and card are looked up by view ID rather than
 * through a binding. The title font is loaded from assets through AppContext.instance rather than
 * from the row's own context, so that instance must be usable before any row is created.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ImageTransitional
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class ProfileSectionItemViewHolder(view: View) : RecyclerView.ViewHolder(view), ImageTransitional {
    val titleTextView: TextView = view.findViewById(R.id.profile_section_item_text_view) as TextView
    val imageView: ImageView = view.findViewById(R.id.profile_section_item_image_view) as ImageView
    val cardView = view.findViewById(R.id.list_card_view) as CardView

    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }

    /**
     * Returns the same view as imageView, so ImageTransitional callers and direct users of the
     * field see one image.
     */
    override fun imageForTransitions(): ImageView = imageView
}
