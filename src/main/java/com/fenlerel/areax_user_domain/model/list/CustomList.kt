/*
 * Holds a user-made list of game IDs with its visibility, layout, order and display settings, and
 * converts it into the shared UserList form.
 */
package com.fenlerel.areax_user_domain.model.list

import com.fenlerel.areax_user_domain.R
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.core_domain.domain.navigation.UIText
import kotlinx.serialization.Serializable

@Serializable
data class CustomList(
    val id: String,
    val userId: String,
    val name: String,
    var gameIds: List<String>,
    val iconType: CustomListIconType,
    val isPublic: Boolean,
    val layoutType: CustomListLayoutType,
    val displayType: ListDisplayType,
    val orderType: CustomListOrderType,
    val ranked: Boolean,
    val description: String,
    val likeCounter: Int,
    val displayConfig: ListDisplayConfig
) {
    /**
     * Carries over only id, name, icon and displayConfig, tagged CUSTOM, so the game IDs and other
     * settings are dropped; the icon falls back to ic_list_custom when iconResourceId() returns
     * null.
     */
    fun toList(): UserList {
        return UserList(
            id = id,
            type = UserListType.CUSTOM,
            name = UIText.DynamicString(name),
            iconResId = iconType.iconResourceId() ?: R.drawable.ic_list_custom,
            displayConfig = displayConfig
        )
    }
}
