/*
 * Wraps a UserRatingDao so callers can replace, insert and delete user ratings off the calling
 * thread. Most methods launch a GlobalScope coroutine on Dispatchers.IO, run the DAO calls in
 * order, then call the supplied handler on that IO thread. insertRatingsSync is the exception and
 * writes on the caller's thread.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos

import com.valnonix.benjaminwordsworth.area_x.interfaces.UserRatingsCache
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserRatingDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserRatingRepo(val ratingDao: UserRatingDao) : UserRatingsCache {

    constructor():this(Database.getRatingDao())

    override fun replaceRatings(ratings: List<UserRating>, userId: String, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            ratingDao.insertAndDeleteMissing(ratings, userId)
            handler()
        }
    }

    override fun update(ratings: List<UserRating>, ratingsToDelete: List<UserRating>, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Inserts run before deletes. An empty list skips its DAO call, but the handler still
            // runs.
            if (ratings.isNotEmpty())
                ratingDao.insert(ratings)

            if (ratingsToDelete.isNotEmpty())
                ratingDao.delete(ratingsToDelete)
            handler()
        }
    }

    fun insertRatings(ratings: List<UserRating>, handler: () -> Unit = {}) {
        // An empty list calls the handler at once on the caller's thread, and no coroutine is
        // launched.
        if (ratings.isEmpty())
            handler()
        else
            GlobalScope.launch(Dispatchers.IO) {
                ratingDao.insert(ratings)
                handler()
            }
    }

    fun insertRating(rating: UserRating, handler: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            ratingDao.insert(rating)
            handler()
        }
    }

    fun insertRatingsSync(ratings: List<UserRating>) {
        // This blocks the caller. An empty list returns without touching the DAO.
        if (ratings.isEmpty())
            return

        ratingDao.insertSync(ratings)
    }

    override fun deleteRatings(ratings: List<UserRating>, handler: () -> Unit) {
        if (ratings.isEmpty())
            handler()
        else
            GlobalScope.launch(Dispatchers.IO) {
                ratingDao.delete(ratings)
                handler()
            }
    }
}
