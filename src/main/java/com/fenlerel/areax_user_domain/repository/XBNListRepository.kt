/*
 * Declares the contract for XBNList storage. Reads come as LiveData, and fetchAndCache does not
 * suspend. Three sort/filter data types each have a reader and a String converter, and suspend
 * writes report through Result.
 */
package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData

interface XBNListRepository {
    /**
     * The LiveData value is nullable, so observers must handle null as well as an empty list.
     */
    fun listsLive(): LiveData<List<XBNList>?>
    fun listLive(listId: String): LiveData<XBNList?>

    fun fetchAndCache(userId: String)

    /**
     * Awards, achievements and games each pair a reader that builds filter data from an XBNList
     * with a converter back to a String.
     */
    fun xbnAwardsSortFilter(list: XBNList): XBNAwardSortFilterData
    fun xbnAwardsSortFilterJson(filterData: XBNAwardSortFilterData): String

    fun xbnAchievementsSortFilter(list: XBNList): XBNAchievementCollectionSortFilterData
    fun xbnAchievementsSortFilterJson(filterData: XBNAchievementCollectionSortFilterData): String

    fun xbnGamesSortFilter(list: XBNList): XBNGameSortFilterData
    fun xbnGamesSortFilterJson(filterData: XBNGameSortFilterData): String

    /**
     * Create and update return an XBNList inside the Result, while delete and the item calls carry
     * only Any.
     */
    suspend fun createList(list: XBNList, userId: String): Result<XBNList>
    suspend fun updateList(list: XBNList, userId: String): Result<XBNList>

    suspend fun deleteList(listId: String, userId: String): Result<Any>

    suspend fun createItems(listId: String, userId: String, items: List<XBNListItem>): Result<Any>
    suspend fun reorderItems(items: List<XBNListItem>, userId: String): Result<Any>

    /**
     * Creates and deletes share one suspend call and one Result, so the combined change has a
     * single outcome.
     */
    suspend fun createAndDeleteItems(itemsToCreate: List<XBNListItem>, itemsToDelete: List<XBNListItem>, userId: String):Result<Any>
}
