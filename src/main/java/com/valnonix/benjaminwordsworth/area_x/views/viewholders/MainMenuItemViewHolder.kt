/*
 * Holds a main menu row's text and icon, found once in the constructor. The text uses the
 * medium-weight font from the app's assets.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class MainMenuItemViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val textView: TextView
    val imageView: ImageView

    init {
        textView = view.findViewById(R.id.text_view)
        imageView = view.findViewById(R.id.icon_image_view)

        textView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Medium.ttf")
    }
}
