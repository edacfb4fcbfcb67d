/*
 * Keeps a user's lists and list items in step between a remote API and local storage, and converts
 * saved sort and filter settings to and from JSON. A sync launched in the background pulls the
 * lists, then pages through all items, and upserts them into the DAOs. It then deletes local rows
 * the server no longer returned. Each create, update, delete or reorder calls the API first and
 * writes to local storage only after a successful response, returning a Result. Reads come back as
 * LiveData taken from the list DAO, so local writes made here reach observers through the DAO
 * rather than through return values.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.settings.toRspListDisplayConfig
import com.fenlerel.areax_user_data.mapper.sort_filter.toRaw
import com.fenlerel.areax_user_data.mapper.sort_filter.toSortFilter
import com.fenlerel.areax_user_data.mapper.xbn_list.toEntity
import com.fenlerel.areax_user_data.mapper.xbn_list.toRequest
import com.fenlerel.areax_user_data.mapper.xbn_list.toXBNList
import com.fenlerel.areax_user_data.model.settings.XBNAchievementCollectionSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNAwardSortFilter
import com.fenlerel.areax_user_data.model.settings.XBNGameSortFilter
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqAllXbnListItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqBulkCreateXbnListItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqCreateXbnListsItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqDeleteXbnItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqReorderXbnListItem
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.items.ReqReorderXbnListItems
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list.ReqCreateXbnList
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list.ReqDeleteXbnList
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list.ReqUpdateXbnList
import com.fenlerel.core_networking.dto.request.areax.user.xbn_list.list.ReqXbnList
import com.fenlerel.core_networking.endpoints.areax.UserXbnListApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListDao
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListItemDao
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListEntity
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementCollectionSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: the API, the list and item DAOs and the display config DAO are the
 * only sources, and each call reads or writes them directly.
 */
