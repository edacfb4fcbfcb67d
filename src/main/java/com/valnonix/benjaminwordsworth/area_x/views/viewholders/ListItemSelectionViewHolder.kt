/*
 * Holds the icon, the checkbox image and the semibold title of a selectable list item. They are
 * found once so the adapter can update them on each bind.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class ListItemSelectionViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view) {
    val iconImageView: ImageView
    val checkboxImageView: ImageView
    val titleTextView: TextView

    init {
        iconImageView = view.findViewById(R.id.list_select_item_icon)
        // Only looked up here. Setting the checkbox image for the selected state is left to the
        // binding code.
        checkboxImageView = view.findViewById(R.id.list_select_item_selection_icon)
        titleTextView = view.findViewById(R.id.list_select_item_text_view)
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }
}
