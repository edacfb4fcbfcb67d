package com.fenlerel.tags_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.tags_domain.model.ListTagLink
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.tags_domain.model.UserListTag

/**
 * Results carry Any, so callers can only rely on success or failure, not on a returned value.
 */
interface ListTagsRepository {
    fun liveTags(userId: String): LiveData<List<UserListTag>>
    suspend fun cachedTags(userId: String): List<UserListTag>
    suspend fun createTag(userId: String, name: String, color: String): Result<Any>
    suspend fun deleteTag(tagId: String, userId: String): Result<Any>
    suspend fun createTags(
        tagIds: List<String>,
        deleteLinks: List<ListTagLink>,
        itemId: String,
        tagType: ListTagType,
        userId: String,
        appId: String?
    ): Result<Any>
    fun updateTags(userId: String)
}
