/*
 * Pairs a UserListType with a flag saying whether it is hidden.
 */
package com.fenlerel.settings_domain.model

import com.fenlerel.areax_user_domain.model.list.UserListType

data class RatingSettingItem(
    val listType: UserListType,
    val isHidden: Boolean
)
