/*
 * Holder for a header row built from a plain View rather than a binding. The platform and date
 * labels are looked up by id once, and both get the bold font.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.modal

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R

class CollectGameHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once here so later binds can set text without searching the view tree again.
     */
    val platformTextView = view.findViewById<TextView>(R.id.platform)
    val dateTextView = view.findViewById<TextView>(R.id.date)

    init {
        platformTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
        dateTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
    }

}
