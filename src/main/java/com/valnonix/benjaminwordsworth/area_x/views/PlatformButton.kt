/*
 * Wrapper that shows a platform logo tinted with a color resource and records which platform it
 * shows. It inflates the platform_button layout and exposes the image and the button.
 */
package com.valnonix.benjaminwordsworth.area_x.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

class PlatformButton(context: Context) : RelativeLayout(context) {
    val imageView: ImageView
    val button: Button
    var platformType: PlatformType = PlatformType.NONE

    init {
        inflate(context, R.layout.platform_button, this)

        this.imageView = findViewById(R.id.platform_button_image_view)
        this.button = findViewById(R.id.platform_button_button)
    }

    /**
     * Uses the platform's own logo. color is a color resource id and is always applied.
     */
    fun setPlatform(platform: PlatformType, color: Int) {
        this.platformType = platform

        this.imageView.setImageDrawable(ContextCompat.getDrawable(this.context, platform.logoDrawable()))
        this.imageView.setColorFilter(ContextCompat.getColor(this.context, color))
    }

    /**
     * Accepts any logo. A null color keeps whatever tint is already set instead of clearing it.
     */
    fun setPlatform(platform: PlatformType, color: Int?, logo: Drawable?) {
        this.platformType = platform

        this.imageView.setImageDrawable(logo)

        if (color != null) {
            this.imageView.setColorFilter(ContextCompat.getColor(this.context, color))
        }
    }

    /**
     * Unlike the second setPlatform, null here removes the tint.
     */
    fun setColor(color: Int?) {
        if (color != null) {
            this.imageView.setColorFilter(ContextCompat.getColor(this.context, color))
        } else {
            this.imageView.clearColorFilter()
        }
    }
}
