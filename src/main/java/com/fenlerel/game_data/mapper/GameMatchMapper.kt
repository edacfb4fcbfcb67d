/*
 * Turns a game-match response into a result of named matches and external games, and skips any
 * match that lacks an id or a name.
 */
package com.fenlerel.game_data.mapper

import com.fenlerel.core_networking.dto.response.areax.game.RspGameMatch
import com.fenlerel.core_networking.dto.response.areax.game.RspGameMatches
import com.fenlerel.game_domain.model.game.MatchGamesResult
import com.fenlerel.game_domain.model.game.MatchedGame

fun RspGameMatches.toMatchResult(): MatchGamesResult = MatchGamesResult(
    games = games?.mapNotNull { it.toMatchedGame() } ?: emptyList(),
    externalGames = externalGames?.map { it.toExternalGame() } ?: emptyList()
)

/**
 * Each elvis return exits the whole function, so a null id or name yields null, which mapNotNull
 * in toMatchResult then drops.
 */
fun RspGameMatch.toMatchedGame(): MatchedGame? {
    return MatchedGame(
        id = id ?: return null,
        name = name ?: return null,
        matchedGames = games?.map { it.toGame() } ?: emptyList()
    )
}
