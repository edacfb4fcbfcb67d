/*
 * Holds the views of one game list row, looking up each view once when the holder is built. The
 * init block sets fonts and outline clipping. Binding code fills the exposed views and calls
 * setColor to tint the group icon and both side labels with one color.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameListViewHolder(v: View) : RecyclerView.ViewHolder(v), ImageViewListViewHolder {
    private var view: View = v
    val groupIconImageView: ImageView = view.findViewById(R.id.group_icon_image_view)
    val titleTextView: TextView = view.findViewById(R.id.title_text_view)
    val sideTextView: TextView = view.findViewById(R.id.side_text_view)
    val topSideTextView: TextView = view.findViewById(R.id.side_top_text_view)
    val backgroundView: ConstraintLayout = v.findViewById(R.id.background_view)
    val sideLayout: RelativeLayout = v.findViewById(R.id.side_layout)
    override val imageView: ImageView = view.findViewById(R.id.cover_image)
    override var imageId: String = ""

    init {
        // Fonts are loaded from assets each time a holder is created. The title gets the semibold
        // face and both side labels get the regular one.
        titleTextView.typeface =
            Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-SemiBold.ttf")
        sideTextView.typeface =
            Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
        topSideTextView.typeface =
            Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")

        // Clips the background and its children to the view's outline, so content drawn inside
        // follows the background's shape.
        backgroundView.clipToOutline = true
    }

    /**
     * color is a color resource id, not an ARGB value. Each use resolves it through
     * ContextCompat.getColor, which throws if the id is unknown.
     */
    fun setColor(color: Int) {
        groupIconImageView.setColorFilter(ContextCompat.getColor(AppContext.getInstance(), color))
        sideTextView.setTextColor(ContextCompat.getColor(AppContext.getInstance(), color))
        topSideTextView.setTextColor(ContextCompat.getColor(AppContext.getInstance(), color))
    }
}
