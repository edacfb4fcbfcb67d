/*
 * Shows an empty-state placeholder for a profile page: an icon, a title and a message from an
 * inflated layout. Construction binds the three views, gives the title and message different asset
 * fonts, and colours the title from the current theme. Callers set the icon and texts.
 */
package com.valnonix.benjaminwordsworth.area_x.views.profileviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

class EmptyProfileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
{
    val iconImageView : ImageView
    val titleTextView : TextView
    val messageTextView : TextView

    init
    {
        View.inflate(context, R.layout.user_profile_empty_view, this)

        iconImageView = findViewById(R.id.icon_image_view)
        titleTextView = findViewById(R.id.title_text_view)
        messageTextView = findViewById(R.id.message_text_view)

        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        messageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        titleTextView.setTextColor(ContextCompat.getColor(context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)))
    }
}
