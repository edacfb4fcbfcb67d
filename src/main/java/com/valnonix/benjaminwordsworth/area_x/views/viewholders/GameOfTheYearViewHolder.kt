/*
 * Binds one year of a game-of-the-year display: a main cover flanked by optional left and right
 * runner-up covers, each with a plaque and a connector. setYear sets the year text and shows or
 * removes each runner-up side. The three image setters place a bitmap and resize its view to a
 * fixed width chosen by orientation, keeping the bitmap's aspect ratio. The holder's creator
 * passes in all four widths.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.GameOfTheYearCollection

/**
 * The four widths are pixel values written straight into layout params. The Horizontal ones apply
 * to landscape bitmaps, and the Vertical ones apply to portrait or square ones.
 */
class GameOfTheYearViewHolder(v: View,
                              private val maxCoverWidthVertical: Int,
                              private val maxCoverWidthHorizontal: Int,
                              private val maxRunnerUpWidthVertical: Int,
                              private val maxRunnerUpWidthHorizontal: Int) : RecyclerView.ViewHolder(v) {
    private val yearTextView: TextView = v.findViewById(R.id.year_text_view)
    val gotyImageView: ImageView = v.findViewById(R.id.goty_image_view)
    val leftRunnerUpImageView: ImageView = v.findViewById(R.id.left_image_view)
    val rightRunnerUpImageView: ImageView = v.findViewById(R.id.right_image_view)
    private val leftPlaque: ImageView = v.findViewById(R.id.left_ru)
    private val rightPlaque: ImageView = v.findViewById(R.id.right_ru)
    private val leftConnector: View = v.findViewById(R.id.left_connector)
    private val rightConnector: View = v.findViewById(R.id.right_connector)
    /**
     * Starts null and is never read or written by this class.
     */
    var goty: GameOfTheYearCollection? = null

    init {
        yearTextView.typeface =
            Typeface.createFromAsset(AppContext.getInstance().assets, "stange-bold.otf")
    }

    /**
     * GONE, unlike INVISIBLE, removes a runner-up's image, plaque and connector from layout, so a
     * missing side takes no space. Both branches set all three views, so a recycled holder does
     * not keep a previous year's visibility.
     */
    fun setYear(year: Int, hasLeftRunnerUp: Boolean, hasRightRunnerUp: Boolean) {
        yearTextView.text = year.toString()

        if (hasLeftRunnerUp) {
            leftRunnerUpImageView.visibility = View.VISIBLE
            leftPlaque.visibility = View.VISIBLE
            leftConnector.visibility = View.VISIBLE
        } else {
            leftRunnerUpImageView.visibility = View.GONE
            leftPlaque.visibility = View.GONE
            leftConnector.visibility = View.GONE
        }

        if (hasRightRunnerUp) {
            rightRunnerUpImageView.visibility = View.VISIBLE
            rightPlaque.visibility = View.VISIBLE
            rightConnector.visibility = View.VISIBLE
        } else {
            rightRunnerUpImageView.visibility = View.GONE
            rightPlaque.visibility = View.GONE
            rightConnector.visibility = View.GONE
        }
    }

    /**
     * A null bitmap clears the image but leaves the layout params from the last bound bitmap. The
     * view's parent must be a ConstraintLayout, or the cast throws.
     */
    fun setMainImage(mainImage: Bitmap?) {
        gotyImageView.setImageBitmap(mainImage)

        if (mainImage != null) {
            val params = gotyImageView.layoutParams as ConstraintLayout.LayoutParams
            // factor is height over width as a float, so the new height keeps the aspect ratio. A
            // 400x600 portrait cover with maxCoverWidthVertical 300 gets factor 1.5 and a size of
            // 300x450. An 800x600 cover with maxCoverWidthHorizontal 400 gets factor 0.75 and a
            // size of 400x300.
            val factor = mainImage.height.toFloat() / mainImage.width

            // Square images go to the vertical branch because the comparison is strict.
            if (mainImage.width > mainImage.height) {
                params.width = maxCoverWidthHorizontal
                params.height = (factor * maxCoverWidthHorizontal).toInt()
            } else {
                params.width = maxCoverWidthVertical
                params.height = (factor * maxCoverWidthVertical).toInt()
            }

            gotyImageView.layoutParams = params
        }
    }

    /**
     * Sized the same way as setMainImage, but with the runner-up widths.
     */
    fun setLeftImage(leftImage: Bitmap?) {
        leftRunnerUpImageView.setImageBitmap(leftImage)

        if (leftImage != null) {
            val params = leftRunnerUpImageView.layoutParams as ConstraintLayout.LayoutParams
            val factor = leftImage.height.toFloat() / leftImage.width

            if (leftImage.width > leftImage.height) {
                params.width = maxRunnerUpWidthHorizontal
                params.height = (factor * maxRunnerUpWidthHorizontal).toInt()
            } else {
                params.width = maxRunnerUpWidthVertical
                params.height = (factor * maxRunnerUpWidthVertical).toInt()
            }

            leftRunnerUpImageView.layoutParams = params
        }
    }

    /**
     * Sized the same way as setMainImage, but with the runner-up widths.
     */
    fun setRightImage(rightImage: Bitmap?) {
        rightRunnerUpImageView.setImageBitmap(rightImage)

        if (rightImage != null) {
            val params = rightRunnerUpImageView.layoutParams as ConstraintLayout.LayoutParams
            val factor = rightImage.height.toFloat() / rightImage.width

            if (rightImage.width > rightImage.height) {
                params.width = maxRunnerUpWidthHorizontal
                params.height = (factor * maxRunnerUpWidthHorizontal).toInt()
            } else {
                params.width = maxRunnerUpWidthVertical
                params.height = (factor * maxRunnerUpWidthVertical).toInt()
            }

            rightRunnerUpImageView.layoutParams = params
        }
    }
}
