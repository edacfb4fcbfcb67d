/*
 * Turns each AWARDS list type into a rating setting item, in AWARDS order. An item is flagged when
 * that type's list id appears in the logged-in user's hidden list ids.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.settings_domain.model.RatingSettingItem

class RatingSettingsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(): List<RatingSettingItem> {
        val hiddenListIds = loggedInUserRepository.settings().displaySettings.hiddenListIds
        return UserListType.AWARDS.map {
            RatingSettingItem(it, hiddenListIds.contains(it.listId()))
        }
    }
}
