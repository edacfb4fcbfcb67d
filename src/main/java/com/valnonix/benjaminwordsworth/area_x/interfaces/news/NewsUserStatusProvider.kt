package com.valnonix.benjaminwordsworth.area_x.interfaces.news

import android.content.Context

import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus

interface NewsUserStatusProvider {

    fun updateUserStatusForVideo(video: GameVideoNewsItem, status: NewsItemUserStatusType)
    /**
     * List form of the group's statuses, with no Context needed.
     */
    fun userStatusesForNewsGroup(group: UserNewsGroup): List<NewsItemUserStatus>
    /**
     * Only this variant takes a Context. It returns the status text and its colour resource.
     */
    fun userStatusForNewsGroup(group: UserNewsGroup, context: Context): Pair<String, Int>

}
