/*
 * Holds one title text view in a RecyclerView row and sets its font to Montserrat Regular from the
 * item view's context assets when created.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R

class SelectedGameBlankViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleTexView: TextView = view.findViewById(R.id.title)

    init {
        titleTexView.typeface = Typeface.createFromAsset(view.context.assets,
                "Montserrat-Regular.ttf")
    }

}
