/*
 * Groups the three use cases the game image editing screen needs into one value.
 */
package com.fenlerel.games_domain.use_case

data class EditGameImagesUseCases(
    val urls: CustomGameImageUrlsUseCase,
    val save: SaveCustomGameImagesUseCase,
    val trackScreenViewed: TrackEditGameImagesViewedUseCase
)
