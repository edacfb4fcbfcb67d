/*
 * Carries two required URL strings for a game, one for the cover and one for the artwork.
 */
package com.fenlerel.games_domain.model

data class CustomGameImageData(
    val coverUrl: String,
    val artworkUrl: String
)
