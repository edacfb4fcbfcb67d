/*
 * Keeps a local cache of a user's list tags and tag-to-item links in step with the remote tags
 * API. Reads come straight from the DAOs, either once or as LiveData. Writes go to the API first
 * and reach the DAOs only after a successful response. updateTags is fire-and-forget, while the
 * other writes are suspend functions that report through Result.
 */
package com.fenlerel.tags_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.core_networking.dto.request.areax.tag.ReqCreateListTagLink
import com.fenlerel.core_networking.dto.request.areax.tag.ReqCreateUserListTag
import com.fenlerel.core_networking.dto.request.areax.tag.ReqDeleteUserListTag
import com.fenlerel.core_networking.endpoints.areax.TagsApi
import com.fenlerel.core_storage.dao.tags.ListTagLinkDao
import com.fenlerel.core_storage.dao.tags.ListTagsDao
import com.fenlerel.tags_data.mapper.toEntity
import com.fenlerel.tags_data.mapper.toTag
import com.fenlerel.tags_domain.model.ListTagLink
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.tags_domain.repository.ListTagsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ListTagsRepositoryImpl(
    private val api: TagsApi,
    private val tagsDao: ListTagsDao,
    private val tagLinksDao: ListTagLinkDao
): ListTagsRepository {
    override fun updateTags(userId: String) {
        // Runs in GlobalScope, so the call returns at once and the outcome is seen only through
        // liveTags or later reads.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val rsp = api.tags(userId)
                val tags = rsp.body()?.tags?.mapNotNull { it.toEntity() }
                val links = rsp.body()?.links?.mapNotNull { it.toEntity() }
                // Bodies are mapped before this check, but on an unsuccessful response nothing
                // reaches the DAOs.
                if (!rsp.isSuccessful) return@launch

                // A null body or list skips the sync, leaving the cache as it is; a non-null list,
                // even an empty one, is passed to insertAndDeleteMissing for this userId.
                tags?.let { tagsDao.insertAndDeleteMissing(it, userId) }
                links?.let { tagLinksDao.insertAndDeleteMissing(it, userId) }
            } catch (e: Exception) {
                // Failures are ignored; the cached tags stay as they are
            }
        }
    }

    override suspend fun cachedTags(userId: String): List<UserListTag> {
        // Drops null rows and rows whose toTag mapping gives null.
        return tagsDao.tags(userId).mapNotNull { it?.toTag() }
    }

    override fun liveTags(userId: String): LiveData<List<UserListTag>> {
        return tagsDao.liveTags(userId).map { it.mapNotNull { tag -> tag?.toTag() } }
    }

    override suspend fun createTag(
        userId: String,
        name: String,
        color: String
    ): Result<UserListTag> {
        return try {
            val rsp = api.createTag(ReqCreateUserListTag(userId, name, color))
            val tag = rsp.body()?.toEntity()
            // A successful response whose body maps to null is still a failure; a null message
            // becomes an empty string.
            if (!rsp.isSuccessful || tag == null)  return Result.failure(Exception(rsp.message() ?: ""))

            tagsDao.insert(tag)
            Result.success(tag.toTag())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteTag(tagId: String, userId: String): Result<Any> {
        return try {
            val rsp = api.deleteTag(ReqDeleteUserListTag(userId, tagId))
            if (!rsp.isSuccessful) return Result.failure(Exception(rsp.message()))

            tagsDao.deleteTag(tagId)
            // The tag's links are removed with it, so cached links never point at a deleted tag.
            tagLinksDao.deleteLinksWithTagId(tagId)
            Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun createTags(
        tagIds: List<String>,
        linksToDelete: List<ListTagLink>,
        itemId: String,
        type: ListTagType,
        userId: String,
        parentId: String?
    ): Result<Any> {
        val linkIdsToDelete = linksToDelete.map { it.id }
        // With nothing to add or remove, succeeds without a network call.
        if (tagIds.isEmpty() && linkIdsToDelete.isEmpty()) return Result.success("")

        return try {
            val rsp = api.createListTagLink(
                ReqCreateListTagLink(
                    userId,
                    tagIds,
                    linkIdsToDelete,
                    itemId,
                    type.value,
                    parentId ?: ""
                )
            )
            if (!rsp.isSuccessful) return Result.failure(Exception())

            val tagLinks = rsp.body()?.mapNotNull { it.toEntity() }
            // For example, tagIds ["a"] with no links to delete inserts the links the server
            // returns and skips the deletion below.
            if (!tagLinks.isNullOrEmpty()) {
                tagLinksDao.insert(tagLinks)
            }
            if (linkIdsToDelete.isNotEmpty()) {
                // Only the link ids the caller asked to delete are removed locally.
                tagLinksDao.deleteLinkIds(linkIdsToDelete)
            }
            Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
