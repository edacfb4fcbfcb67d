/*
 * Callback for showing a single trophy's details.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData

interface PSNTrophySelector {

    fun displayTrophy(trophyData: PSNTrophyData)

}
