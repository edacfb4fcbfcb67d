/*
 * Holds a single selected UserList that one caller sets and another takes.
 */
package com.fenlerel.games_data.repository

import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache

class GameSearchInMemoryCacheImpl: GameSearchInMemoryCache {

    private var selectedList: UserList? = null

    /**
     * Reading clears the slot, so a second read returns null unless the list is set again in
     * between.
     */
    override fun getSelectedList(): UserList? {
        val list = selectedList
        selectedList = null

        return list
    }

    override fun setSelectedList(list: UserList) {
        selectedList = list
    }
}
