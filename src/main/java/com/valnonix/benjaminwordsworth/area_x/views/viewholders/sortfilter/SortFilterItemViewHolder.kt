/*
 * Shows one sort or filter option as a text label with an icon, and repaints both to mark whether
 * the option is chosen. The label font is fixed once in init. setSelected is the only member that
 * changes colors, so the adapter calls it on each bind.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.sortfilter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

class SortFilterItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val titleTextView: TextView = view.findViewById(R.id.title)
    val iconImageView: ImageView = view.findViewById(R.id.icon)

    init {
        titleTextView.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Regular.ttf")
    }

    /**
     * Chosen items use psnLight. Other items use the color that ThemeHelper resolves from the
     * mainTextColor theme attribute, with black_default as the fallback. When tintImages is false,
     * the icon's color filter is left as it was, so the icon keeps its own colors.
     */
    fun setSelected(selected: Boolean, tintImages: Boolean) {
        if (selected) {
            titleTextView.setTextColor(
                ContextCompat.getColor(
                    AppContext.getInstance(),
                    R.color.psnLight
                )
            )
            if (tintImages) {
                iconImageView.setColorFilter(
                    ContextCompat.getColor(
                        AppContext.getInstance(),
                        R.color.psnLight
                    )
                )
            }
        } else {
            // The helper's result is passed to ContextCompat.getColor as a color resource id. It
            // is resolved against the application context rather than the view's.
            titleTextView.setTextColor(
                ContextCompat.getColor(
                    AppContext.getInstance(),
                    ThemeHelper.themeAttributeToColor(
                        R.attr.mainTextColor,
                        AppContext.getInstance(),
                        R.color.black_default
                    )
                )
            )
            if (tintImages) {
                iconImageView.setColorFilter(
                    ContextCompat.getColor(
                        AppContext.getInstance(),
                        ThemeHelper.themeAttributeToColor(
                            R.attr.mainTextColor,
                            AppContext.getInstance(),
                            R.color.black_default
                        )
                    )
                )
            }
        }
    }
}
