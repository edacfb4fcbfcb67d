package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies

import androidx.recyclerview.widget.DiffUtil

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNPlatinumGameData

/**
 * One row per platinum: the same item when the ids match, changed when anything it shows changes.
 */
class PSNPlatinumsDiffUtil : DiffUtil.ItemCallback<PSNPlatinumGameData>() {
    override fun areItemsTheSame(oldItem: PSNPlatinumGameData, newItem: PSNPlatinumGameData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PSNPlatinumGameData, newItem: PSNPlatinumGameData): Boolean {
        return oldItem == newItem
    }
}
