/*
 * Holds one rating-type card and colors it once, when the holder is built, from the theme of the
 * passed context; none of these colors depend on bound data. Fonts are loaded from the assets
 * reached through AppContext, while every color is resolved with the constructor's context.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

class GameRatingTypeViewHolder(v: View, context: Context) : RecyclerView.ViewHolder(v) {
    val imageView: ImageView = v.findViewById(R.id.type_image_view)
    val titleTextView: TextView = v.findViewById(R.id.name_text_view)
    val ratingTextView: TextView = v.findViewById(R.id.value_text_view)
    val cardView: CardView = v.findViewById(R.id.game_list_card_view)

    init {
        titleTextView.typeface = Typeface.createFromAsset(
            AppContext.getInstance().assets,
            "Montserrat-Regular.ttf"
        )
        ratingTextView.typeface = Typeface.createFromAsset(
            AppContext.getInstance().assets,
            "Montserrat-SemiBold.ttf"
        )

        // main_content_layout is looked up only here and is not kept. The result of
        // ThemeHelper.themeAttributeToColor is passed to ContextCompat.getColor, so it must be a
        // color resource id. The third argument differs per view: white for the background and
        // both texts, black_default for the icon tint.
        v.findViewById<LinearLayout>(R.id.main_content_layout).setBackgroundColor(
            ContextCompat.getColor(
                context,
                ThemeHelper.themeAttributeToColor(
                    R.attr.cardViewBackgroundColorDark,
                    context,
                    R.color.white
                )
            )
        )
        // The icon tint and both text colors read the same mainTextColor attribute.
        imageView.setColorFilter(
            ContextCompat.getColor(
                context,
                ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)
            )
        )
        titleTextView.setTextColor(
            ContextCompat.getColor(
                context,
                ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.white)
            )
        )
        ratingTextView.setTextColor(
            ContextCompat.getColor(
                context,
                ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.white)
            )
        )
    }
}
