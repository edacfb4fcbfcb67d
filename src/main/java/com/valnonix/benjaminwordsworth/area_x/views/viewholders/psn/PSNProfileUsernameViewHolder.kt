/*
 * Holds the avatar image and username text of a RecyclerView row, looking both views up once at
 * construction and giving the username the bold Montserrat font from the app's assets.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNProfileUsernameViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val username: TextView = view.findViewById(R.id.username)

    init {
        username.apply {
            setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf"))
        }
    }
}
