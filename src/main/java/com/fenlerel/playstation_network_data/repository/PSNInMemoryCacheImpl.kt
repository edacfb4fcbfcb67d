/*
 * Holds PSN games and trophy details in two maps keyed by id. The setters fill the maps and the
 * getters read them back. A game lookup that misses the map falls back to the game repository,
 * while a trophy lookup returns only what was stored.
 */
package com.fenlerel.playstation_network_data.repository

import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNTrophyRepository

class PSNInMemoryCacheImpl(
    private val gameRepository: PSNGameRepository,
    private val trophyRepository: PSNTrophyRepository
) : PSNInMemoryCache {

    private val games = mutableMapOf<String, PSNGame>()
    private val trophies = mutableMapOf<String, PSNTrophyDetails>()

    override fun setGame(game: PSNGame) {
        games[game.id] = game
    }

    override fun getGame(gameId: String): PSNGame? {
        // A repository result is returned but not put into the map, so every later miss for the
        // same id calls gameSync again.
        return games[gameId] ?: gameRepository.gameSync(gameId)
    }

    override fun setTrophyDetails(details: PSNTrophyDetails) {
        trophies[details.trophy.id] = details
    }

    override fun getTrophyDetails(trophyId: String): PSNTrophyDetails? {
        return trophies[trophyId]
    }
}
