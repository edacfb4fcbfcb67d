/*
 * Keeps a local cache of a user's PSN lists, list items and per-list display configs in step with
 * a remote API. fetchAndCache pulls lists and then all item pages in the background, and removes
 * local rows the server no longer returns. The create, update, delete and reorder methods call the
 * API first and write to the DAOs only after a successful response, reporting the outcome as a
 * Result. The live getters map DAO LiveData to domain models, so observers see writes from either
 * path. The filter helpers convert between a list's stored filter JSON and sort/filter data,
 * falling back to defaults.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.psn_list.toEntity
import com.fenlerel.areax_user_data.mapper.psn_list.toPSNList
import com.fenlerel.areax_user_data.mapper.psn_list.toRequest
import com.fenlerel.areax_user_data.mapper.settings.toRspListDisplayConfig
import com.fenlerel.areax_user_data.mapper.sort_filter.toRaw
import com.fenlerel.areax_user_data.mapper.sort_filter.toSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNGameSortFilter
import com.fenlerel.areax_user_data.model.settings.PSNTrophyCabinetSortFilter
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqAllPsnListItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqBulkCreatePsnListItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqCreatePsnListsItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqDeletePsnItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqReorderPsnListItem
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.items.ReqReorderPsnListItems
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.list.ReqCreatePsnList
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.list.ReqDeletePsnList
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.list.ReqPsnList
import com.fenlerel.core_networking.dto.request.areax.user.psn_list.list.ReqUpdatePsnList
import com.fenlerel.core_networking.endpoints.areax.UserPsnListApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao
import com.fenlerel.core_storage.dao.user.psn_list.PSNListDao
import com.fenlerel.core_storage.dao.user.psn_list.PSNListItemDao
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state besides the injected API client and three DAOs, so the cache contents are the
 * only thing shared between calls.
 */
