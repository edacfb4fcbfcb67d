/*
 * Declares one matching method per game platform, each taking that platform's game list, a match
 * configuration, a sync flag and a user id.
 */
package com.fenlerel.areax_user_domain.util

import com.fenlerel.areax_user_domain.model.matching.GameMatchConfig
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.xbn_domain.model.game.XBNGame

interface UserGameMatcher {
    /**
     * Each method returns nothing, so any outcome comes only from the implementation's side
     * effects.
     */
    fun matchSteamGames(games: List<SteamGame>, config: GameMatchConfig, syncUser: Boolean, userId: String)
    fun matchPsnGames(games: List<PSNGame>, config: GameMatchConfig, syncUser: Boolean, userId: String)
    fun matchXbnGames(games: List<XBNGame>, config: GameMatchConfig, syncUser: Boolean, userId: String)
}
