/*
 * Pairs a game id with an integer position.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.backlog

data class BacklogReorderResult(val gameId: String, val position: Int)
