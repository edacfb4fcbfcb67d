/*
 * Tells DiffUtil how to match XBLGame entries between an old and a new list, so the games adapter
 * only rebinds rows whose shown values changed.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.games

import androidx.recyclerview.widget.DiffUtil
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

class XBLGamesDiffUtil: DiffUtil.ItemCallback<XBLGame>() {
    override fun areItemsTheSame(oldItem: XBLGame, newItem: XBLGame): Boolean
        = oldItem.id == newItem.id

    /**
     * Two games with null userData on both sides count as equal here, since both safe calls yield
     * null.
     */
    override fun areContentsTheSame(oldItem: XBLGame, newItem: XBLGame): Boolean
            = oldItem.name == newItem.name
            && oldItem.userData?.currentGamerScore == newItem.userData?.currentGamerScore
            && oldItem.userData?.currentAchievements == newItem.userData?.currentAchievements
}
