/*
 * Bundles one user list's id, kind, display name, icon resource and display settings.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.core_domain.domain.navigation.UIText

data class UserList(
    val id: String,
    val type: UserListType,
    val name: UIText,
    val iconResId: Int,
    val displayConfig: ListDisplayConfig
)
