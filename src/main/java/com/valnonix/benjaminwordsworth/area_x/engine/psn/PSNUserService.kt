/*
 * Builds a PSNUser by running the user task and the trophy summary task concurrently on
 * psnDispatcher. Each callback stores its result in a shared local. Whichever task succeeds second
 * attaches the converted summary to the user and reports success. A null result from either task
 * reports failure at most once, through the shared flag.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophySummary
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies.PSNTrophySummaryTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.user.PSNUserTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import java.util.concurrent.atomic.AtomicBoolean

/**
 * PSNUserService
 */
class PSNUserService : PSNNetworking {

    /**
     * fetchUser
     */
    fun fetchUser(accountId: String, handler: (Result<PSNUser>) -> Unit) {
        var user: PSNUser? = null
        var summary: PSNTrophySummary? = null
        // The two callbacks run on different threads, so the first failure is claimed atomically.
        val failed = AtomicBoolean(false)
        val userTask = PSNUserTask(accountId)
        userTask.execute(psnDispatcher) { model ->
            if (model != null) {
                model.accountId = accountId
                user = model.toUser()
                // This branch finishes only if the summary has already arrived; otherwise the
                // summary callback completes the user.
                summary?.let {
                    user?.summary = it.toSummary(accountId)
                    handler(Result.success(user!!))
                }
            } else if (failed.compareAndSet(false, true)) {
                handler(Result.failure(Error("")))
            }
        }
        val summaryTask = PSNTrophySummaryTask(accountId)
        summaryTask.execute(psnDispatcher) { model ->
            if (model != null) {
                summary = model
                // A null user means the user task has not answered yet, so nothing is reported
                // here and the user callback finishes later.
                user?.let {
                    it.summary = model.toSummary(accountId)
                    handler(Result.success(it))
                }
            } else {
                if (failed.compareAndSet(false, true)) {
                    handler(Result.failure(Error("")))
                }
            }
        }
    }
}
