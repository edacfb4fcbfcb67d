/*
 * Describes one image of a game: owning game id, title id, image kind and URL.
 */
package com.fenlerel.psn_domain.model.game

data class PSNGameImage(
    var gameId: String,
    val titleId: String,
    val type: String,
    val url: String
) {
}
