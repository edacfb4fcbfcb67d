/*
 * Holds a single icon and tints it to show selection: psnLight when selected, the theme's main
 * text color when not. Tinting only happens when the caller asks for it.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

class IconViewHolder(v: View): RecyclerView.ViewHolder(v) {
    val iconImageView: ImageView

    init {
        iconImageView = v.findViewById(R.id.icon_image_view)
    }

    /**
     * When tintImages is false, neither branch touches the icon. Any filter it already had stays
     * in place.
     */
    fun setSelected(selected: Boolean, tintImages: Boolean) {
        if (selected) {
            if (tintImages) {
                iconImageView.setColorFilter(
                    ContextCompat.getColor(
                        AppContext.instance,
                        R.color.psnLight
                    )
                )
            }
        } else {
            if (tintImages)
                // The theme helper's result is treated as a color resource id, with black_default
                // as the fallback.
                iconImageView.setColorFilter(ContextCompat.getColor(AppContext.instance,
                    ThemeHelper.themeAttributeToColor(R.attr.mainTextColor,
                        AppContext.instance,
                        R.color.black_default)))
        }
    }
}
