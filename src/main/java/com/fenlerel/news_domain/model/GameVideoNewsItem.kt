/*
 * Pairs a game video with its cover and thumbnail image URLs.
 */
package com.fenlerel.news_domain.model

import com.fenlerel.game_domain.model.game.GameVideo

data class GameVideoNewsItem(
    val coverUrl: String,
    val thumbnailUrl: String,
    val video: GameVideo
)
