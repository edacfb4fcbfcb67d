/*
 * Callback for opening a review item, with an optional image and the view to transition from.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.news

import android.graphics.Bitmap
import android.widget.ImageView

import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem

interface NewsReviewsSelector {
    fun newsReviewsSelected(newsReviews: NewsReviewItem, image: Bitmap?, transitionImageView: ImageView)
}
