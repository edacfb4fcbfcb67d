/*
 * Styles the add-notification row's title with a medium-weight font at construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class AddNotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Fonts come from AppContext.instance assets rather than from the view's context, and
        // construction fails if the layout has no title_text_view.
        view.findViewById<TextView>(R.id.title_text_view).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Medium.ttf")
    }

}
