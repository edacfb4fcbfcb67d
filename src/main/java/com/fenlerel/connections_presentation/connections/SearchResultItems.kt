/*
 * Renders one paged user search result for each lazy-list index. Loaded entries become clickable
 * rows that report the chosen user id through UserSelected. Entries that have not loaded yet
 * appear as a loading row.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.connections_presentation.components.ConnectionLoadingRow
import com.fenlerel.connections_presentation.components.ConnectionRow
import com.fenlerel.core_ui.model.Avatars

class SearchResultItems(
    private val searchResults: LazyPagingItems<UserSearchResult>,
    private val viewModel: ConnectionsViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Reading an index from LazyPagingItems also tells the pager which item is being accessed.
        // It returns null for entries that are not loaded yet.
        val result: UserSearchResult? = searchResults[index]
        if (result != null) {
            // avatarId is the image resource of the first entry in Avatars.avatars whose id
            // matches the result's id, or null when none match.
            ConnectionRow(
                username = result.username,
                isPro = result.premiumTier == PremiumTier.PRO,
                avatarUrl = result.avatarUrl,
                avatarId = Avatars.avatars.find { it.id == result.avatarId }
                    ?.imageResource,
                steamUsername = "", psnUsername = "", xbnUsername = "",
                onClick = UserSelected(viewModel, result)
            )
        } else {
            // Shown in place of an entry that is still loading until paging delivers it.
            ConnectionLoadingRow()
        }
    }
}
