/*
 * Holds every view of a game rating row and lets callers recolor its accent parts in three ways.
 * Fonts and the rating text color are set once in the constructor. After that, setColorIndex picks
 * a color by position, setColor takes a color resource id, and setColorAsset takes a color value
 * that is already resolved. Each call changes the group icon's tint and the text colors. The
 * rating text keeps its theme color.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.GameDisplayLayoutHelper
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

class GameRatingViewHolder(v: View, context: Context): RecyclerView.ViewHolder(v), ImageViewListViewHolder {
    val sideLayout: RelativeLayout
    val backgroundView: View
    val ratingView: View
    override val imageView: ImageView
    override var imageId: String = ""
    val groupIconImageView: ImageView
    val titleTextView: TextView
    val ratingTextView: TextView
    val sideTextView: TextView
    val topSideTextView: TextView

    init {
        sideLayout = v.findViewById(R.id.side_layout)
        backgroundView = v.findViewById(R.id.background_view)
        ratingView = v.findViewById(R.id.background_view_rating)

        imageView = v.findViewById(R.id.cover_image)
        groupIconImageView = v.findViewById(R.id.group_icon_image_view)
        titleTextView = v.findViewById(R.id.title_text_view)
        ratingTextView = v.findViewById(R.id.rating)

        sideTextView = v.findViewById(R.id.side_text_view)
        topSideTextView = v.findViewById(R.id.side_top_text_view)

        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        ratingTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        sideTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        // Only the top side text uses the regular weight. The other three text views use semibold.
        topSideTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        // The helper's result is passed to ContextCompat.getColor, so it is treated as a color
        // resource id. R.color.black_default is passed as the fallback when the theme attribute is
        // missing.
        ratingTextView.setTextColor(ContextCompat.getColor(context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)))

        // Looks up background_view again, this time as a RelativeLayout, and turns on outline
        // clipping. Its children are then cut to the shape of its background outline.
        v.findViewById<RelativeLayout>(R.id.background_view).clipToOutline = true
    }

    /**
     * The icon is tinted with the same color as the text, drawn over the icon's opaque pixels.
     */
    fun setColorIndex(index: Int) {
        val color = GameDisplayLayoutHelper.colorAtPosition(index)
        // SRC_ATOP is also the mode that ImageView.setColorFilter(Int) uses in setColor and
        // setColorAsset. All three methods therefore tint the icon the same way.
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        groupIconImageView.colorFilter = filter
        titleTextView.setTextColor(color)
        sideTextView.setTextColor(color)
        topSideTextView.setTextColor(color)
    }

    /**
     * color must be a color resource id, not a color value. Each view resolves it through
     * ContextCompat.getColor.
     */
    fun setColor(color: Int) {
        groupIconImageView.setColorFilter(ContextCompat.getColor(AppContext.instance, color))
        titleTextView.setTextColor(ContextCompat.getColor(AppContext.instance, color))
        sideTextView.setTextColor(ContextCompat.getColor(AppContext.instance, color))
        topSideTextView.setTextColor(ContextCompat.getColor(AppContext.instance, color))
    }

    /**
     * Takes a resolved color value and applies it directly. Unlike the other two setters, it
     * leaves titleTextView's color unchanged.
     */
    fun setColorAsset(color: Int) {
        groupIconImageView.setColorFilter(color)
        sideTextView.setTextColor(color)
        topSideTextView.setTextColor(color)
    }
}
