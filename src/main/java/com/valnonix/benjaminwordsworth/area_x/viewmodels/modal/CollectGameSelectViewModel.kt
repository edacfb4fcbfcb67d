/*
 * Builds a per-platform selection list for one game, in either collection or completed mode, and
 * marks the platforms the user already has along with their stored dates. The UI toggles rows
 * through platformSelected, which assigns a date from the caller, from stored data or from the
 * current time. collectedValues and completedGameValues then turn the selected rows into user
 * data, and each returns an empty list outside its own mode. reloadData must run before toggling,
 * because listItems starts empty, and calling it again discards any toggles.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.modal

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.CollectGameSelectData
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGameData
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameRetriever
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.AddGameToListViewModel
import java.util.Date

/**
 * listType decides which user list is read and which output method returns data.
 */
class CollectGameSelectViewModel(game: Game, val listType: UserListType, gameRetriever: GameRetriever) : AddGameToListViewModel(game, gameRetriever) {

    /**
     * After a reload, the first entry is a header row with PlatformType.NONE and two column
     * labels. The platform rows follow in the order of game.platforms.
     */
    var listItems = mutableListOf<CollectGameSelectData>()

    ///
    /// Reload
    ///
    fun reloadData() {
        val availablePlatforms = game.platforms
        // Clearing first keeps repeated reloads from duplicating rows.
        listItems.clear()

        val dateForType = if (listType == UserListType.COMPLETED) {
            AppContext.getInstance().getString(R.string.date_completed)
        }
        else {
            AppContext.getInstance().getString(R.string.date_collected)
        }
        // The header row is unselected and has no date, so the output methods skip it unless it is
        // toggled.
        listItems.add(CollectGameSelectData(PlatformType.NONE, null, false, listOf(AppContext.getInstance().getString(R.string.platform), dateForType)))

        // For any listType other than COLLECTION or COMPLETED, only the header row is added.
        if (listType == UserListType.COLLECTION) {
            val existingCollectedGames = userCoordinator.user.collection.filter { it.gameId == game.id }

            for (platform in availablePlatforms) {
                // Only the first stored record for each platform is used, and any further
                // duplicates are ignored.
                val existingPlatform = existingCollectedGames.firstOrNull { it.platform == platform }

                if (existingPlatform != null) {
                    listItems.add(CollectGameSelectData(platform, existingPlatform.collectedAt, true))
                }
                else {
                    listItems.add(CollectGameSelectData(platform, null, false))
                }
            }
        }
        else if (listType == UserListType.COMPLETED) {
            val existingCompletedGames = userCoordinator.user.completedGames.filter { it.gameId == game.id }

            for (platform in availablePlatforms) {
                val existingPlatform = existingCompletedGames.firstOrNull { it.platform == platform }

                if (existingPlatform != null) {
                    listItems.add(CollectGameSelectData(platform, existingPlatform.completedAt, true))
                }
                else {
                    listItems.add(CollectGameSelectData(platform, null, false))
                }
            }
        }
    }

    ///
    /// On Platform Selected
    ///
    fun platformSelected(platform: PlatformType, selectedDate: Date?) {
        // Matches the first row with this platform. The method returns without change when there
        // is none, for example before reloadData has run.
        val changedItem = listItems.firstOrNull() { it.platform == platform }

        if (changedItem == null) {
            return
        }

        // Selecting a row and then selecting it again toggles it back. Deselecting clears the
        // date. Selecting uses selectedDate when given, and otherwise dateForPlatform. For
        // example, selecting a platform with a null date and no stored record stamps the current
        // time.
        if (changedItem.isSelected) {
            changedItem.isSelected = false
            changedItem.date = null
        }
        else {
            changedItem.isSelected = true
            changedItem.date = selectedDate ?: dateForPlatform(platform)
        }
    }

    ///
    /// Collected Values (based off of what is currently selected)
    ///
    fun collectedValues(): List<UserCollectedGameData> {
        if (listType != UserListType.COLLECTION) {
            return listOf()
        }

        // Each selected row keeps the date held on that row, which may be null for rows built as
        // unselected that have not been toggled since.
        return listItems.filter { it.isSelected }.map {  UserCollectedGameData(it.platform, it.date) }
    }

    ///
    /// Completed Game Values (based off of what is currently selected)
    ///
    fun completedGameValues(): List<UserCompletedGameData> {
        if (listType != UserListType.COMPLETED) {
            return listOf()
        }

        // The third argument is always 0 for every produced entry.
        return listItems.filter { it.isSelected }.map {  UserCompletedGameData(it.platform, it.date, 0) }
    }

    ///
    /// Date For Platform
    ///
    private fun dateForPlatform(platform: PlatformType): Date {
        // Reads the completed list in COMPLETED mode, otherwise the collection list, and falls back
        // to the current time.
        if (listType == UserListType.COMPLETED) {
            // This searches the stored user list directly rather than listItems, so it returns the
            // saved date even after the row has been toggled off and on.
            val existingCompleted = userCoordinator.user.completedGames.firstOrNull { it.gameId == game.id && it.platform == platform }
            return existingCompleted?.completedAt ?: Date()
        }
        val existingItem = userCoordinator.user.collection.firstOrNull { it.gameId == game.id && it.platform == platform }

        return existingItem?.collectedAt ?: Date()
    }
}
