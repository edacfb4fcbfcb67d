/*
 * Shows an empty state that asks the user to log in to Steam. It inflates the shared empty-state
 * layout, then gives the login button the Steam rounded background, sets the three fonts and fills
 * the title, message and button text from Steam string resources. Nothing here handles clicks;
 * callers attach them through loginButton.
 */
package com.valnonix.benjaminwordsworth.area_x.views.steam

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class SteamEmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    val loginButton: Button
    val titleTextView: TextView
    val messageTextView: TextView

    init {
        // The layout is shared, so all Steam styling and text below is applied afterwards and
        // overrides what it holds.
        View.inflate(context, R.layout.xbl_empty_state_view, this)

        this.loginButton = findViewById(R.id.login_button)
        this.titleTextView = findViewById(R.id.title_text_view)
        this.messageTextView = findViewById(R.id.message_text_view)

        // Context.getDrawable needs API level 21 or higher.
        loginButton.background = context.getDrawable(R.drawable.rounded_bg_steam)
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        messageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        loginButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")

        titleTextView.text = context.getString(R.string.steam_empty_title)
        messageTextView.text = context.getString(R.string.steam_empty_message)
        loginButton.text = context.getString(R.string.steam_login_button)
    }
}
