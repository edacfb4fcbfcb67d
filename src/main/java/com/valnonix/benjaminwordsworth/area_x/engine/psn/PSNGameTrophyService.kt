/*
 * Gathers everything needed to show one game's trophies and merges it into a single PSNGameData.
 * fetchTrophyGroups starts four requests on psnDispatcher: trophy metadata, one account's trophy
 * progress, the game's group data and that account's group progress. For a non-empty comparison id
 * it starts two more, fetching the comparison account's progress. Each callback stores its
 * response in local variables shared by all callbacks, then checks whether the others have
 * arrived, so whichever response lands last calls complete. complete fills blank game fields from
 * the group data, converts the responses into storage models and passes the result to the caller.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthService
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameGroupsRsp
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameTrophyGroupsRsp
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameUserGroupsRsp
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameUserTrophyGroupsRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.PSNNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PSNNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies.PSNGameTrophyGroupsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies.PSNTrophyGroupsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies.PSNUserGameTrophyGroupsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies.PSNUserTrophyGroupsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophyData

class PSNGameTrophyService: PSNNetworking {

    val networkCoordinator = PSNNetworkCoordinator(PSNAuthService())

    fun fetchTrophyGroups(
        game: PSNGameTrophies,
        accountId: String,
        comparisonId: String?,
        completion: (PSNGameData?) -> Unit) {

        // An empty game id reports null at once and starts no request.
        if (game.id.isEmpty()) {
            completion(null)
            return
        }

        // These locals are captured by every callback below; each holds one response until all are
        // present.
        var meta: PSNGameTrophyGroupsRsp? = null
        var userData: PSNGameUserTrophyGroupsRsp? = null
        var metaGroups: PSNGameGroupsRsp? = null
        var userGroups: PSNGameUserGroupsRsp? = null
        var comparisonUserData: PSNGameUserTrophyGroupsRsp? = null
        var comparisonUserGroups: PSNGameUserGroupsRsp? = null

        // The flags record arrival for the responses that may stay null. For meta and userData, a
        // non-null value itself marks arrival, which is why userData is never left null.
        var fetchedGroups = false
        var fetchedUserGroups = false
        var fetchedComparisonUserGroups = false
        // For example, comparisonId = "" or null gives false: the comparison requests are skipped
        // and the comparison terms in every readiness check pass trivially.
        val fetchComparisonUser = comparisonId != null && comparisonId.isNotEmpty()

        // Each callback completes only once every other pending response has arrived.
        PSNGameTrophyGroupsTask(game.id, game.platform).execute(psnDispatcher) { data ->

            if (data != null) {
                meta = data
            } else {
                // Missing metadata ends the fetch with null; since meta then stays null, no other
                // callback can reach complete.
                completion(null)
                return@execute
            }

            userData?.let {
                // This branch runs only if user progress arrived first, so here metadata is the
                // last response to land.
                if ((!fetchComparisonUser || comparisonUserData != null) && fetchedGroups && fetchedUserGroups && (!fetchComparisonUser || fetchedComparisonUserGroups)) {
                    complete(game, data, it, metaGroups, userGroups, comparisonUserData, comparisonUserGroups, completion)
                }
            }
        }

        // A null progress response is replaced by an empty one, so a failed progress fetch still
        // lets the merge finish.
        PSNUserGameTrophyGroupsTask(accountId, game.id, game.platform).execute(psnDispatcher) { data ->
            userData = data ?: PSNGameUserTrophyGroupsRsp()
            meta?.let {
                if ((!fetchComparisonUser || comparisonUserData != null) && fetchedGroups && fetchedUserGroups && (!fetchComparisonUser || fetchedComparisonUserGroups)) {
                    complete(game, it, userData!!, metaGroups, userGroups, comparisonUserData, comparisonUserGroups, completion)
                }
            }
        }

        PSNTrophyGroupsTask(game.id, game.platform).execute(psnDispatcher) { data ->
            metaGroups = data
            // The flag is set even when data is null, so a missing group response counts as
            // arrived rather than blocking completion.
            fetchedGroups = true

            if (meta != null && userData != null && (!fetchComparisonUser || comparisonUserData != null) && fetchedUserGroups && (!fetchComparisonUser || fetchedComparisonUserGroups)) {
                complete(game, meta!!, userData!!, metaGroups, userGroups, comparisonUserData, comparisonUserGroups, completion)
            }
        }

        PSNUserTrophyGroupsTask(accountId, game.id, game.platform).execute(psnDispatcher) { data ->
            userGroups = data
            fetchedUserGroups = true

            if (meta != null && userData != null && (!fetchComparisonUser || comparisonUserData != null) && fetchedGroups && (!fetchComparisonUser || fetchedComparisonUserGroups)) {
                complete(game, meta!!, userData!!, metaGroups, userGroups, comparisonUserData, comparisonUserGroups, completion)
            }
        }

        if (fetchComparisonUser) {
            // The elvis fallback never applies, because this block runs only when comparisonId is
            // non-empty.
            PSNUserGameTrophyGroupsTask(comparisonId ?: "", game.id, game.platform).execute(psnDispatcher) { data ->
                comparisonUserData = data ?: PSNGameUserTrophyGroupsRsp()
                // This check omits the comparisonUserData condition because this callback has just
                // set it to a non-null value.
                if (meta != null && userData != null && fetchedGroups && fetchedUserGroups && fetchedComparisonUserGroups) {
                    complete(
                        game, meta!!, userData!!, metaGroups, userGroups, comparisonUserData, comparisonUserGroups,
                        completion
                    )
                }
            }

            PSNUserTrophyGroupsTask(comparisonId ?: "", game.id, game.platform).execute(psnDispatcher) { data ->
                comparisonUserGroups = data
                fetchedComparisonUserGroups = true

                // This check omits the fetchedComparisonUserGroups condition because this callback
                // has just set it to true.
                if (meta != null && userData != null && comparisonUserData != null && fetchedGroups && fetchedUserGroups) {
                    complete(
                        game, meta!!, userData!!, metaGroups, userGroups, comparisonUserData, comparisonUserGroups,
                        completion
                    )
                }
            }
        }
    }

    private fun complete(game: PSNGameTrophies, meta: PSNGameTrophyGroupsRsp,
                         userData: PSNGameUserTrophyGroupsRsp, metaGroups: PSNGameGroupsRsp?,
                         userGroups: PSNGameUserGroupsRsp?,
                         comparisonUserData: PSNGameUserTrophyGroupsRsp?,
                         comparisonUserGroups: PSNGameUserGroupsRsp?,
                         completion: (PSNGameData?) -> Unit) {

        // Group metadata only fills fields the game lacks, and writes into game.data; existing
        // values are kept and null fields become empty strings.
        metaGroups?.let {
            if (game.name.isEmpty()) {
                game.data.name = it.name ?: ""
            }

            if (game.iconUrl.isNullOrEmpty()) {
                game.data.iconUrl = it.iconUrl ?: ""
            }

            if (game.detail.isNullOrEmpty()) {
                game.data.detail = it.detail ?: ""
            }

            if (game.platform.isEmpty()) {
                game.data.platform = it.platform ?: ""
            }
        }

        // Each response is converted with the game id. A missing metaGroups or userGroups gives
        // null for its summary and an empty list for its entries.
        val trophyData = PSNGameTrophyData(
            game.data,
            meta.toTrophies(gameId = game.id),
            meta.toTrophyGroups(gameId = game.id),
            userData.userTrophies(gameId = game.id),
            userData.toUserTrophyGroups(gameId = game.id),
            metaGroups?.toGameGroups(gameId = game.id),
            metaGroups?.toGroups(gameId = game.id) ?: emptyList(),
            userGroups?.toUserGroups(gameId = game.id),
            userGroups?.userGroups(gameId = game.id) ?: emptyList()
        )

        // Comparison responses are passed on unconverted and are null when no comparison was
        // requested.
        completion(PSNGameData(game, trophyData, comparisonUserData, comparisonUserGroups))
    }
}
