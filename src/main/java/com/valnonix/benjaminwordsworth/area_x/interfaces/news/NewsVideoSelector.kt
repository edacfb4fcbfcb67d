/*
 * Callback fired when a game video news item is chosen.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.news

import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem

interface NewsVideoSelector {
    fun newsVideoSelected(video: GameVideoNewsItem)
}
