/*
 * Holds the display data for one item in a profile section. It carries an id, a list type, a route
 * typed Any? so any destination object or null fits, an optional UIText title, and an icon given
 * both as a resource id and a URL. It also holds a background URL, layout settings for the icon,
 * background and title, and the title color as a string.
 */
package com.fenlerel.profile_domain.model

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.ListBackgroundLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListIconLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListIconSize
import com.fenlerel.areax_user_domain.model.settings.ListTitleLayout
import com.fenlerel.core_domain.domain.navigation.UIText

data class UserProfileItemData (
    val id: String,
    val type: UserListType,
    val route: Any?,
    val title: UIText?,
    val iconResId: Int,
    val iconUrl: String,
    val iconPosition: ListIconLayoutType,
    val iconSize: ListIconSize,
    val backgroundUrl: String,
    val backgroundPosition: ListBackgroundLayoutType,
    val titlePosition: ListTitleLayout,
    val titleColor: String,
)
