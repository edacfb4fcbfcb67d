/*
 * Refreshes a user's cached profile and settings by fetching both through the given dispatcher and
 * storing each result in its cache. Each fetch ends in checkHandler, whether it was stored,
 * missing or failed. checkHandler counts these finishes and calls the saved completion once both
 * are in. A call made while a run is active is answered with UserUpdateResult(false) at once and
 * leaves the running one untouched.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user

import com.valnonix.benjaminwordsworth.area_x.engine.user.settings.UserSettingsService
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserSettingsCache
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Useful to update all user cache systems.
 */
class UserUpdater(
    private val repo: UserCache,
    private val settingsRepo: UserSettingsCache,
    val dispatcher: NetworkDispatcher,
    val mergeService: UserDataMergeService
) {
    /**
     * Both services use the dispatcher passed in; the user fetch yields a Result that fetchUser
     * folds, the settings fetch yields a model or null.
     */
    private val userService: UserService = UserService(dispatcher)
    private val settingsService: UserSettingsService = UserSettingsService(dispatcher)

    /**
     * Set by reset and cleared only when the counter reaches two, so it keeps runs from
     * overlapping.
     */
    private var isUpdating = AtomicBoolean(false)
    /**
     * Finished fetches in the current run; reaching 2 means both user and settings are done.
     */
    private var counter = AtomicInteger(0)
    /**
     * Completion of the current run; it is a no-op before the first update and after a user 404.
     */
    private var handler: (UserUpdateResult) -> Unit = { }

    fun update(userId: String, completion: (UserUpdateResult) -> Unit) {
        // A caller arriving mid-run is answered at once; its completion is not queued for the
        // running update.
        if (isUpdating.get()) {
            completion(UserUpdateResult(false))
            return
        }

        // The reset has to happen before either fetch starts, so that each fetch's checkHandler
        // counts from zero and reaches this call's completion.
        reset(completion)

        fetchUser(userId)
        fetchSettings(userId)
    }

    /**
     * Reset all flags for update;
     */
    private fun reset(completion: (UserUpdateResult) -> Unit) {
        isUpdating.set(true)
        counter.set(0)
        handler = completion
    }

    private fun fetchUser(userId: String) {
        userService.fetch(userId) {
            it.fold(
                onSuccess = { result ->
                    repo.insert(result.data) {
                        // The fetch counts as finished only in the insert's callback, so the
                        // completion follows the cache write.
                        checkHandler()
                    }
                },
                onFailure = { error ->
                    if (error is NetworkError && error.statusCode == 404) {
                        // A 404 for the user reports UserUpdateResult(true) directly; it still
                        // counts toward the two finished fetches, which then report nothing more.
                        handler(UserUpdateResult(true))
                        handler = { }
                        checkHandler()
                    } else {
                        // Other failures leave the cache as it is but still count, so the run ends
                        // instead of staying locked.
                        checkHandler()
                    }
                }
            )
        }
    }

    private fun fetchSettings(userId: String) {
        settingsService.fetch(userId) { model ->
            if (model != null) {
                settingsRepo.insert(model) {
                    checkHandler()
                }
            } else {
                // A null model skips the settings write but still counts as one of the two
                // finishes.
                checkHandler()
            }
        }
    }

    /**
     * Counts finished fetches; once both user and settings are done,
     * the update ends and the handler is called.
     */
    private fun checkHandler() {
        // The first finish returns 1 and does nothing; the second returns 2 and ends the run.
        if (counter.incrementAndGet() == 2) {
            // Cleared before the handler runs, so an update started from inside the completion is
            // accepted.
            isUpdating.set(false)
            handler(UserUpdateResult(false))
        }
    }
}
