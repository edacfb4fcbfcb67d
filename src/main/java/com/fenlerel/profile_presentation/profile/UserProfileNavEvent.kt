/*
 * Lists the navigation requests the profile screen can emit; list and Steam targets carry the ids
 * needed to open them, while the layout and settings targets carry none.
 */
package com.fenlerel.profile_presentation.profile

import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.profile_domain.model.SteamSectionType

sealed class UserProfileNavEvent {
    data object NavigateToProfileLayout : UserProfileNavEvent()
    /**
     * The PSN and XBN targets have the same shape (list id, list kind, user id) and differ only in
     * which list-type enum they use.
     */
    data class NavigateToPsnList(
        val listId: String,
        val listType: PSNListType,
        val userId: String
    ): UserProfileNavEvent()
    data class NavigateToXbnList(
        val listId: String,
        val listType: XBNListType,
        val userId: String
    ): UserProfileNavEvent()
    data class NavigateToSteamProfileType(
        val type: SteamSectionType,
        val userId: String
    ): UserProfileNavEvent()
    data object NavigateToSettings : UserProfileNavEvent()
}
