/*
 * Callback for opening a user news group, passing its item statuses, an optional bitmap and the
 * image view for the transition.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.news

import android.graphics.Bitmap
import android.widget.ImageView

import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus

interface NewsGroupSelector {
    fun newsGroupSelected(newsGroup: UserNewsGroup, statuses: List<NewsItemUserStatus>, image: Bitmap?, transitionImageView: ImageView)
}
