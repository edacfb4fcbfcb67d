/*
 * Reads the logged-in user's display settings, tracks analytics events when hidden sections or
 * section order differ from the incoming data, and overwrites the profile layout, PSN and XBN list
 * fields and rating-hidden list ids on that object. It then saves the object through
 * updateDisplaySettings and returns that Result. Events are tracked before the save, so they are
 * recorded even if the save fails.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSettings
import com.fenlerel.settings_domain.model.ProfileLayoutSettingsData
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSettings
import com.fenlerel.settings_domain.model.RatingSettingItem

class SaveProfileLayoutSettingsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        data: ProfileLayoutSettingsData,
        psnData: ProfileLayoutPsnSettings,
        xbnData: ProfileLayoutXbnSettings,
        ratingData: List<RatingSettingItem>
    ): Result<Any> {
        val displaySettings = loggedInUserRepository.settings().displaySettings

        displaySettings.run {
            // Both lists are sorted so that only changes in which sections are hidden count; for
            // example, current [B, A] and updated [A, B] compare equal and fire no event.
            val currentHiddenSections = hiddenProfileSections.map { it.value }.sorted()
            val updatedHiddenSections = data.hiddenSections.map { it.value }.sorted()

            if (currentHiddenSections != updatedHiddenSections) {
                eventTracker.track(AnalyticEvent.PROFILE_ITEM_HIDDEN.key)
            }

            // Order is compared unsorted here because the sequence itself is what changed.
            val currentOrder = profileItemOrder.map { it.value }
            val updatedOrder = data.profileOrder.map { it.value }
            if (currentOrder != updatedOrder) {
                eventTracker.track(AnalyticEvent.PROFILE_ITEMS_REORDERED.key)
            }

            // The flag maps to homePage 0 or 5; this method sets no other value.
            homePage = if (data.isProfileHomePage)
                0
            else
                5

            profileItemOrder = data.profileOrder
            hiddenProfileSections = data.hiddenSections
            profileSettings = data.layouts

            // Only the list ids of the order entries are stored, in the given sequence.
            psnListOrder = psnData.order.map { it.listId }
            hiddenPsnLists = psnData.hiddenIds

            xbnListOrder = xbnData.order.map { it.listId }
            hiddenXbnLists = xbnData.hiddenIds

            // Update rating display settings
            val updatedHiddenListIds = hiddenListIds.toMutableList()
            // Only award list types that appear in ratingData are touched; absent types keep their
            // current hidden state, and the contains checks keep an id from being added twice.
            UserListType.AWARDS.forEach { userListType ->
                val item = ratingData.firstOrNull { it.listType == userListType }
                if (item != null) {
                    if (item.isHidden && !updatedHiddenListIds.contains(userListType.listId())) {
                        updatedHiddenListIds.add(userListType.listId())
                    } else if (!item.isHidden && updatedHiddenListIds.contains(userListType.listId())) {
                        updatedHiddenListIds.remove(userListType.listId())
                    }
                }
            }
            hiddenListIds = updatedHiddenListIds
        }

        // The settings were mutated in place inside run, so this same object carries every change
        // above.
        return loggedInUserRepository.updateDisplaySettings(displaySettings)
    }
}
