/*
 * Links an areaxGameId to the matching serviceGameId on the given service.
 */
package com.valnonix.benjaminwordsworth.area_x.models.gameservice

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType

data class AreaXIdMatch(
    val areaxGameId: String,
    val serviceGameId: String,
    val service: GameServiceType)
