/*
 * Keeps a user's custom game lists in step between the remote user API and local storage. Each
 * successful response is mapped by toEntity into a data part, stored through the list DAO, and an
 * optional config part, stored through the display config DAO. toList turns those entities into
 * domain lists. Single-list reads come from the local DAO as LiveData, so cache writes made after
 * create, update or delete show up there.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_data.mapper.toList
import com.fenlerel.areax_user_data.mapper.settings.toRspListDisplayConfig
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.core_domain.domain.extensions.csv
import com.fenlerel.core_networking.dto.request.areax.user.custom_list.ReqCreateList
import com.fenlerel.core_networking.dto.request.areax.user.custom_list.ReqCreateListList
import com.fenlerel.core_networking.dto.request.areax.user.custom_list.ReqDeleteList
import com.fenlerel.core_networking.dto.request.areax.user.custom_list.ReqUpdateList
import com.fenlerel.core_networking.dto.request.areax.user.custom_list.ReqUpdateListList
import com.fenlerel.core_networking.endpoints.areax.UserApi
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao
import com.fenlerel.core_storage.dao.user.ListDataDao
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.repository.GameRepository

class CustomListRepositoryImpl(
    private val api: UserApi,
    private val dao: ListDataDao,
    private val displayConfigDao: ListDisplayConfigDao,
    private val gameRepository: GameRepository
): CustomListRepository {
    /**
     * Fails silently: any exception or unsuccessful response leaves storage untouched. A null body
     * returns before any write. Items whose toEntity gives null are dropped.
     */
    override suspend fun fetchAndCache(userId: String) {
        try {
            val response = api.lists(userId)

            if (response.isSuccessful) {
                val lists = response.body()?.mapNotNull { it.toEntity() } ?: return

                // The data part of every mapped item is stored with the userId. Only the non-null
                // config parts are written, and that happens after this call.
                dao.insertAndDeleteMissing(lists.map { it.data }, userId)

                displayConfigDao.insert(lists.mapNotNull { it.config })
            }
        } catch (_: Exception) { }
    }

    /**
     * Unlike fetchAndCache, nothing is stored. A null body still counts as success with an empty
     * list. An unsuccessful response gives a bare Exception that carries no status or message.
     */
    override suspend fun fetchLists(userId: String): Result<List<CustomList>> {
        return try {
            val response = api.lists(userId)

            if (response.isSuccessful) {
                val lists = response.body()?.mapNotNull { it.toList() }
                Result.success(lists ?: emptyList())
            } else {
                Result.failure(Exception())
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override fun listLive(listId: String): LiveData<CustomList?> {
        // Maps every emission of the stored row, so a list that is missing locally comes through
        // as null.
        return dao.listLive(listId).map { it?.toList() }
    }

    /**
     * The game repository is called one chunk at a time and results are appended in order. For
     * example, 600 ids make calls of 250, 250 and 100 ids. An empty gameIds gives an empty list
     * with no calls.
     */
    override suspend fun games(list: CustomList, cacheGames: Boolean): List<Game> {
        val games = mutableListOf<Game>()

        // Request the games in batches of 250 ids
        list.gameIds.chunked(250).forEach {
            games += gameRepository.games(it, cacheGames)
        }

        return games
    }

    override suspend fun createList(list: CustomList, userId: String): Result<CustomList> {
        return try {
            // The create request carries no list id and no game ids. The icon is sent as the enum
            // ordinal, so reordering the iconType constants changes the value sent. layoutType
            // goes into the ratingType field.
            val param = ReqCreateList(
                userId = userId,
                list = ReqCreateListList(
                    name = list.name,
                    description = list.description,
                    userId = userId,
                    isPublic = list.isPublic,
                    icon = list.iconType.ordinal,
                    ratingType = list.layoutType.value,
                    displayType = list.displayType.value,
                    ranked = list.ranked,
                    orderType = list.orderType.value,
                    displayConfigJsonStr = listDisplaySettingsJson(list.displayConfig)
                )
            )
            val response = api.createList(param)
            // The body is mapped before the success check. The cache is written only when the
            // response succeeds and the mapped entity is non-null.
            val entity = response.body()?.toEntity()

            return if (response.isSuccessful && entity != null) {
                dao.insert(entity.data)
                entity.config?.let { displayConfigDao.insert(it) }

                Result.success(entity.toList())
            } else {
                Result.failure(Exception())
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun updateList(list: CustomList, userId: String): Result<CustomList> {
        return try {
            // Unlike create, the update request sends the list id, the game ids joined by csv, and
            // layoutType in a field named layout.
            val param = ReqUpdateList(
                userId = userId,
                list = ReqUpdateListList(
                    id = list.id,
                    name = list.name,
                    description = list.description,
                    userId = userId,
                    gameIds = list.gameIds.csv(),
                    isPublic = list.isPublic,
                    icon = list.iconType.ordinal,
                    layout = list.layoutType.value,
                    displayType = list.displayType.value,
                    ranked = list.ranked,
                    orderType = list.orderType.value,
                    displayConfigJsonStr = listDisplaySettingsJson(list.displayConfig)
                )
            )
            val response = api.updateList(param)
            val entity = response.body()?.toEntity()

            return if (response.isSuccessful && entity != null) {
                dao.insert(entity.data)
                entity.config?.let { displayConfigDao.insert(it) }

                Result.success(entity.toList())
            } else {
                Result.failure(Exception())
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun deleteList(listId: String, userId: String): Result<Any> {
        return try {
            val param = ReqDeleteList(
                userId = userId,
                listId = listId
            )
            val response = api.deleteList(param)

            return if (response.isSuccessful) {
                // The local row is removed only after the server confirms the delete. No display
                // config is removed here.
                dao.delete(listId)

                Result.success("")
            } else {
                Result.failure(Exception())
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    /**
     * If conversion or serialization throws, this returns null. The create or update request is
     * then sent with no display config string instead of failing.
     */
    private fun listDisplaySettingsJson(displayConfig: ListDisplayConfig): String? {
        return try {
            val settings = displayConfig.toRspListDisplayConfig(null)
            JsonParser.toJson(settings)
        } catch (_: Exception) { null }
    }
}
