/*
 * Loads and stores a game's trophy data; the load callback receives a nullable result.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.psn

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies

interface PSNTrophyCache {
    fun savedGameData(game: PSNGameTrophies, completion: (PSNGameData?) -> Unit)
    fun saveGameData(data: PSNGameData)
}
