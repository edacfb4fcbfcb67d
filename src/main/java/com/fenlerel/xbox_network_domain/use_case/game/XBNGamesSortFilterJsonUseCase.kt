/*
 * Turns sort/filter data into a String by delegating to the list repository, which decides the
 * format of that string.
 */
package com.fenlerel.xbox_network_domain.use_case.game

import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData

class XBNGamesSortFilterJsonUseCase(
    private val xbnListRepository: XBNListRepository
) {

    operator fun invoke(data: XBNGameSortFilterData): String {
        return xbnListRepository.xbnGamesSortFilterJson(data)
    }

}
