/*
 * Tells the differ how to match trophy rows across updates. Identity is the id alone, and content
 * equality also compares trophy text, type, earned flag and earned rate.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies

import androidx.recyclerview.widget.DiffUtil

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData

class PSNTrophiesDiffUtil : DiffUtil.ItemCallback<PSNTrophyData>() {
    override fun areItemsTheSame(oldItem: PSNTrophyData, newItem: PSNTrophyData): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Only these fields decide whether a matched row is rebound; a change only in progress stats,
     * the hidden flag or the game leaves the row as drawn.
     */
    override fun areContentsTheSame(oldItem: PSNTrophyData, newItem: PSNTrophyData): Boolean {
        return oldItem.id == newItem.id
                && oldItem.trophy?.trophyDetail == newItem.trophy?.trophyDetail
                && oldItem.trophy?.trophyName == newItem.trophy?.trophyName
                && oldItem.trophy?.trophyType == newItem.trophy?.trophyType
                && oldItem.userTrophy.trophyEarned == newItem.userTrophy.trophyEarned
                && oldItem.userTrophy.earnedRate == newItem.userTrophy.earnedRate
    }
}
