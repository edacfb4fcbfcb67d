/*
 * Holds a row showing three labelled values (first, last and duration), keeping the three value
 * TextViews as fields for binding and styling all six text views once at construction. Values get
 * the semibold Montserrat face and their labels the regular one.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNProgressDurationValuesViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val firstValueTextView: TextView = view.findViewById(R.id.first_value)
    val lastValueTextView: TextView = view.findViewById(R.id.last_value)
    val durationValueTextView: TextView = view.findViewById(R.id.duration_value)

    init {
        firstValueTextView.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf"))
        }
        lastValueTextView.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf"))
        }
        durationValueTextView.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf"))
        }
        // The labels are styled here but not kept as fields, so code that needs to change their
        // text must find them again by id.
        view.findViewById<TextView>(R.id.first).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        view.findViewById<TextView>(R.id.last).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        view.findViewById<TextView>(R.id.duration).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }
}