class PSNListRepositoryImpl(
    private val api: UserPsnListApi,
    private val listDao: PSNListDao,
    private val listItemDao: PSNListItemDao,
    private val listDisplayConfigDao: ListDisplayConfigDao,
) : PSNListRepository {
    /**
     * Returns at once because the work runs in GlobalScope on Dispatchers.IO, so callers cannot
     * await or cancel it. Lists are synced first, then items, and any exception ends the whole
     * sync.
     */
    override fun fetchAndCache(userId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val listsRes = api.psnLists(userId)
                // The body is mapped before success is checked. A null body becomes an empty list,
                // and entries whose toEntity yields null are dropped.
                val lists = listsRes.body()?.mapNotNull { it.toEntity() } ?: listOf()
                when (listsRes.isSuccessful) {
                    true -> {
                        val listData = lists.map { it.data }
                        val listDisplayConfigs = lists.mapNotNull { it.displayConfig }
                        // Inserts happen before pruning, so a list the server still returns is
                        // never removed in the step below.
                        if (listData.isNotEmpty()) listDao.insert(listData)
                        if (listDisplayConfigs.isNotEmpty()) listDisplayConfigDao.insert(listDisplayConfigs)
                        // Every cached list whose id is missing from the server response is stale.
                        // Example: cached A, B, C and server A, C gives B. A successful empty
                        // response marks every cached list stale.
                        val listsToDelete = listDao.lists().filter { x -> listData.none { y -> y.id == x.id } }
                        if (listsToDelete.isNotEmpty()) {
                            listDao.delete(listsToDelete)
                            // Items and display configs are keyed by list id, so they are removed
                            // with their list rather than left orphaned.
                            listItemDao.deleteItemsWithListIds(listsToDelete.map { x -> x.id })
                            listDisplayConfigDao.deleteConfigsWithListIds(listsToDelete.map { x -> x.id })
                        }
                    }

                    else -> null
                }

                // Paging state: page is zero-based, and listItemIds gathers every id seen so the
                // prune step can tell which cached items are stale.
                var page = 0
                val pageSize = 500
                var allPagesFetched = true
                val listItemIds = arrayListOf<String>()
                while (true) {
                    val itemsRes = api.allPsnListItems(
                        ReqAllPsnListItems(
                            page = page,
                            pageSize = pageSize,
                            userId = userId,
                        )
                    )
                    if (itemsRes.isSuccessful) {
                        val body = itemsRes.body() ?: listOf()
                        val items = body.mapNotNull { it.toEntity() }
                        // An empty page ends the loop but leaves allPagesFetched true, so pruning
                        // still happens.
                        when(body.isNotEmpty()) {
                            true -> {
                                if (items.isNotEmpty()) listItemDao.insert(items)
                                // Only ids of items that mapped successfully are recorded. A
                                // cached item whose server copy fails to map is therefore pruned.
                                listItemIds.addAll(items.map { it.id })
                            }

                            false -> break
                        }
                        // A short page is the last one. Example: 1200 items gives pages 0 and 1
                        // with 500 each, then page 2 with 200 stops the loop. With exactly 1000,
                        // page 2 comes back empty and the break above ends it.
                        if (body.size < pageSize) break
                        page++
                    } else {
                        // Items inserted from earlier pages stay cached even though this page
                        // failed.
                        allPagesFetched = false
                        break
                    }
                }

                // Stale local items are only pruned when every page was fetched
                if (allPagesFetched) {
                    // Compares every cached item across all lists, not only those of lists fetched
                    // above.
                    val itemsToDelete = listItemDao.items().filter { !listItemIds.contains(it.id) }
                    if (itemsToDelete.isNotEmpty()) listItemDao.delete(itemsToDelete)
                }
            } catch (_: Exception) {
                // Sync failures are ignored
            }
        }
    }

    /**
     * Sends a null id and isPublic true. A missing filter or a display config that fails to
     * serialize is sent as an empty string.
     */
    override suspend fun createList(list: PSNList, userId: String): Result<PSNList> {
        return try {
            val filterJsonStr = list.filterJsonStr ?: ""
            val listDisplaySettings = listDisplaySettingsJson(list.displayConfig) ?: ""
            val res = api.createPsnList(
                ReqCreatePsnList(
                    userId = userId,
                    list = ReqPsnList(
                        id = null,
                        name = list.name,
                        icon = list.icon.ordinal,
                        userId = userId,
                        configJson = listDisplaySettings,
                        description = list.description,
                        ranked = list.ranked,
                        displayType = list.displayType.value,
                        listType = list.type.value,
                        filterJson = filterJsonStr,
                        isPublic = true
                    )
                )
            )
            val listRes = res.body()
            // A null body is a failure even when the status succeeded. A non-success status also
            // fails, with an empty message.
            listRes?.let {
                val isSuccessful = res.isSuccessful
                if (!isSuccessful) return Result.failure(Exception(""))
                // The returned PSNList is built from the server's response, not from the caller's
                // input. Any display config in the response is cached too.
                val data = listRes.toEntity()
                data ?: return Result.failure(Exception(""))
                listDao.insert(data.data)
                data.displayConfig?.let {
                    listDisplayConfigDao.insert(it)
                }
                Result.success(data.toPSNList())
            } ?: Result.failure(Exception(""))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same flow as createList, except the caller's list id is sent so the server updates that
     * list. The local row is then overwritten with the response.
     */
    override suspend fun updateList(list: PSNList, userId: String): Result<PSNList> {
        return try {
            val filterJsonStr = list.filterJsonStr ?: ""
            val listDisplaySettings = listDisplaySettingsJson(list.displayConfig) ?: ""
            val res = api.updatePsnList(
                ReqUpdatePsnList(
                    userId = userId,
                    list = ReqPsnList(
                        id = list.id,
                        name = list.name,
                        icon = list.icon.ordinal,
                        userId = userId,
                        configJson = listDisplaySettings,
                        description = list.description,
                        ranked = list.ranked,
                        displayType = list.displayType.value,
                        listType = list.type.value,
                        filterJson = filterJsonStr,
                        isPublic = true
                    )
                )
            )
            val listRes = res.body()
            listRes?.let {
                val isSuccessful = res.isSuccessful
                if (!isSuccessful) return Result.failure(Exception(""))
                val data = listRes.toEntity()
                data ?: return Result.failure(Exception(""))
                listDao.insert(data.data)
                data.displayConfig?.let {
                    listDisplayConfigDao.insert(it)
                }
                Result.success(data.toPSNList())
            } ?: Result.failure(Exception(""))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Creation runs first, and any create failure returns before deletion is tried. A delete
     * failure is reported only when there was nothing to create. Example: two items created and
     * the delete call fails gives success.
     */
    override suspend fun createAndDeleteItems(
        itemsToCreate: List<PSNListItem>,
        itemsToDelete: List<PSNListItem>,
        userId: String
    ): Result<Any> {
        if (itemsToCreate.isNotEmpty()) {
            try {
                val res = api.createPsnListItems(
                    ReqCreatePsnListsItems(
                        userId = userId,
                        items = itemsToCreate.map { it.toRequest(userId) }
                    )
                )
                val listRes = res.body()?.mapNotNull { it.toEntity() }
                listRes?.let {
                    val isSuccessful = res.isSuccessful
                    // An empty mapped response counts as failure even on a successful status, and
                    // nothing is cached.
                    if (!isSuccessful || listRes.isEmpty()) return Result.failure(Exception())
                    listItemDao.insert(listRes)
                } ?: return Result.failure(Exception())
            } catch (e: Exception) {
                return Result.failure(e)
            }
        }
        if (itemsToDelete.isNotEmpty()) {
            try {
                val res = api.deletePsnListItems(
                    ReqDeletePsnItems(
                        userId = userId,
                        items = itemsToDelete.map { it.toRequest(userId) }
                    )
                )
                when(res.isSuccessful) {
                    true -> {
                        // Local rows are removed by mapping the caller's items, since the delete
                        // response body is not read.
                        listItemDao.delete(itemsToDelete.map { it.toEntity() })
                    }

                    false -> {
                        if (itemsToCreate.isEmpty()) return Result.failure(Exception())
                    }
                }
            } catch (e: Exception) {
                if (itemsToCreate.isEmpty()) return Result.failure(e)
            }
        }
        return Result.success("")
    }

    /**
     * Creates items in one bulk call for a single list id. Empty input returns success without any
     * network call.
     */
    override suspend fun createItems(
        listId: String,
        userId: String,
        items: List<PSNListItem>
    ): Result<Any> {
        if (items.isEmpty()) return Result.success("")
        return try {
            val res = api.bulkCreatePsnListItems(
                ReqBulkCreatePsnListItems(
                    userId = userId,
                    listId = listId,
                    items = items.map { it.toRequest(userId) }
                )
            )
            val listRes = res.body()?.mapNotNull { it.toEntity() }
            listRes?.let {
                val isSuccessful = res.isSuccessful
                if (!isSuccessful || listRes.isEmpty()) return Result.failure(Exception())
                listItemDao.insert(listRes)
            } ?: return Result.failure(Exception())
            Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * A missing row maps to null, so observers can tell a deleted list from a loaded one.
     */
    override fun listLive(listId: String): LiveData<PSNList?> {
        return listDao.liveList(listId).map { it?.toPSNList() }
    }

    override fun listsLive(): LiveData<List<PSNList>?> {
        // Each emission from the DAO is converted in full to domain lists.
        return listDao.listsLive().map { rawList -> rawList.map { it.toPSNList() }}
    }

    override suspend fun reorderItems(
        items: List<PSNListItem>,
        userId: String
    ): Result<Any> {
        // The caller's positions are sent as they are. After success, local positions are written
        // with one DAO call per item. A failed status leaves local positions unchanged.
        if (items.isEmpty()) return Result.success("")
        return try {
            val res = api.reorderPsnListItems(
                ReqReorderPsnListItems(
                    userId = userId,
                    items = items.map { ReqReorderPsnListItem(id = it.id, position = it.position) }
                )
            )
            when(res.isSuccessful) {
                true -> {
                    items.forEach { item ->
                        listItemDao.updateItemPosition(item.id, item.position)
                    }
                }
                false -> return Result.failure(Exception())
            }
            Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * On a successful status, the list, its items and its display configs are all removed from the
     * cache. On failure the cache is left as it was.
     */
    override suspend fun deleteList(listId: String, userId: String): Result<Any> {
        try {
            val res = api.deletePsnList(
                ReqDeletePsnList(
                    listId = listId,
                    userId = userId
                )
            )
            when(res.isSuccessful) {
                // Items and display configs hang off the list id, so they are removed along with
                // the list row.
                true -> {
                    listDao.deleteList(listId)
                    listItemDao.deleteItemsWithListIds(listOf(listId))
                    listDisplayConfigDao.deleteConfigsWithListIds(listOf(listId))
                }
                false -> return Result.failure(Exception())
            }
            return Result.success("")
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Returns the default when the filter string is null or blank, when the list is not a
     * saved-filter list, when parsing throws or yields null, or when toSortFilter yields null. The
     * outer catch also covers exceptions thrown inside toSortFilter.
     */
    override fun psnGamesSortFilter(list: PSNList): PSNGamesSortFilterData {
        val jsonStr = list.filterJsonStr ?: return PSNGamesSortFilterData.default
        when(list.isSavedFilterList && jsonStr.isNotBlank()) {
            true -> {
                return try {
                    val raw = try {
                        JsonParser.moshi.adapter(PSNGameSortFilter::class.java).fromJson(jsonStr)
                    } catch (e: Exception) {
                        null
                    } ?: return PSNGamesSortFilterData.default
                    raw.toSortFilter() ?: PSNGamesSortFilterData.default
                } catch (e: Exception) {
                    PSNGamesSortFilterData.default
                }
            }

            false -> return PSNGamesSortFilterData.default
        }
    }

    /**
     * Returns an empty string on a serialization failure rather than throwing.
     */
    override fun psnGamesSortFilterJson(filterData: PSNGamesSortFilterData): String {
        return try {
            JsonParser.toJson(filterData.toRaw())
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Mirrors psnGamesSortFilter with the trophy cabinet types, with the same default for every
     * failed or inapplicable case.
     */
    override fun psnTrophySortFilter(list: PSNList): PSNTrophyCabinetSortFilterData {
        val jsonStr = list.filterJsonStr ?: return PSNTrophyCabinetSortFilterData.default
        when(list.isSavedFilterList && jsonStr.isNotBlank()) {
            true -> {
                return try {
                    val raw = try {
                        JsonParser.moshi.adapter(PSNTrophyCabinetSortFilter::class.java).fromJson(jsonStr)
                    } catch (e: Exception) {
                        null
                    } ?: return PSNTrophyCabinetSortFilterData.default
                    raw.toSortFilter() ?: PSNTrophyCabinetSortFilterData.default
                } catch (e: Exception) {
                    PSNTrophyCabinetSortFilterData.default
                }
            }

            false -> return PSNTrophyCabinetSortFilterData.default
        }
    }

    /**
     * Like psnGamesSortFilterJson, a serialization failure gives an empty string instead of an
     * exception.
     */
    override fun psnTrophySortFilterJson(filterData: PSNTrophyCabinetSortFilterData): String {
        return try {
            JsonParser.toJson(filterData.toRaw())
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Returns null when serialization throws. createList and updateList then send an empty string
     * in its place.
     */
    private fun listDisplaySettingsJson(config: ListDisplayConfig): String? {
        return try {
            JsonParser.toJson(config.toRspListDisplayConfig(null))
        } catch (_: Exception) {
            null
        }
    }
}
