package com.fenlerel.game_domain.model.game

/**
 * The result of a match games function.
 *
 * @property games A list of the games that were matched.
 * @property externalGames A list of the external games that were matched.
 */
data class MatchGamesResult(
    val games: List<MatchedGame>,
    val externalGames: List<ExternalGame>
)
