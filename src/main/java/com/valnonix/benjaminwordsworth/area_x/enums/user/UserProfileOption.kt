/*
 * Lists the actions offered on a user profile, each with a localized title read from AppContext
 * resources.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.user

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * Here we include the options available to the user on their profile
 */
enum class UserProfileOption {
    SHARE,
    EDIT_HEADER,
    SHOW_HIDE,
    FOLLOW,
    UNFOLLOW,
    CREATE_LIST,
    SETTINGS;

    /**
     * A computed property, so nothing is cached and each read fetches the string again in the
     * current locale. FOLLOW and UNFOLLOW are separate constants so that each has its own label.
     */
    val title: String
        get() {
            return when (this) {
                SHARE -> AppContext.instance.getString(R.string.list_action_share)
                EDIT_HEADER -> AppContext.instance.getString(R.string.edit_header)
                SHOW_HIDE -> AppContext.instance.getString(R.string.show_hide_reorder)
                FOLLOW -> AppContext.instance.getString(R.string.follow)
                UNFOLLOW -> AppContext.instance.getString(R.string.unfollow)
                CREATE_LIST -> AppContext.instance.getString(R.string.create_new_list)
                SETTINGS -> AppContext.instance.getString(R.string.action_settings)
            }
        }
}
