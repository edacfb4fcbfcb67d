/*
 * One PSN list in a profile layout; type may be null, canHide flags whether hiding is allowed.
 */
package com.fenlerel.settings_domain.model

import com.fenlerel.areax_user_domain.model.list.UserPsnListType
import com.fenlerel.core_domain.domain.navigation.UIText

data class ProfileLayoutPsnSetting(
    val listId: String,
    val type: UserPsnListType?,
    val name: UIText,
    val canHide: Boolean
)
