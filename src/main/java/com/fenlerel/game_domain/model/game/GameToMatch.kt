package com.fenlerel.game_domain.model.game

/**
 * A game of an outside service (its id there and its name) to be matched to games.
 */
data class GameToMatch(val id: String, val name: String)
