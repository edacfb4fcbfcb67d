/*
 * Called when a user list is picked, with an optional item id and an image view for the
 * transition, or when a new custom list is requested.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.widget.ImageView
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

interface UserListSelection {

    fun userListSelected(list: UserList, selectedItemId: String?, user: UserCoordinator,
                         transitionImageView: ImageView)

    fun addNewCustomList()

}
