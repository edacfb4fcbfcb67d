/*
 * Shares a user's list or profile. Each method builds a dynamic link config from the fetcher's
 * base URL and picks a message by whether the shared user is someone else. It then hands the
 * config, the message and a failure message to the shareLink extension on the Context.
 */
package com.fenlerel.sharing_data.repository

import android.content.Context
import com.fenlerel.sharing_data.R
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkBuilderFactory
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkFetcher
import com.fenlerel.sharing_data.shareLink
import model.ShareListData
import repository.ShareLinkRepository

class ShareLinkRepositoryImpl : ShareLinkRepository {

    // Links are read back by DynamicLinkFetcher, which only accepts its own prefix
    private val baseShareUrl = DynamicLinkFetcher.baseShareUrl

    override fun shareList(
        data: ShareListData,
        context: Context
    ) {
        // The list link carries the user id, list id, list type and platform.
        val dynamicLink = DynamicLinkBuilderFactory(baseShareUrl)
            .userListBuilder(
                userId = data.userId,
                listId = data.listId,
                userListType = data.listType,
                platform = data.platform
            )
            .buildDynamicLinkConfig()

        // For another user, the subject template is filled with their username through format. For
        // the current user, a fixed string is used.
        val title = if (data.isExternalUser) {
            context.getString(R.string.share_list_subject).format(data.username)
        } else {
            context.getString(R.string.share_my_list_subject)
        }

        context.shareLink(
            config = dynamicLink,
            message = title,
            errorMessage = context.getString(R.string.share_list_failed)
        )
    }

    override fun shareProfile(
        data: ShareListData,
        context: Context
    ) {
        // A profile link needs only the user id.
        val dynamicLink = DynamicLinkBuilderFactory(baseShareUrl)
            .userProfileBuilder(data.userId)
            .buildDynamicLinkConfig()

        val title = if (data.isExternalUser) {
            context.getString(R.string.share_profile_subject).format(data.username)
        } else {
            context.getString(R.string.share_my_profile_subject)
        }

        context.shareLink(
            config = dynamicLink,
            message = title,
            errorMessage = context.getString(R.string.share_profile_failed)
        )
    }
}
