/*
 * Pairs two collections of user lists in one plain holder, without data-class equality or copy.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.lists

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

class UpdatedListBundle (
    val updatedLists: List<UserList>,
    val allLists: List<UserList>
)
