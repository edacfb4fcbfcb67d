/*
 * Binds one game row: a cover image, a title, a footer that shows either four trophy counts or one
 * value text, and a circular progress bar topped by either a styled percentage or a platinum icon.
 * setTotals and the setValue overloads switch the footer between trophiesLayout and valueTextView,
 * so the last one called decides what the row shows. setProgress styles its text with fonts and
 * pixel sizes loaded once per holder. setImage sizes the cover's width from the bitmap's aspect
 * ratio and the row height.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals
import com.valnonix.benjaminwordsworth.area_x.subclasses.CustomTypefaceSpan
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import kotlin.math.min

class PSNGameViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    override val imageView: ImageView = view.findViewById(R.id.game_cover_image_view)
    val titleTextView = view.findViewById<TextView>(R.id.game_name_text_view)
    private val platinumTextView = view.findViewById<TextView>(R.id.platinum)
    private val goldTextView = view.findViewById<TextView>(R.id.gold)
    private val silverTextView = view.findViewById<TextView>(R.id.silver)
    private val bronzeTextView = view.findViewById<TextView>(R.id.bronze)
    private val imageCardView = view.findViewById<CardView>(R.id.image_card_view)
    private val progressBar = view.findViewById<CircularProgressBar>(R.id.progressBar)
    private val platinumImageView = view.findViewById<ImageView>(R.id.platinum_icon)
    private val percentageTextView = view.findViewById<TextView>(R.id.percentage_text_view)
    private val valueTextView = view.findViewById<TextView>(R.id.value_text_view)
    private val trophiesLayout = view.findViewById<LinearLayout>(R.id.trophies_layout)
    val backgroundView = view.findViewById<View>(R.id.background_view)
    val platformImageView = view.findViewById<ImageView>(R.id.platform)
    /**
     * Loaded once per holder and used only by the typeface spans in setProgress.
     */
    private val regularFont = Typeface.createFromAsset(itemView.context.assets, "Montserrat-Regular.ttf")
    private val boldFont = Typeface.createFromAsset(itemView.context.assets,"Montserrat-Bold.ttf")
    /**
     * Pixel sizes for the number, and for the trailing space and percent sign, of the percentage
     * text.
     */
    private val percentageSize = itemView.context.resources.getDimensionPixelSize(R.dimen.psn_percentage_size)
    private val percentageIconSize = itemView.context.resources.getDimensionPixelSize(R.dimen.psn_percentage_icon_size)

    /**
     * Required by ImageViewListViewHolder; it starts empty and nothing in this class assigns it.
     */
    override var imageId: String = ""

    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        platinumTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        goldTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        silverTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        bronzeTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        valueTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        // ThemeHelper maps the mainTextColor theme attribute to a color resource id, and
        // ContextCompat.getColor turns that id into the color value. The same lookup is repeated
        // for the title and the four trophy counts.
        titleTextView.setTextColor(ContextCompat.getColor(context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)))
        platinumTextView.setTextColor(ContextCompat.getColor(context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)))
        goldTextView.setTextColor(ContextCompat.getColor(context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)))
        silverTextView.setTextColor(ContextCompat.getColor(context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)))
        bronzeTextView.setTextColor(ContextCompat.getColor(context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)))
    }

    fun setTotals(totals: PSNTrophyTotals?) {
        // A null totals object or any null count shows "0", so the previous row's number is never
        // left on screen.
        platinumTextView.text = totals?.platinum?.toString() ?: "0"
        goldTextView.text = totals?.gold?.toString() ?: "0"
        silverTextView.text = totals?.silver?.toString() ?: "0"
        bronzeTextView.text = totals?.bronze?.toString() ?: "0"

        // Shows the trophy counts and hides the value text; setValue does the reverse.
        valueTextView.visibility = View.GONE
        trophiesLayout.visibility = View.VISIBLE
    }

    fun setValue(value: Spannable) {
        valueTextView.text = value
        valueTextView.visibility = View.VISIBLE
        trophiesLayout.visibility = View.GONE
    }

    fun setValue(value: String) {
        valueTextView.text = value
        valueTextView.visibility = View.VISIBLE
        trophiesLayout.visibility = View.GONE
    }

    fun setProgress(progress: Int, isPlatinum: Boolean) {
        progressBar.progress = progress.toFloat()

        // A platinum row shows only the icon over the bar; otherwise the percentage text takes its
        // place.
        if (isPlatinum) {
            platinumImageView.visibility = View.VISIBLE
            percentageTextView.visibility = View.GONE
        } else {
            platinumImageView.visibility = View.GONE
            percentageTextView.visibility = View.VISIBLE

            // For progress 42 the text is "42 %", which has length 4, so end is 3. Indices 0 to 3
            // cover "42 " and 3 to 4 cover the percent sign.
            val text = "$progress %"
            val s = SpannableString(text)
            val end = text.length - 1

            val textColor = ContextCompat.getColor(itemView.context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, itemView.context, R.color.black_default))
            // The number and its trailing space take the theme's main text color, while only the
            // percent sign is grey.
            s.setSpan(ForegroundColorSpan(textColor), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            val greyColor = ContextCompat.getColor(itemView.context, R.color.greyColor)
            s.setSpan(ForegroundColorSpan(greyColor), text.length - 1, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // The number is bold and the percent sign regular, over the same two ranges as the
            // colors.
            s.setSpan(CustomTypefaceSpan(boldFont), 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            s.setSpan(CustomTypefaceSpan(regularFont), text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            s.setSpan(AbsoluteSizeSpan(percentageSize), 0, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // This range starts one index earlier, at the space (2 to 4 for "42 %"). The space
            // therefore carries both size spans, while the percent sign gets only
            // percentageIconSize.
            s.setSpan(AbsoluteSizeSpan(percentageIconSize), text.length - 2, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            percentageTextView.text = s
        }
    }

    /**
     * A null bitmap clears the image and gives the cover the maximum width. Otherwise the width
     * follows the bitmap's width-to-height ratio.
     */
    fun setImage(bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)

        if (bitmap != null) {
            val width = bitmap.width
            val height = bitmap.height
            val ratio = width.toFloat() / height
            var viewHeight = imageView.height

            // Not laid out yet: derive the height from the row dimensions
            if (viewHeight < 10) {
                // The fallback height is the row height minus the cover's top and bottom padding.
                viewHeight = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_row_height) -
                        (AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_row_cover_padding_bottom) +
                                AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_game_row_cover_padding_top))
            }

            // For a 300 by 400 bitmap (ratio 0.75) and a view height of 120, the width is 90. It
            // is then capped at psn_cover_max_width.
            var newWidth = (viewHeight * ratio).toInt()
            val maxWidth = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_cover_max_width)
            newWidth = min(newWidth, maxWidth)

            // A width under 10 px falls back to a square cover whose side is viewHeight.
            if (newWidth < 10) {
                newWidth = viewHeight
            }

            // The existing params object is changed in place, so requestLayout is needed for the
            // new width to take effect.
            imageView.layoutParams.width = newWidth
            itemView.requestLayout()
        } else {
            val width = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.psn_cover_max_width)
            imageView.layoutParams.width = width
            itemView.requestLayout()
        }
    }
}
