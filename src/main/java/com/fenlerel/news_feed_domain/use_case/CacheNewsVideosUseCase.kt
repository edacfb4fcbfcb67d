/*
 * Hands the given game videos unchanged to the news repository's cacheVideos.
 */
package com.fenlerel.news_feed_domain.use_case

import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.news_domain.repository.NewsRepository

class CacheNewsVideosUseCase(private val repository: NewsRepository) {

    suspend operator fun invoke(videos: List<GameVideo>) {
        repository.cacheVideos(videos)
    }
}
