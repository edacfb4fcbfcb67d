/*
 * Records which item ids are liked, running all DAO work on the IO dispatcher; isLiked reports
 * back through a callback, while liking and unliking return immediately without a result.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.community

import com.valnonix.benjaminwordsworth.area_x.enums.friends.LikeCategory
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.LikesDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.Like
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LikesRepo(private val dao: LikesDao = Database.getLikesDao()) {

    //region Likes
    fun isLiked(itemId: String, handler: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // An item counts as liked exactly when a row with this id exists, whatever its
            // category.
            val like = dao.itemWithId(itemId)
            // Switches to the main dispatcher, so this handler runs on the main thread, unlike the
            // callback in AutoAddedConnectionRepo.
            GlobalScope.launch(Dispatchers.Main) { handler(like != null) }
        }
    }
    //endregion

    //region Like
    fun itemLiked(itemId: String, category: LikeCategory) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insert(Like(itemId, category))
        }
    }
    //endregion

    //region Delete Like
    fun deleteLike(itemId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.deleteLike(itemId)
        }
    }
    //endregion

}
