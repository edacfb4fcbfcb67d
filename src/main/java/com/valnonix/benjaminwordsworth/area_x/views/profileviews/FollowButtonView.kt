/*
 * Inflates a follow button layout and sets its title in a bold asset font. The class keeps no
 * references to its children.
 */
package com.valnonix.benjaminwordsworth.area_x.views.profileviews

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class FollowButtonView(context: Context) : ConstraintLayout(context)
{
    init
    {
        View.inflate(context, R.layout.follow_button, this)

        findViewById<TextView>(R.id.title).typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }
}
