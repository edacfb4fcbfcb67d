/*
 * Caches a notification time row's delete button and date text, and styles the date with a regular
 * font.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class NotificationTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Both fields are public so code outside the holder can wire them up, and both are set before
     * the init block runs.
     */
    val deleteButton: Button = view.findViewById(R.id.delete_button)
    val dateTextView: TextView = view.findViewById(R.id.date_text_view)

    init {
        dateTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

}
