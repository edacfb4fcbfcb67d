/*
 * Caches the views of a game-service settings row, each found once by id, and sets fonts on its
 * two text views.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameServiceViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val gameServiceImageView: ImageView = v.findViewById(R.id.game_service_icon)
    val gameServiceTextView: TextView = v.findViewById(R.id.game_service_name)
    val avatarImageView: ImageView = v.findViewById(R.id.game_service_avatar)
    val usernameTextView: TextView = v.findViewById(R.id.game_service_username)
    /**
     * This is the parent layout of the user details; a missing id here, as for any field, makes
     * construction fail.
     */
    val userDetailsLayout: RelativeLayout = v.findViewById(R.id.user_details_layout)

    init {
        // The service name uses semi-bold and the username regular; the image views keep their
        // layout defaults.
        gameServiceTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        usernameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

}
