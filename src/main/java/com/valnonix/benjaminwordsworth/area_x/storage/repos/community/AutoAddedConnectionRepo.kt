/*
 * Wraps the auto-added connection DAO so that lookups, inserts and clearing each run in a
 * coroutine on the IO dispatcher, with results delivered only through a callback.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.community

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.AutoAddedConnectionDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.AutoAddedConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AutoAddedConnectionRepo(private val dao: AutoAddedConnectionDao = Database.getAutoAddedConnectionDao()) {

    //region Connection
    fun connectionUserIds(type: GameServiceType, handler: (List<String>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // The service type is matched by its enum ordinal, so reordering GameServiceType
            // constants changes which stored rows match.
            val userIds = dao.connectionUserIds(type.ordinal)
            // The handler is invoked on the IO worker thread, not the main thread.
            handler(userIds)
        }
    }
    //endregion

    //region Save
    fun saveConnections(connections: List<AutoAddedConnection>) {
        // Returns at once; the insert completes later in the background.
        GlobalScope.launch(Dispatchers.IO) {
            dao.insert(connections)
        }
    }
    //endregion

    //region Clear
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            dao.clear()
        }
    }
    //endregion

}
