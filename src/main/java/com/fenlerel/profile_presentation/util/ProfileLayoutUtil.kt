/*
 * Picks the width of a profile list item from the given Dimens according to the list's type.
 */
package com.fenlerel.profile_presentation.util

import androidx.compose.ui.unit.Dp
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_ui.dimensions.Dimens

object ProfileLayoutUtil {
    fun profileItemWidth(type: UserListType, dimens: Dimens): Dp =
        when (type) {
            UserListType.GOTY -> dimens.profileItemGotyWidth
            UserListType.CUSTOM -> dimens.customListProfileItemWidth
            // Completed and collection lists use profileItemHeight as their width; any type not
            // named here falls back to profileItemWidth.
            UserListType.COMPLETED,
            UserListType.COLLECTION -> dimens.profileItemHeight

            else -> dimens.profileItemWidth
        }
}
