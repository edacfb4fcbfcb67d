/*
 * Callback that receives the profile options to present to the user.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.enums.user.UserProfileOption

interface UserProfileListener {

    fun showUserProfileOptions(options: List<UserProfileOption>)

}
