/*
 * Declares the contract for PSNList storage. Reads come as observable LiveData, and fetchAndCache
 * does not suspend. Each sort/filter data type converts to and from a list, and suspend writes
 * report their outcome through Result.
 */
package com.fenlerel.areax_user_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData

interface PSNListRepository {
    /**
     * The LiveData value is nullable, so observers must handle null as well as an empty list.
     */
    fun listsLive(): LiveData<List<PSNList>?>
    fun listLive(listId: String): LiveData<PSNList?>

    fun fetchAndCache(userId: String)

    /**
     * Trophy and games filters each have a pair of calls: one builds the filter data from a
     * PSNList, and the other turns that data into a String.
     */
    fun psnTrophySortFilter(list: PSNList): PSNTrophyCabinetSortFilterData
    fun psnTrophySortFilterJson(filterData: PSNTrophyCabinetSortFilterData): String

    fun psnGamesSortFilter(list: PSNList): PSNGamesSortFilterData
    fun psnGamesSortFilterJson(filterData: PSNGamesSortFilterData): String

    /**
     * Create and update return a PSNList inside the Result, while delete and the item calls carry
     * only Any.
     */
    suspend fun createList(list: PSNList, userId: String): Result<PSNList>
    suspend fun updateList(list: PSNList, userId: String): Result<PSNList>

    suspend fun deleteList(listId: String, userId: String): Result<Any>

    suspend fun createItems(listId: String, userId: String, items: List<PSNListItem>): Result<Any>
    suspend fun reorderItems(items: List<PSNListItem>, userId: String): Result<Any>

    /**
     * Creates and deletes run in one suspend call with one Result, so callers see a single outcome
     * for the combined change.
     */
    suspend fun createAndDeleteItems(itemsToCreate: List<PSNListItem>, itemsToDelete: List<PSNListItem>, userId: String):Result<Any>
}
