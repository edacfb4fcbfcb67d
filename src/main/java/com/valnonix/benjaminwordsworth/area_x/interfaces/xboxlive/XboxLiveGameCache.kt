/*
 * Game cache contract that also serves images through ImageCache. Games are stored as
 * XboxGameUserAchievements but read back as XBLGame.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive

import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievements
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

interface XboxLiveGameCache : ImageCache {
    fun saveGames(games: List<XboxGameUserAchievements>, completion: () -> Unit)
    fun overrideGames(
        games: List<XboxGameUserAchievements>,
        completion: (List<XboxGameUserAchievements>) -> Unit,
    )
    /**
     * The same read is offered twice, once with a completion and once as a suspend call.
     */
    fun savedGames(completion: (List<XBLGame>) -> Unit)
    suspend fun savedGames(): List<XBLGame>
}
