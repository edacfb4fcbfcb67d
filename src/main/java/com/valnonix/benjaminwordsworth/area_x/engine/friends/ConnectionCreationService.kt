package com.valnonix.benjaminwordsworth.area_x.engine.friends

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.ConnectServiceFriendsTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.AutoAddedConnection
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.AutoAddedConnectionRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.UserConnectionsRepo

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Connects the user to game-service friends in pages of at most 100 ids, one task at a time. It
 * records each connected id so it is not sent again.
 */
class ConnectionCreationService(private val autoAddedCache: AutoAddedConnectionRepo,
    private val friendCache: UserConnectionsRepo,
    private val userId: String,
    private val service: GameServiceType) {
    private val pageSize = 100

    private val isCreatingConnections = AtomicBoolean(false)

    var idsToConnect = mutableListOf<String>()

    private val dispatcher = NetworkCoordinator()

    fun addFriends(ids: List<String>) {
        autoAddedCache.connectionUserIds(service) {addedIds ->
            // only fetch live ids that havent been previously connected
            val newIds = ids.filterNot { addedIds.contains(it) }
            // If nothing new remains, no task starts. Duplicates inside ids, or ids already
            // queued, are not removed.
            if(newIds.isNotEmpty()) {
                idsToConnect.addAll(newIds)
                connectNextIds()
            }
        }
    }

    private fun connectNextIds() {
        // start download friends task if there is not one already running
        if(!isCreatingConnections.get() && idsToConnect.isNotEmpty()) {
            // The flag keeps one page in flight. Ids added while busy are only queued, and the
            // completion callback picks them up. For example, 250 queued ids go out as 100, 100
            // and 50.
            isCreatingConnections.set(true)

            // get next page of ids to fetch freinds for
            val nextIds = idsToConnect.take(pageSize)

            // remove next ids from collection
            idsToConnect = idsToConnect.drop(nextIds.size).toMutableList()

            val friendsTask = ConnectServiceFriendsTask(nextIds,userId,service)
            friendsTask.fetchArray(dispatcher) { result ->
                if(result.exceptionOrNull() == null) {
                    // Only a successful page is recorded. A failed page's ids are neither saved
                    // nor queued again, so a later addFriends can send them again.
                    val liveFriends = result.getOrThrow()
                    // save the friends to the DB
                    friendCache.saveFollowings(liveFriends.map {
                        it.toConnection(userId,ConnectionType.FOLLOWING)
                    }) {}
                    // save friend ids just added to the DB
                    autoAddedCache.saveConnections( nextIds.map { id ->
                        AutoAddedConnection(
                            userId = id,
                            service = service
                        )
                    })
                }

                // The flag is cleared even after a failure, so the remaining pages still run.
                isCreatingConnections.set(false)

                // start creating connection for next users
                connectNextIds()
            }
        }
    }
}
