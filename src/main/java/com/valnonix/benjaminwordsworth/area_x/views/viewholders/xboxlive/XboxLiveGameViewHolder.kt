/*
 * Binds one game row from an XBLGame and sizes its cover image. setGame fills in the name, the
 * gamerscore and a plain percentage label. setProgress drives the circular bar and either shows a
 * trophy at exactly 100 or rewrites the percentage label as styled text, so whichever of the two
 * runs last sets that label. setImage sets the cover bitmap and sizes the cover view to the
 * bitmap's aspect ratio, up to a maximum width. Fonts and the two percentage text sizes are loaded
 * once per holder when it is built.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.subclasses.CustomTypefaceSpan
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import kotlin.math.min

class XboxLiveGameViewHolder (view: View): RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    val titleTextView: TextView = view.findViewById(R.id.game_name_text_view)
    private val gamerScoreTextView: TextView = view.findViewById(R.id.gamer_score_text_view)
    private val imageCardView: CardView = view.findViewById(R.id.image_card_view)
    private val progressBar: CircularProgressBar = view.findViewById(R.id.progressBar)
    private val trophyImageView: ImageView = view.findViewById(R.id.trophy_icon)
    private val percentageTextView: TextView = view.findViewById(R.id.percentage_text_view)
    val backgroundView: View = view.findViewById(R.id.background_view)

    /**
     * Used only by the spans in setProgress: bold for the number and regular for the trailing
     * character.
     */
    private val regularFont: Typeface = Typeface.createFromAsset(itemView.context.assets, "Montserrat-Regular.ttf")
    private val boldFont: Typeface = Typeface.createFromAsset(itemView.context.assets, "Montserrat-Bold.ttf")
    /**
     * Pixel sizes for the number and for the trailing percent part of the styled label.
     */
    private val percentageSize = itemView.context.resources.getDimensionPixelSize(R.dimen.psn_percentage_size)
    private val percentageIconSize = itemView.context.resources.getDimensionPixelSize(R.dimen.psn_percentage_icon_size)

    override val imageView: ImageView = view.findViewById(R.id.game_cover_image_view)
    override var imageId = ""

    init {
        titleTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets, "Montserrat-Bold.ttf")
        gamerScoreTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets, "Montserrat-Bold.ttf")

        // The title colour is resolved from the theme's mainTextColor attribute, with
        // R.color.black_default passed as the fallback.
        titleTextView.setTextColor(ContextCompat.getColor(AppContext.instance, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, AppContext.instance, R.color.black_default)))
    }

    fun setGame(game: XBLGame) {
        // Empty when the game has no id.
        imageId = game.id ?: ""
        titleTextView.text = game.name
        // Null user data passes null here, which leaves the gamerscore view empty.
        gamerScoreTextView.text = game.userData?.currentGamerScore?.toString()
        // Missing user data counts as 0 progress, so the label still shows a value.
        val progress = game.userData?.progress ?: 0
        percentageTextView.text = String.format(AppContext.instance.getString(R.string.percentage), progress, "%")
    }

    /**
     * Leaves the title and gamerscore untouched. Only exactly 100 switches to the trophy, so 99
     * still shows the label.
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress.toFloat()

        if(progress == 100) {
            trophyImageView.visibility = View.VISIBLE
            percentageTextView.visibility = View.GONE
        } else {
            trophyImageView.visibility = View.GONE
            percentageTextView.visibility = View.VISIBLE

            val text = "$progress %"
            val spannableString = SpannableString(text)
            // Worked example for 42: the text is "42 %" (length 4) and mainTextLength is 3. The
            // number and the space take the main colour, the bold font and percentageSize, while
            // index 3, the percent sign, gets grey and the regular font.
            val mainTextLength = text.length-1

            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, itemView.context, R.color.black_default))), 0, mainTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.greyColor)), text.length-1, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            spannableString.setSpan(CustomTypefaceSpan(boldFont), 0, mainTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(CustomTypefaceSpan(regularFont), text.length-1, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            spannableString.setSpan(AbsoluteSizeSpan( percentageSize), 0, mainTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // This size span starts one character earlier, at the space, so for "42 %" it covers
            // indices 2 to 4 and overlaps the main size span on the space.
            spannableString.setSpan(AbsoluteSizeSpan( percentageIconSize), text.length-2, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            percentageTextView.text = spannableString
        }
    }

    fun setImage(bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)

        if(bitmap != null) {
            val originalWidth = bitmap.width
            val originalHeight = bitmap.height
            // Uses the view's laid-out height when it has one.
            var requiredHeight = imageView.height

            // Not laid out yet: derive the height from the row dimensions
            if(requiredHeight < 10) {
                requiredHeight = AppContext.instance.resources.getDimensionPixelOffset(
                    R.dimen.xbl_game_row_height) -
                        (AppContext.instance.resources.getDimensionPixelOffset(
                            R.dimen.xbl_game_row_cover_padding_bottom) +
                        AppContext.instance.resources.getDimensionPixelOffset(
                            R.dimen.xbl_game_row_cover_padding_top))
            }

            // Width for the target height at the bitmap's aspect ratio: a 300x400 cover at a
            // height of 200 gives 150.
            val weight = (originalWidth.toFloat() / originalHeight) * requiredHeight

            // Capped at xbl_cover_max_width, so wide artwork cannot push the cover past that
            // width.
            var newWidth = min(weight.toInt(),
                AppContext.instance.resources.getDimensionPixelOffset(
                    R.dimen.xbl_cover_max_width))

            // A result under 10 pixels, such as 1 for a 5x1000 bitmap at a height of 200, falls
            // back to a square cover of requiredHeight.
            if(newWidth < 10) {
                newWidth = requiredHeight
            }

            imageView.layoutParams.width = newWidth
            // Requests a new layout of the row so that the changed width takes effect.
            itemView.requestLayout()
        } else {
            // With no bitmap, the cover slot is reset to the maximum width, so a recycled row does
            // not keep the previous cover's width.
            val newWidth = AppContext.instance.resources.getDimensionPixelOffset(
                R.dimen.xbl_cover_max_width
            )

            imageView.layoutParams.width = newWidth
            itemView.requestLayout()
        }
    }
}
