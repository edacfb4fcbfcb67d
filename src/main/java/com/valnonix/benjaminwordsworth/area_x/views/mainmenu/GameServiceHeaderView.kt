/*
 * Shows either the signed-in player's avatar and name or a login prompt in one header row. The
 * constructor inflates the layout, binds its child views and sets asset fonts. After that, callers
 * switch the display only through setLoggedIn.
 */
package com.valnonix.benjaminwordsworth.area_x.views.mainmenu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameServiceHeaderView(context: Context) : LinearLayout(context)
{
    val serviceIconImageView : ImageView
    val usernameTextView: TextView
    val loginButton: TextView
    val avatarImageView : ImageView
    val cardView : CardView

    init
    {
        // Must run before the lookups below, which only find children this call attaches to the
        // view.
        View.inflate(context, R.layout.nav_game_service_view, this)

        serviceIconImageView = findViewById(R.id.game_service_icon)
        avatarImageView = findViewById(R.id.avatar)
        usernameTextView = findViewById(R.id.game_service_username)
        loginButton = findViewById(R.id.game_service_login_button)
        cardView = findViewById(R.id.card_view)

        loginButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        usernameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * Hides views with INVISIBLE rather than GONE, so hidden views keep their space. On the
     * signed-out branch the avatar and name keep their last values and are only hidden.
     */
    fun setLoggedIn(loggedIn : Boolean, avatar: Bitmap?, username : String)
    {
        if (loggedIn)
        {
            cardView.visibility = VISIBLE
            usernameTextView.visibility = VISIBLE
            loginButton.visibility = INVISIBLE

            avatarImageView.setImageBitmap(avatar)
            usernameTextView.text = username
        }
        else
        {
            cardView.visibility = INVISIBLE
            usernameTextView.visibility = INVISIBLE
            loginButton.visibility = VISIBLE
        }
    }
}
