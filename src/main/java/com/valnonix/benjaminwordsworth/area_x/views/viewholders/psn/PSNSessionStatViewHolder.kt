/*
 * Holds a stat row made of a title, a value and an icon, and keeps all three views as fields. When
 * the holder is built, the title gets regular Montserrat and the value gets bold. The icon is left
 * for the binder to fill.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNSessionStatViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val titleTextView: TextView = view.findViewById(R.id.title)
    val valueTextView: TextView = view.findViewById(R.id.value)
    val iconImageView: ImageView = view.findViewById(R.id.icon)

    init {
        titleTextView.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        }
        valueTextView.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf"))
        }
    }
}
