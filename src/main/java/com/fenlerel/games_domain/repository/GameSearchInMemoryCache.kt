/*
 * Declares a getter and setter for one selected UserList; the getter may return null.
 */
package com.fenlerel.games_domain.repository

import com.fenlerel.areax_user_domain.model.list.UserList

interface GameSearchInMemoryCache {
    fun getSelectedList(): UserList?
    fun setSelectedList(list: UserList)
}
