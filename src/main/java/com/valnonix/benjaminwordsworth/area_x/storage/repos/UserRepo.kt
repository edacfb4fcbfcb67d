/*
 * Stores one user's profile, game lists and custom lists, spreading them across nine DAOs that
 * each hold one kind of row. Most methods launch on Dispatchers.IO through GlobalScope, so they
 * return before the write has finished. Callers that need to know when it is done pass a handler.
 * The list-insert methods post that handler to Dispatchers.Main, while getUser and insert call it
 * on the IO thread. The Sync methods run on the caller's thread and block it until every DAO call
 * returns.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos

import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.BacklogGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CollectedGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CompletedGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.FavouriteGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.GameOfTheYearDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDisplayConfigDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.WantedGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements UserCache by forwarding each kind of user data to its own DAO, taken as constructor
 * parameters.
 */
class UserRepo(val userDataDao : UserDataDao,
               val backlogGameDao : BacklogGameDao,
               val collectedGameDao : CollectedGameDao,
               val favouriteGameDao : FavouriteGameDao,
               val completedGameDao : CompletedGameDao,
               val gameOfYearDao : GameOfTheYearDao,
               val listDataDao: ListDataDao,
               val listDisplayConfigDao : ListDisplayConfigDao,
               val wantedGameDao : WantedGameDao) : UserCache{

    /**
     * Takes every DAO from the shared Database object; the primary constructor lets other DAO
     * instances be supplied instead.
     */
    constructor() : this(
            Database.getUserDao(),
            Database.getBacklogGameDao(),
            Database.getCollectedGameDao(),
            Database.getFavouriteGameDao(),
            Database.getCompletedGameDao(),
            Database.getGameOfTheYearDao(),
            Database.getListDataDao(),
            Database.getListDisplayConfigDao(),
            Database.getWantedGameDao())

    /**
     * Blocking read on the caller's thread.
     */
    fun getUserSync(userId: String) : User = userDataDao.get(userId)

    /**
     * The handler runs on the IO thread, not the main thread, and gets whatever the DAO returns,
     * including null.
     */
    fun getUser(userId: String, handler: (User?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            handler(userDataDao.get(userId))
        }
    }

    /**
     * The handler runs on the IO thread only after the DAO insert returns, with no switch to Main,
     * unlike the list inserts below.
     */
    override fun insert(user: UserData, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            userDataDao.insert(user)
            handler()
        }
    }

    /**
     * Writes the parts in the order shown. Game collections are passed even when empty. Display
     * configs of the lists are not written here, only their data.
     */
    fun insertUserSync(user: User) {
            this.userDataDao.insertSync(user.data)
            this.collectedGameDao.insertSync(user.collection)
            this.favouriteGameDao.insertSync(user.favourites)
            this.completedGameDao.insertSync(user.completedGames)
            this.gameOfYearDao.insertSync(user.gameOfYears)
            this.wantedGameDao.insertSync(user.wishlist)
            this.backlogGameDao.insertSync(user.backlog)

            // An empty user.lists gives an empty listData, and the guard then skips the DAO call.
            val listData = user.lists.map { userList -> userList.data }
            if (listData.isNotEmpty()) {
                this.listDataDao.insertSync(listData)
            }
    }

    /**
     * Fire-and-forget: there is no handler, so a caller cannot tell when the rows are gone.
     */
    fun deleteUser(user: User) {
        GlobalScope.launch(Dispatchers.IO) {
            userDataDao.delete(user.data)
            backlogGameDao.delete(user.backlog)
            wantedGameDao.delete(user.wishlist)
            collectedGameDao.delete(user.collection)
            favouriteGameDao.delete(user.favourites)
            completedGameDao.delete(user.completedGames)
            gameOfYearDao.delete(user.gameOfYears)

            // Splits the lists in one pass so each DAO gets a single batch delete. A list whose
            // config is null adds only its data. Unlike the inserts, these batches are passed on
            // even when empty.
            val listData = ArrayList<ListData>()
            val listDisplayConfigData = ArrayList<ListDisplayConfig>()

            user.lists.forEach(){
                listData.add(it.data)
                if(it.config != null) {
                    listDisplayConfigData.add(it.config)
                }
            }

            listDataDao.delete(listData)
            listDisplayConfigDao.delete(listDisplayConfigData)
        }
    }

    /**
     * Empties every table for all users, not just one. There is no completion callback, so reads
     * issued right after may still see old rows.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            userDataDao.clear()
            backlogGameDao.clear()
            collectedGameDao.clear()
            favouriteGameDao.clear()
            completedGameDao.clear()
            gameOfYearDao.clear()
            listDataDao.clear()
            listDisplayConfigDao.clear()
            wantedGameDao.clear()
        }
    }

    /**
     * With deleteMissing true, userId goes to insertAndDeleteMissing so the DAO can scope the
     * change to that user. With false, only insertSync runs and userId is not used.
     */
    override fun insertWishlist(wishlist: List<WantedGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            if(deleteMissing)
                wantedGameDao.insertAndDeleteMissing(wishlist, userId)
            else
                wantedGameDao.insertSync(wishlist)

            // The nested launch posts the handler to the main thread once the write has returned.
            // The outer IO coroutine finishes without waiting for it.
            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    /**
     * Same flow as insertWishlist, applied to the collected-game DAO.
     */
    override fun insertCollection(collection: List<CollectedGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            if(deleteMissing)
                collectedGameDao.insertAndDeleteMissing(collection, userId)
            else
                collectedGameDao.insertSync(collection)

            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    /**
     * Same flow as insertWishlist, applied to the favourite-game DAO.
     */
    override fun insertFavourites(favourites: List<FavouriteGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            if(deleteMissing)
                favouriteGameDao.insertAndDeleteMissing(favourites, userId)
            else
                favouriteGameDao.insertSync(favourites)

            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    /**
     * Same flow as insertWishlist, applied to the completed-game DAO.
     */
    override fun insertCompletedGames(completedGames: List<CompletedGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            if(deleteMissing)
                completedGameDao.insertAndDeleteMissing(completedGames, userId)
            else
                completedGameDao.insertSync(completedGames)

            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    /**
     * Same flow as insertWishlist, applied to the game-of-the-year DAO.
     */
    override fun insertGameOfTheYears(gotys: List<GameOfTheYear>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            if(deleteMissing)
                gameOfYearDao.insertAndDeleteMissing(gotys, userId)
            else
                gameOfYearDao.insertSync(gotys)

            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    /**
     * Same flow as insertWishlist, applied to the backlog DAO.
     */
    override fun insertBacklog(backlog: List<BacklogGame>, userId: String, deleteMissing: Boolean, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            if(deleteMissing)
                backlogGameDao.insertAndDeleteMissing(backlog, userId)
            else
                backlogGameDao.insertSync(backlog)

            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    /**
     * Only inserts, with no deleteMissing option. Lists already stored but absent from lists stay
     * in place.
     */
    override fun insertLists(lists: List<UserList>, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            //TODO insert and delete mssing lists?
            val listData = ArrayList<ListData>()
            val listConfigData = ArrayList<ListDisplayConfig>()

            // For example, two lists where only one has a config give two data rows and one config
            // row.
            lists.forEach {
                listData.add(it.data)
                if(it.config != null) {
                    listConfigData.add(it.config)
                }
            }

            // Empty batches are skipped, so an empty lists argument makes no DAO call but still
            // reaches the handler.
            if (listData.isNotEmpty()) {
                listDataDao.insert(listData)
            }

            if (listConfigData.isNotEmpty()) {
                listDisplayConfigDao.insert(listConfigData)
            }

            // The handler runs on Main after both batches are written, as in the game-list
            // inserts.
            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    /**
     * Deletes the list's data row and, when present, its display config. There is no handler, so
     * completion is not reported.
     */
    override fun deleteList(list: UserList){
        GlobalScope.launch(Dispatchers.IO) {
            listDataDao.delete(list.data)
            if(list.config != null){
                listDisplayConfigDao.delete(list.config)
            }
        }
    }
}