class XBNListRepositoryImpl(
    private val api: UserXbnListApi,
    private val listDao: XBNListDao,
    private val listItemDao: XBNListItemDao,
    private val listDisplayConfigDao: ListDisplayConfigDao,
) : XBNListRepository {

    /**
     * Returns at once without waiting for the sync, and reports no outcome. The server copy
     * overwrites local rows, and callers see the results only through the LiveData readers.
     */
    override fun fetchAndCache(userId: String) {
        // Any exception anywhere in the sync lands in the outer catch, which ends the whole sync
        // silently. A failure in the list step also skips the item step.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Lists
                val listResponse = api.xbnLists(userId)
                // Entities whose DTO maps to null are dropped here. Each entity carries the list
                // row and an optional display config, which are stored in separate tables below.
                val servedLists: List<XBNListEntity> =
                    listResponse.body()?.mapNotNull { it.toEntity() } ?: emptyList()
                // Deletion only runs on a successful response. A successful but empty body makes
                // servedList empty, so every local list, with its items and configs, is then
                // deleted.
                if (listResponse.isSuccessful) {
                    val servedList = servedLists.map { it.data }
                    val servedListSettings = servedLists.mapNotNull { it.displayConfig }
                    if (servedList.isNotEmpty()) {
                        listDao.insert(servedList)
                    }
                    if (servedListSettings.isNotEmpty()) {
                        listDisplayConfigDao.insert(servedListSettings)
                    }

                    // Clean up lists that were removed server side.
                    val allListEntities = listDao.lists()
                    // A local list survives only if its id matches a served list. For example,
                    // local ids A, B, C against served A, C leave B to delete.
                    val toBeDeleted =
                        allListEntities.filter { localList -> !servedList.any { it.id == localList.id } }
                    val listIdsToBeDeleted = toBeDeleted.map { it.id }
                    if (listIdsToBeDeleted.isNotEmpty()) {
                        // The list row, its items and its display configs are removed together by
                        // list id, so no items or configs are left pointing at a missing list.
                        listDao.delete(toBeDeleted)
                        listItemDao.deleteItemsWithListIds(listIdsToBeDeleted)
                        listDisplayConfigDao.deleteConfigsWithListIds(listIdsToBeDeleted)
                    }
                }

                // List Items
                val servedListItemsIds = mutableListOf<String>()
                // Pages start at 0 and hold up to 500 items each. Every successful page is written
                // to storage before the next is requested.
                var page = 0
                val count = 500
                // Stays true only if every page request succeeds. A partial id set would otherwise
                // mark items on unfetched pages as removed.
                var cleanUpItems = true
                while (true) {
                    val listItemResponse = api.allXbnListItems(
                        ReqAllXbnListItems(
                            userId = userId,
                            page = page,
                            pageSize = count,
                        )
                    )
                    // Stop processing and skip the clean up if a page fails
                    if (listItemResponse.isSuccessful) {
                        // Only ids of items that mapped to a non-null entity are recorded. A local
                        // copy of a served item that fails to map is therefore treated as removed
                        // during clean-up.
                        val servedListItems =
                            listItemResponse.body()?.mapNotNull { it.toEntity() } ?: emptyList()
                        if (servedListItems.isNotEmpty()) {
                            listItemDao.insert(servedListItems)
                            servedListItemsIds.addAll(servedListItems.map { it.id })
                        }
                        // Queue another sync if a full page was returned
                        // Otherwise, break and begin cleaning up
                        if ((listItemResponse.body()?.size ?: 0) >= count) {
                            page += 1
                        } else {
                            break
                        }
                    } else {
                        // Items already inserted from earlier pages stay stored; only the deletion
                        // pass is skipped.
                        cleanUpItems = false
                        break
                    }
                }

                // Clean up list items that were removed server side.
                if (cleanUpItems) {
                    // Covers every stored item across all lists, so the served id set must come
                    // from the full unfiltered fetch above.
                    val allListItemEntities = listItemDao.items()
                    // Uses a linear contains on a list for each local item, so cost grows with
                    // local count times served count.
                    val toBeDeletedItems =
                        allListItemEntities.filter { localItem -> !servedListItemsIds.contains(localItem.id) }
                    if (toBeDeletedItems.isNotEmpty()) {
                        listItemDao.delete(toBeDeletedItems)
                    }
                }
            } catch (e: Exception) {
                // Sync errors are ignored
            }
        }
    }

    /**
     * The server assigns the id, so the request sends null for it. Local storage receives the
     * server's returned version, and the Result carries that version rather than the input.
     */
    override suspend fun createList(
        list: XBNList,
        userId: String
    ): Result<XBNList> {
        return try {
            // The icon is sent as its enum ordinal, so reordering the icon enum changes what the
            // server stores. The list is always sent as public. A display config or filter that
            // cannot be serialised is sent as an empty string.
            val response = api.createXbnList(
                ReqCreateXbnList(
                    userId,
                    ReqXbnList(
                        id = null,
                        name = list.name,
                        icon = list.icon.ordinal,
                        userId = userId,
                        configJson = list.displayConfig.toSettingsJson() ?: "",
                        description = list.description,
                        ranked = list.ranked,
                        displayType = list.displayType.value,
                        listType = list.type.value,
                        filterJson = list.filterJsonStr ?: "",
                        isPublic = true
                    )
                )
            )
            // The body is mapped before the success check. A successful response whose body is
            // missing or unmappable still returns failure.
            val newList = response.body()?.toEntity()
            // The display config is inserted only when the response included one. The list row is
            // written in either case.
            if (response.isSuccessful && newList != null) {
                listDao.insert(newList.data)
                newList.displayConfig?.let { listDisplayConfigDao.insert(it) }
                Result.success(newList.toXBNList())
            } else {
                Result.failure(Exception(""))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Builds the same request shape as createList but with the existing id, and saves the server's
     * echoed copy locally by the same upsert.
     */
    override suspend fun updateList(
        list: XBNList,
        userId: String
    ): Result<XBNList> {
        return try {
            val response = api.updateXbnList(
                ReqUpdateXbnList(
                    userId,
                    ReqXbnList(
                        id = list.id,
                        name = list.name,
                        icon = list.icon.ordinal,
                        userId = userId,
                        configJson = list.displayConfig.toSettingsJson() ?: "",
                        description = list.description,
                        ranked = list.ranked,
                        displayType = list.displayType.value,
                        listType = list.type.value,
                        filterJson = list.filterJsonStr ?: "",
                        isPublic = true
                    )
                )
            )

            // Same rule as creation: success needs both a 2xx status and a body that maps to an
            // entity.
            val updatedList = response.body()?.toEntity()
            if (response.isSuccessful && updatedList != null) {
                listDao.insert(updatedList.data)
                updatedList.displayConfig?.let { listDisplayConfigDao.insert(it) }
                Result.success(updatedList.toXBNList())
            } else {
                Result.failure(Exception(""))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Outcomes: create fails, so the method fails without attempting deletes. Nothing to create
     * and the delete fails or throws, so it fails. Something created and the delete throws or
     * fails, so it succeeds and the local rows for those items remain.
     */
    override suspend fun createAndDeleteItems(
        itemsToCreate: List<XBNListItem>,
        itemsToDelete: List<XBNListItem>,
        userId: String
    ): Result<Any> {
        // Create first! Delete second!
        // A successful create counts as success even if the delete fails
        val createOp = itemsToCreate.isNotEmpty()
        if (itemsToCreate.isNotEmpty()) {
            try {
                // Every item is converted with the caller's userId, and the whole batch goes in
                // one request.
                val createItemResponse = api.createXbnListItems(
                    ReqCreateXbnListsItems(
                        userId,
                        itemsToCreate.map { it.toRequest(userId) }
                    )
                )

                // An empty list of created entities counts as failure even with a 2xx status, so a
                // create that returns nothing never reaches the delete step.
                val createdItemList = createItemResponse.body()?.mapNotNull { it.toEntity() }
                // Exit if nothing has been returned
                if (!createItemResponse.isSuccessful || createdItemList.isNullOrEmpty()) {
                    return Result.failure(Exception())
                }
                listItemDao.insert(createdItemList)
            } catch (e: Exception) {
                return Result.failure(e)
            }
        }

        // Starts true so that an empty itemsToDelete list, with nothing to create, returns
        // success.
        var deleteOp = true
        if (itemsToDelete.isNotEmpty()) {
            try {
                val deleteItemResponse = api.deleteXbnListItems(
                    ReqDeleteXbnItems(
                        userId,
                        itemsToDelete.map { it.toRequest(userId) }
                    )
                )

                if (deleteItemResponse.isSuccessful) {
                    // Local rows are removed from the caller's items converted to entities, not
                    // from anything the server returned.
                    listItemDao.delete(itemsToDelete.map { it.toEntity() })
                } else {
                    deleteOp = false
                }
            } catch (e: Exception) {
                // When a create has already succeeded, a thrown delete error is swallowed and the
                // method falls through to success.
                if (!createOp) {
                    return Result.failure(e)
                }
            }
        }
        // createOp decides first, so deleteOp is consulted only when nothing was created.
        return if (createOp) {
            Result.success("")
        } else {
            if (deleteOp) {
                Result.success("")
            } else {
                Result.failure(Exception())
            }
        }
    }

    /**
     * Unlike createAndDeleteItems, all items go to a single listId through the bulk endpoint, and
     * nothing is deleted.
     */
    override suspend fun createItems(
        listId: String,
        userId: String,
        items: List<XBNListItem>
    ): Result<Any> {
        // An empty input returns success without a network call.
        if (items.isEmpty()) {
            return Result.success("")
        }
        try {
            val response = api.bulkCreateXbnListItems(
                ReqBulkCreateXbnListItems(
                    userId = userId,
                    listId = listId,
                    items = items.map { it.toRequest(userId) }
                )
            )

            // Server-returned entities are stored, not the caller's input, so ids and fields
            // assigned by the server end up locally.
            val createItems = response.body()?.mapNotNull { it.toEntity() } ?: emptyList()
            if (response.isSuccessful && createItems.isNotEmpty()) {
                listItemDao.insert(createItems)
            } else {
                return Result.failure(Exception())
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return Result.success("")
    }

    /**
     * Emits null when the DAO has no row for listId. The conversion reruns on every DAO emission.
     */
    override fun listLive(listId: String): LiveData<XBNList?> {
        return listDao.liveList(listId).map { it?.toXBNList() }
    }

    /**
     * Each emission of the DAO's list set is converted entity by entity to the domain model.
     */
    override fun listsLive(): LiveData<List<XBNList>?> {
        return listDao.liveLists().map { lists ->
            lists.map {
                it.toXBNList()
            }
        }
    }

    /**
     * Positions are taken as given from each item. No renumbering or check for duplicates happens
     * here.
     */
    override suspend fun reorderItems(
        items: List<XBNListItem>,
        userId: String
    ): Result<Any> {
        if (items.isEmpty()) {
            return Result.success("")
        }
        // A network exception returns at once. The second try separates a server rejection or
        // local write failure from a failed request.
        val reorderResponse = try {
            api.reorderXbnListItem(
                ReqReorderXbnListItems(
                    userId = userId,
                    items = items.map {
                        ReqReorderXbnListItem(it.id, it.position)
                    }
                )
            )
        } catch (e: Exception) {
            return Result.failure(e)
        }

        // Update local positioning
        try {
            // Positions are written one item at a time. If a write throws midway, earlier items
            // keep their new positions and the rest keep their old ones.
            if (reorderResponse.isSuccessful) {
                items.forEach {
                    listItemDao.updateItemPosition(it.id, it.position)
                }
            } else {
                return Result.failure(Exception())
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
        return Result.success("")
    }

    /**
     * Nothing local is touched unless the server confirms the delete, so a failed call leaves the
     * list visible.
     */
    override suspend fun deleteList(listId: String, userId: String): Result<Any> {
        return try {
            val deleteResponse = api.deleteXbnList(
                ReqDeleteXbnList(
                    userId = userId,
                    listId = listId
                )
            )
            if (deleteResponse.isSuccessful) {
                // Items and display configs hang off the list id, so they are removed along with
                // the list row.
                listDao.deleteList(listId)
                listItemDao.deleteItemsWithListIds(listOf(listId))
                listDisplayConfigDao.deleteConfigsWithListIds(listOf(listId))
                Result.success("")
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The default is returned in three cases: the list is not a saved-filter list or its JSON is
     * null or blank, the JSON fails to parse or parses to null, or building the adapter or mapping
     * the result throws.
     */
    override fun xbnGamesSortFilter(list: XBNList): XBNGameSortFilterData {
        val jsonStr = list.filterJsonStr
        if (!list.isSavedFilterList || jsonStr.isNullOrBlank()) {
            return XBNGameSortFilterData.default
        }
        return try {
            // Parses into the raw settings model and then converts it to the domain filter with
            // toSortFilter. xbnGamesSortFilterJson runs the reverse path, toRaw and then toJson.
            val moshi = JsonParser.moshi
            val adapter = moshi.adapter(XBNGameSortFilter::class.java)
            // The inner catch turns malformed JSON into null so that it falls back to the default.
            // The outer catch covers errors outside parsing.
            val jsonModel = try {
                adapter.fromJson(jsonStr)
            } catch (e: Exception) {
                null
            }
            jsonModel?.toSortFilter() ?: XBNGameSortFilterData.default
        } catch (e: Exception) {
            XBNGameSortFilterData.default
        }
    }

    /**
     * Returns an empty string when the filter cannot be serialised.
     */
    override fun xbnGamesSortFilterJson(filterData: XBNGameSortFilterData): String {
        return try {
            val rawFilterModel: XBNGameSortFilter = filterData.toRaw()
            JsonParser.toJson(rawFilterModel)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Mirrors xbnGamesSortFilter for achievement collections: same guards and fallbacks, with a
     * different raw model and default.
     */
    override fun xbnAchievementsSortFilter(list: XBNList): XBNAchievementCollectionSortFilterData {
        val jsonStr = list.filterJsonStr
        if (!list.isSavedFilterList || jsonStr.isNullOrBlank()) {
            return XBNAchievementCollectionSortFilterData.default
        }
        return try {
            val moshi = JsonParser.moshi
            val adapter = moshi.adapter(XBNAchievementCollectionSortFilter::class.java)
            val jsonModel = try {
                adapter.fromJson(jsonStr)
            } catch (e: Exception) {
                null
            }
            jsonModel?.toSortFilter() ?: XBNAchievementCollectionSortFilterData.default
        } catch (e: Exception) {
            XBNAchievementCollectionSortFilterData.default
        }
    }

    /**
     * Inverse of xbnAchievementsSortFilter. Returns an empty string when conversion or
     * serialisation throws.
     */
    override fun xbnAchievementsSortFilterJson(filterData: XBNAchievementCollectionSortFilterData): String {
        return try {
            val rawFilterModel: XBNAchievementCollectionSortFilter = filterData.toRaw()
            JsonParser.toJson(rawFilterModel)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Mirrors the games and achievements parsers for awards. Every fallback returns
     * XBNAwardSortFilterData.DEFAULT.
     */
    override fun xbnAwardsSortFilter(list: XBNList): XBNAwardSortFilterData {
        val jsonStr = list.filterJsonStr
        if (!list.isSavedFilterList || jsonStr.isNullOrBlank()) {
            return XBNAwardSortFilterData.DEFAULT
        }
        return try {
            val moshi = JsonParser.moshi
            val adapter = moshi.adapter(XBNAwardSortFilter::class.java)
            val jsonModel = try {
                adapter.fromJson(jsonStr)
            } catch (e: Exception) {
                null
            }
            jsonModel?.toSortFilter() ?: XBNAwardSortFilterData.DEFAULT
        } catch (e: Exception) {
            XBNAwardSortFilterData.DEFAULT
        }
    }

    /**
     * Inverse of xbnAwardsSortFilter. Returns an empty string when conversion or serialisation
     * throws.
     */
    override fun xbnAwardsSortFilterJson(filterData: XBNAwardSortFilterData): String {
        return try {
            val rawFilterModel: XBNAwardSortFilter = filterData.toRaw()
            JsonParser.toJson(rawFilterModel)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns null rather than throwing. createList and updateList then send an empty string in
     * its place.
     */
    private fun ListDisplayConfig.toSettingsJson(): String? {
        return try {
            JsonParser.toJson(this.toRspListDisplayConfig(null))
        } catch (e: Exception) {
            null
        }
    }
}
