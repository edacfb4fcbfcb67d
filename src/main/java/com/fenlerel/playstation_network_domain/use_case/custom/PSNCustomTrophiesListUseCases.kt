/*
 * Bundles the use cases a custom trophy list screen works with into one injectable value; it only
 * holds them and adds no behaviour.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetSortFilterJsonUseCase

data class PSNCustomTrophiesListUseCases(
    val list: PSNListUseCase,
    val observeList: ObserveListUseCase,
    val trophies: PSNCustomTrophiesListTrophiesUseCase,
    val deleteList: DeleteCustomPsnListUseCase,
    val sortFilter: CustomPsnTrophyListFilterFromJsonUseCase,
    val sortFilterJson: PSNTrophyCabinetSortFilterJsonUseCase,
    val trackScreenViewed: TrackCustomPsnListViewedUseCase
)
