/*
 * Callback that replaces the franchise adapter's whole list with the loaded franchises and then
 * has it redraw.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.GameFranchisesAdapter
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise

class FranchisesLoaded(private val franchiseAdapter: GameFranchisesAdapter) : (List<Franchise>) -> Unit
{
    override fun invoke(franchises: List<Franchise>) {
        franchiseAdapter.franchises = franchises
        // Without this the list keeps showing old rows.
        franchiseAdapter.notifyDataSetChanged()
    }
}
