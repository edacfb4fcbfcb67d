/*
 * Tells the AsyncListDiffer how to match games across two lists: rows match by id, and they count
 * as unchanged when the name and all four trophy totals are equal.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import androidx.recyclerview.widget.DiffUtil

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies

class PSNGamesDiffUtil : DiffUtil.ItemCallback<PSNGameTrophies>() {
    override fun areItemsTheSame(oldItem: PSNGameTrophies, newItem: PSNGameTrophies): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PSNGameTrophies, newItem: PSNGameTrophies): Boolean {
        // Play details and userProgress are not compared, so a change only there rebinds nothing
        // unless reloadData forces a full refresh.
        return oldItem.name == newItem.name && oldItem.totals?.bronze == newItem.totals?.bronze && oldItem.totals?.silver == newItem.totals?.silver && oldItem.totals?.gold == newItem.totals?.gold && oldItem.totals?.platinum == newItem.totals?.platinum
    }
}
