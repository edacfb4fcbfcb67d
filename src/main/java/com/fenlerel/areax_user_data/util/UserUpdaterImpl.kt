/*
 * Refreshes the logged-in user's cached data by calling each user repository in turn on a
 * background coroutine, then invokes a callback supplied by the caller. The user id is read from
 * preferences on every call. An atomic flag shared across calls stops a second refresh from
 * starting while one is still running. Custom game data is updated separately, directly from the
 * calling thread and outside the refresh coroutine.
 */
package com.fenlerel.areax_user_data.util

import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.repository.CollectionRepository
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.areax_user_domain.repository.FavouritesRepository
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.areax_user_domain.util.UserUpdater
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.tags_domain.repository.ListTagsRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements UserUpdater over the injected repositories and keeps no state except the refresh
 * flag.
 */
class UserUpdaterImpl constructor(
    private val userPreferences: UserPreferences,
    private val userRepo: AreaXUserRepository,
    private val settingsRepo: SettingsRepository,
    private val wantedGameRepository: WantedGameRepository,
    private val ratingRepository: UserGameRatingRepository,
    private val backlogRepository: BacklogRepository,
    private val favouritesRepository: FavouritesRepository,
    private val customListRepository: CustomListRepository,
    private val gameOfTheYearRepository: GameOfTheYearRepository,
    private val collectionRepository: CollectionRepository,
    private val completedGamesRepository: CompletedGamesRepository,
    private val tagsRepository: ListTagsRepository,
    private val userCustomGameRepository: UserCustomGameRepository,
    private val userImageRepository: UserImageRepository,
    private val psnListRepository: PSNListRepository,
    private val xbnListRepository: XBNListRepository
): UserUpdater {
    // Guards against starting a new refresh while one is still running
    private val isUpdating = AtomicBoolean(false)

    /**
     * Starts the background refresh and then updates custom games without waiting for the refresh.
     * As a result, the handler may run after updateAll has returned.
     */
    override fun updateAll(handler: () -> Unit) {
        updateLoggedInUser(handler)
        updateCustomGameData()
    }

    override fun updateLoggedInUser(handler: () -> Unit) {
        val loggedInUserId = userPreferences.getLoggedInUserId()
        // The plain get is only a cheap early exit. The compareAndSet below is what claims the
        // flag, so if two callers both pass this check, only one refresh starts.
        if (!isUpdating.get()) {
            // If the id is null or empty, no refresh starts and the handler is never called.
            if (!loggedInUserId.isNullOrEmpty() && isUpdating.compareAndSet(false, true)) {

                // Each fetch runs in sequence inside this coroutine, and each call finishes before
                // the next one starts.
                GlobalScope.launch(Dispatchers.IO) {
                    userImageRepository.refreshSharedAccessSignatureSync()
                    userRepo.fetchAndCache(loggedInUserId)
                    settingsRepo.fetchAndCache(loggedInUserId)
                    wantedGameRepository.fetchAndCache(loggedInUserId)
                    collectionRepository.fetchAndCache(loggedInUserId)
                    customListRepository.fetchAndCache(loggedInUserId)
                    backlogRepository.fetchAndCache(loggedInUserId)
                    ratingRepository.fetchAndCache(loggedInUserId)
                    favouritesRepository.fetchAndCache(loggedInUserId)
                    completedGamesRepository.fetchAndCache(loggedInUserId)
                    gameOfTheYearRepository.fetchAndCache(loggedInUserId)
                    psnListRepository.fetchAndCache(loggedInUserId)
                    xbnListRepository.fetchAndCache(loggedInUserId)
                    tagsRepository.updateTags(loggedInUserId)
                    // The flag is cleared before the handler runs. This lets the handler call
                    // updateLoggedInUser again and start a new refresh.
                    isUpdating.set(false)

                    // The handler runs on the IO dispatcher, not on the caller's thread. Code that
                    // touches the UI must switch threads itself.
                    handler()
                }
            }
        }
    }

    override fun updateCustomGameData() {
        val loggedInUserId = userPreferences.getLoggedInUserId()
        // No refresh flag applies here, so every call with a non-null id reaches the repository.
        if (loggedInUserId != null) {
            userCustomGameRepository.updateCustomGames(loggedInUserId)
        }
    }
}
