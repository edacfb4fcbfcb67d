/*
 * Binds an unranked game-list row: it finds the title, background and cover views by id, exposes
 * the cover and a writable image id through ImageViewListViewHolder, and styles the title at
 * construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder

/** View holder used to display an unranked game list item */
class GameListUnrankedViewHolder(v: View) : RecyclerView.ViewHolder(v), ImageViewListViewHolder {
    private var view = v
    val titleTextView: TextView = view.findViewById(R.id.title_text_view)
    val backgroundView: ConstraintLayout = v.findViewById(R.id.background_view)
    override val imageView: ImageView = view.findViewById(R.id.cover_image)

    override var imageId: String = ""

    init {
        titleTextView.typeface = Typeface.createFromAsset(v.context.assets, "Montserrat-SemiBold.ttf")
        // Clips the background view and its children to the background's outline, which by default
        // follows its drawable, such as rounded corners.
        backgroundView.clipToOutline = true
    }
}
