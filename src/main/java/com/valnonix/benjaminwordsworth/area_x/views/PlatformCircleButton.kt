/*
 * Uses the same layout and ids as PlatformButton, but shows the platform's circular logo and takes
 * a tint color that cannot be null.
 */
package com.valnonix.benjaminwordsworth.area_x.views

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

class PlatformCircleButton(context: Context) : RelativeLayout(context) {
    val imageView: ImageView
    val button: Button
    var platformType: PlatformType = PlatformType.NONE

    init {
        inflate(context, R.layout.platform_button, this)

        this.imageView = findViewById(R.id.platform_button_image_view)
        this.button = findViewById(R.id.platform_button_button)
    }

    fun setPlatform(platform: PlatformType) {
        this.platformType = platform

        // Only the logo changes here. The tint stays as it is until setColor is called.
        this.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, platform.logoCircleDrawable()))
    }

    fun setColor(color: Int) {
        // color is a color resource id, resolved against this view's context.
        this.imageView.setColorFilter(ContextCompat.getColor(this.context, color))
    }
}
