/*
 * Toggles the hidden state of award list ids from the given items and saves only when at least one
 * id was added or removed; otherwise it returns success without calling the repository.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.settings_domain.model.RatingSettingItem

/**
 * Reads the current display settings, applies the rating visibility changes, then saves.
 * Only writes if something actually changed.
 */
class SaveRatingSettingsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    suspend operator fun invoke(items: List<RatingSettingItem>): Result<Any> {
        val displaySettings = loggedInUserRepository.settings().displaySettings
        val updatedHiddenListIds = displaySettings.hiddenListIds.toMutableList()
        var changed = false

        // Award types missing from items are skipped and keep their state; with duplicate items
        // for one type, only the first is used.
        UserListType.AWARDS.forEach { userListType ->
            val item = items.firstOrNull { it.listType == userListType } ?: return@forEach
            when {
                item.isHidden && !updatedHiddenListIds.contains(userListType.listId()) -> {
                    updatedHiddenListIds.add(userListType.listId())
                    changed = true
                }
                !item.isHidden && updatedHiddenListIds.contains(userListType.listId()) -> {
                    updatedHiddenListIds.remove(userListType.listId())
                    changed = true
                }
            }
        }

        // Skipping the write here means an unchanged save causes no repository update.
        if (!changed) {
            return Result.success("")
        }
        displaySettings.hiddenListIds = updatedHiddenListIds
        return loggedInUserRepository.updateDisplaySettings(displaySettings)
    }
}
