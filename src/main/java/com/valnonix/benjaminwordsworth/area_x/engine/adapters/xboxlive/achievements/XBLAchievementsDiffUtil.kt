/*
 * Tells the differ how to match and compare achievements between two lists. Two entries are the
 * same item only when gameId, id and data.customId all match. They have the same contents when
 * every listed display field matches, so any change in one of those fields rebinds the row instead
 * of moving it.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import androidx.recyclerview.widget.DiffUtil
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement

class XBLAchievementsDiffUtil: DiffUtil.ItemCallback<XboxAchievement>() {
    override fun areItemsTheSame(oldItem: XboxAchievement, newItem: XboxAchievement): Boolean {
        return  oldItem.gameId == newItem.gameId &&
                oldItem.id == newItem.id &&
                oldItem.data.customId == newItem.data.customId
    }

    override fun areContentsTheSame(oldItem: XboxAchievement, newItem: XboxAchievement): Boolean {
        return  oldItem.unlocked == newItem.unlocked &&
                oldItem.isRevoked == newItem.isRevoked &&
                oldItem.imageUnlockedUrl == newItem.imageUnlockedUrl &&
                oldItem.achievementName == newItem.achievementName &&
                oldItem.gamerScore == newItem.gamerScore &&
                oldItem.lockedDescription == newItem.lockedDescription &&
                oldItem.unlockedDescription == newItem.unlockedDescription &&
                oldItem.rarity?.percentageGamersEarned == newItem.rarity?.percentageGamersEarned
    }
}
