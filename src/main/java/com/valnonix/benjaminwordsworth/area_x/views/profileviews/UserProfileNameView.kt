/*
 * Shows a heading, a name and a rounded avatar image, inflated into this ConstraintLayout and
 * looked up by id right after. The first init block must stay above the properties, since Kotlin
 * runs initializers in declaration order.
 */
package com.valnonix.benjaminwordsworth.area_x.views.profileviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.makeramen.roundedimageview.RoundedImageView

class UserProfileNameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.user_profile_name_view, this)
    }

    val heading = findViewById<TextView>(R.id.heading)
    val name = findViewById<TextView>(R.id.name)
    val avatar = findViewById<RoundedImageView>(R.id.avatar)

    init {
        // Fonts are loaded from this view's own context assets rather than the AppContext
        // singleton used by the other profile views.
        heading.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
        name.typeface = Typeface.createFromAsset(context.assets, "Montserrat-SemiBold.ttf")
    }

}
