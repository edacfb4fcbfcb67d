/*
 * Declares a keyed in-memory store for PSN trophy details and games, with a nullable getter and a
 * setter for each kind.
 */
package com.fenlerel.playstation_network_domain.repository

import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails

/**
 * Getters return null when nothing is stored for the id, and setters take no id, so any key must
 * come from the object itself.
 */
interface PSNInMemoryCache {
/* ------------------------------------------------------------------ */
/* Trophy details                                                     */
/* ------------------------------------------------------------------ */
fun getTrophyDetails(trophyId: String): PSNTrophyDetails?
fun setTrophyDetails(details: PSNTrophyDetails)
/* ------------------------------------------------------------------ */
/* Games                                                              */
/* ------------------------------------------------------------------ */
fun getGame(gameId: String): PSNGame?
fun setGame(game: PSNGame)
}
