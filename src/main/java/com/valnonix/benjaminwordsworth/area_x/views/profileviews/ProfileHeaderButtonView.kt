/*
 * Builds a profile header button from an inflated layout. It pairs a button with a title and an
 * icon that callers set through the exposed fields, and only the title gets a custom asset font.
 */
package com.valnonix.benjaminwordsworth.area_x.views.profileviews

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class ProfileHeaderButtonView(context: Context) : RelativeLayout(context)
{
    val button : Button
    val titleTextView : TextView
    val iconImageView : ImageView

    init
    {
        // Must come before the lookups, which search only the children added here.
        View.inflate(context, R.layout.user_profile_page_type_button, this)

        button = findViewById(R.id.button)
        titleTextView = findViewById(R.id.title_text_view)
        iconImageView = findViewById(R.id.icon_image_view)

        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Medium.ttf")
    }
}
