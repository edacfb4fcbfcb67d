/*
 * Backs a settings screen for either the collection list or the completed-games list, and listType
 * picks every settings source and analytics event. reloadData builds a flat row list: a header,
 * every sort type, a second header, then the platforms that UserHelper returns for the current
 * sort, custom order and hidden list. Picking a sort saves local settings and rebuilds the rows.
 * savePlatformOrder stores the platform order as it currently stands in items. showPlatform adds a
 * platform to the hidden list or removes it.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.CollectionSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.csv
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class CollectionSettingsViewModel(val listType: UserListType) : BaseViewModel(LoggedInUserCoordinator()) {

    /**
     * Starts from the saved sort for this list type and changes only in sortOptionSelected.
     */
    var currentSortType: CollectionSortType
    /**
     * Empty until reloadData runs; savePlatformOrder reads the platform order from here.
     */
    var items: List<CollectionSettingsItem> = emptyList()

    init {
        currentSortType = if (listType == UserListType.COMPLETED) {
            userCoordinator.localSettings.completedGamesSortType
        } else {
            userCoordinator.localSettings.collectionSortType
        }
    }

    fun getCollection(): Map<PlatformType, List<String>> {
        return if (listType == UserListType.COMPLETED) {
            userCoordinator.user.completedGamesMap
        } else {
            userCoordinator.user.collectionMap
        }
    }

    fun getHiddenItems(): List<PlatformType> {
        return if (listType == UserListType.COMPLETED) {
            userCoordinator.settings.displaySettings.hiddenCompletedGamesPlatforms
        } else {
            userCoordinator.settings.displaySettings.hiddenCollectionPlatforms
        }
    }

    fun getCustomOrder(): List<PlatformType> {
        return if (listType == UserListType.COMPLETED) {
            userCoordinator.settings.displaySettings.completedGamesOrder
        } else {
            userCoordinator.settings.displaySettings.collectionOrder
        }
    }

    fun getSortTrackEvent(): AnalyticType {
        return if (listType == UserListType.COMPLETED) {
            AnalyticType.COMPLETED_GAMES_SORT_CHANGED
        } else {
            AnalyticType.COLLECTION_SORT_CHANGED
        }
    }

    fun getReorderTrackEvent(): AnalyticType {
        return if (listType == UserListType.COMPLETED) {
            AnalyticType.COMPLETED_GAMES_REORDERED
        } else {
            AnalyticType.COLLECTION_REORDERED
        }
    }

    fun getHideTrackEvent(): AnalyticType {
        return if (listType == UserListType.COMPLETED) {
            AnalyticType.COMPLETED_GAMES_PLATFORM_HIDDEN
        } else {
            AnalyticType.COLLECTION_PLATFORM_HIDDEN
        }
    }

    /**
     * Rebuilds items from scratch: N sort types and P platforms give N + P + 2 rows, with headers
     * at index 0 and N + 1, e.g. 3 sorts and 4 platforms give 9 rows with headers at 0 and 4.
     */
    fun reloadData() {
        val sortTypes = CollectionSortType.values()
        // The platform rows are whatever UserHelper returns for this collection, sort, custom
        // order and hidden list.
        val platformTypes = UserHelper.gameCollectionPlatforms(
            getCollection(),
            currentSortType,
            getCustomOrder(),
            getHiddenItems()
        )

        // Reset
        val tempItems = ArrayList<CollectionSettingsItem>()

        // Header Sort By
        tempItems.add(CollectionSettingsItem(
            header = true
        ))

        // Sort By
        tempItems.addAll(sortTypes.map { CollectionSettingsItem(sortType = it, header = false) })

        // Header Drag to reorder
        tempItems.add(CollectionSettingsItem(header = true))

        // Platforms
        tempItems.addAll(platformTypes.map { CollectionSettingsItem(platformType = it, header = false) })

        // Set results
        items = tempItems
    }

    fun sortOptionSelected(sortType: CollectionSortType) {
        // Set before reloadData so the rebuilt rows use the new sort.
        currentSortType = sortType
        val localSettings = userCoordinator.localSettings

        if (listType == UserListType.COMPLETED) {
            localSettings.completedGamesSortInt = sortType.value
        } else {
            localSettings.collectionSortInt = sortType.value
        }

        // Local settings are saved before the reload, and the analytics event carries the chosen
        // sort's track key.
        userCoordinator.saveLocalSettings(localSettings)
        reloadData()

        Analytics.logEvent(
            getSortTrackEvent(),
            mapOf(Pair(TrackKey.SELECTION, sortType.getTrackKey()))
        )
    }

    /**
     * Reads the order from items, so a drag must move the rows in items before this is called;
     * header and sort rows have no platformType and mapNotNull drops them.
     */
    fun savePlatformOrder() {
        val displaySettings = userCoordinator.settings.displaySettings
        val platforms = ArrayList<PlatformType>()

        // Grab all items that are platforms
        platforms.addAll(items.mapNotNull { it.platformType })

        // Save back to settings
        if (listType == UserListType.COLLECTION) {
            // Only COLLECTION and COMPLETED store an order; for any other listType nothing is
            // saved.
            displaySettings.data.collectionOrderCsv = platforms.csv()
            userCoordinator.updateSettings(displaySettings)
        } else if (listType == UserListType.COMPLETED) {
            displaySettings.data.completedOrderCsv = platforms.csv()
            userCoordinator.updateSettings(displaySettings)
        }
    }

    /**
     * Showing removes the platform only if it is hidden, and hiding adds it only if it is not
     * already hidden. Any other case returns before saving or logging.
     */
    fun showPlatform(platformType: PlatformType, show: Boolean) {
        val displaySettings = userCoordinator.settings.displaySettings
        val hiddenPlatforms = getHiddenItems().toMutableList()

        // Show
        if (show && hiddenPlatforms.contains(platformType)) {
            hiddenPlatforms.remove(platformType)
        } // Hide
        else if (!show && !getHiddenItems().contains(platformType)){
            hiddenPlatforms.add(platformType)
        } // No change
        else {
            return
        }

        // Update
        val newHiddenCsv = hiddenPlatforms.csv()
        // The whole updated hidden list is written as CSV; for a listType other than these two,
        // updateSettings runs with unchanged data.
        if (listType == UserListType.COMPLETED) {
            displaySettings.data.completedHiddenCsv = newHiddenCsv

        } else if (listType == UserListType.COLLECTION) {
            displaySettings.data.collectionHiddenCsv = newHiddenCsv
        }

        userCoordinator.updateSettings(displaySettings)

        // Only hiding is logged; showing a platform sends no event.
        if (!show) {
            Analytics.logEvent(
                getHideTrackEvent(),
                mapOf(Pair(TrackKey.PLATFORM, platformType.getTrackKey()))
            )
        }
    }
}
