/*
 * Holds the views of a header row with a cover image, a group name and a percentage on each side,
 * and sets all three text views in one bold font when the holder is built.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNTrophyGroupCompareHeader(view: View): RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    /**
     * Starts empty, and nothing in this class assigns it, so it stays empty unless it is set from
     * outside.
     */
    override var imageId: String = ""
    override val imageView: ImageView = view.findViewById(R.id.cover_image_view)

    val titleTextView: TextView = view.findViewById(R.id.group_name_text_view)

    val leftPercentageTextView: TextView = view.findViewById(R.id.left_percentage)
    val rightPercentageTextView: TextView = view.findViewById(R.id.right_percentage)

    init {
        // One Typeface is loaded from the asset and shared by all three text views; if the asset
        // is missing, creation throws.
        val boldTypeface: Typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Bold.ttf")
        titleTextView.typeface = boldTypeface
        leftPercentageTextView.typeface = boldTypeface
        rightPercentageTextView.typeface = boldTypeface
    }
}
