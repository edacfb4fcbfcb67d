/*
 * Holds a RecyclerView row made of a bullet and its text. Both fonts are set once, when the holder
 * is created: bold for the bullet and regular for the text, so binding need not set them again.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class BulletPointViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val textView: TextView = view.findViewById(R.id.text_view)
    val bulletPoint: TextView = view.findViewById(R.id.bullet_point_text_view)
    init {
        bulletPoint.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        textView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

}
