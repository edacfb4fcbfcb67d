/*
 * Backs toggles for whether three list types are shown, tracked by each type's list id in the
 * stored hidden list. displaySetting reads that list, and setDisplaySetting rewrites it and saves
 * it at once.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class RatingSettingsViewModel : BaseViewModel(LoggedInUserCoordinator()) {
    val items = mutableListOf(UserListType.TOP_RATED, UserListType.REVIEWS, UserListType.GOTY)

    fun displaySetting(setting: UserListType): Boolean {
        return !userCoordinator.settings.displaySettings.hiddenListIds.contains(setting.listId())
    }

    fun setDisplaySetting(setting: UserListType, isSelected: Boolean) {
        val settings = userCoordinator.settings.displaySettings
        // The id is removed first and re-added only when unchecked, so it appears at most once. An
        // analytics event is logged only when a list is hidden.
        val hiddenList = settings.hiddenListIds.toMutableList()
        hiddenList.remove(setting.listId())
        if (!isSelected) {
            Analytics.logEvent(AnalyticType.LIST_HIDDEN, mapOf(TrackKey.SELECTION to setting.trackKey()))
            hiddenList.add(setting.listId())
        }
        // The hidden ids are stored as a CSV and saved immediately through updateSettings.
        settings.data.hiddenListsCsv = hiddenList.toCsv()
        userCoordinator.updateSettings(settings)
    }
}
