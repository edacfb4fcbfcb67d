/*
 * Holds the views of a RecyclerView row with a chevron image, a completion icon and a text label.
 * Only the label is styled here, getting the semi-bold font once when the holder is created; the
 * images are left to other code.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class ChevronViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val chevronImageView: ImageView = view.findViewById(R.id.chevron)
    val completeImageView: ImageView =  view.findViewById(R.id.complete_icon)
    val textView: TextView = view.findViewById(R.id.text_view)
    init {
        textView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

}
