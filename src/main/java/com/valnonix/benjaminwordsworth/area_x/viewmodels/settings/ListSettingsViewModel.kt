/*
 * Lets a settings screen hide, show, reorder and delete the user's lists, and writes visibility
 * and order back through the user coordinator's display settings. Hidden ids and list order are
 * stored as CSV strings built from the id lists here. Each change reads the current display
 * settings, edits them and passes them to updateSettings. Deletion goes through the list service
 * and, on success, also drops the list from the coordinator and from the in-memory lists.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListDisplayHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListService
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ListSettingsViewModel: BaseViewModel(LoggedInUserCoordinator()) {

    private val listService = UserListService(NetworkCoordinator())
    private val userRepo = UserRepo()

    val listHelper = UserListDisplayHelper(userCoordinator)
    /**
     * Read once at construction, so it does not refresh by itself; deleteList removes entries from
     * it and saveItemOrder saves its current order.
     */
    val lists = listHelper.listsInOrder()

    fun listChangedSelection(list: UserList, isSelected: Boolean) {
        // Custom lists are never added to or removed from the hidden set.
        if (list.isCustom) return
        val displaySettings = userCoordinator.settings.displaySettings
        val hiddenLists = displaySettings.hiddenListIds.toMutableList()

        // Both id forms are removed first, so a list never appears twice, and a list hidden under
        // its id is rewritten under hardCodedIntegerId; deselecting adds back only that form.
        hiddenLists.remove(list.id)
        hiddenLists.remove(list.hardCodedIntegerId())
        if (!isSelected) {
            Analytics.logEvent(AnalyticType.LIST_HIDDEN, mapOf(TrackKey.SELECTION to list.type.trackKey()))
            hiddenLists.add(list.hardCodedIntegerId())
        }
        displaySettings.data.hiddenListsCsv = hiddenLists.toCsv()
        userCoordinator.updateSettings(displaySettings)
    }

    fun saveItemOrder() {
        // Save order to settings
        val displaySettings = userCoordinator.settings.displaySettings
        displaySettings.data.listOrderCsv = lists.map { it.id }.toCsv()
        userCoordinator.updateSettings(displaySettings)
    }

    fun deleteList(list: UserList, completion: (Boolean) -> Unit) {
        // Non-custom lists report false at once, on the calling thread, with no network call.
        if (!list.isCustom) {
            completion(false)
            return
        }

        listService.delete(list.id, userCoordinator.user.id) { success ->
            if (success) {
                (userCoordinator as? LoggedInUserCoordinator)?.deleteList(list)
                lists.remove(list)
            }
            // Completion runs on the main dispatcher after both success and failure.
            GlobalScope.launch(Dispatchers.Main) {
                completion(success)
            }
        }
    }

    fun isListHidden(list: UserList): Boolean {
        val hiddenLists = userCoordinator.settings.displaySettings.hiddenListIds
        // Checks both id forms, the same two that listChangedSelection removes.
        return hiddenLists.contains(list.id) || hiddenLists.contains(list.hardCodedIntegerId())
    }

}
