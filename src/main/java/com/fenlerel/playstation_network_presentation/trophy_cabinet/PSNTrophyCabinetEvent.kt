/*
 * Models user input from the trophy cabinet: selecting a trophy carries its already formatted
 * data.
 */
package com.fenlerel.playstation_network_presentation.trophy_cabinet

import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyFormattedData

sealed class PSNTrophyCabinetEvent {
    data class OnTrophySelected(val trophy: PSNTrophyFormattedData) : PSNTrophyCabinetEvent()
}
