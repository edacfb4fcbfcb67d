package com.fenlerel.game_domain.model.game

/**
 * A game identified by id and name together with the games it was matched to.
 */
data class MatchedGame(val id: String, val name: String, val matchedGames: List<Game>)
