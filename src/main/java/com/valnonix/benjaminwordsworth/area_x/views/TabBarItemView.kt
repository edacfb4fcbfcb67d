/*
 * Compound view inflated from the tab_bar_item layout. It exposes its image and its button so
 * callers can set them up, and it keeps no state of its own.
 */
package com.valnonix.benjaminwordsworth.area_x.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.valnonix.benjaminwordsworth.area_x.R

class TabBarItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    val imageView: ImageView
    val button: Button

    init{
        View.inflate(context, R.layout.tab_bar_item, this)

        this.imageView = findViewById(R.id.tab_bar_item_image_view)
        this.button = findViewById(R.id.tab_bar_item_button)
    }
}
