package com.fenlerel.connections_presentation.connections

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.connections_domain.data_source.UserSearchPagingSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

suspend fun ConnectionsViewModel.emitSearchResults(collector: FlowCollector<PagingData<UserSearchResult>>, query: String) {
    // Builds a new pager for this query with 20 results per page. cachedIn keeps loaded pages in
    // the scope of this collection, so they are released when the collection for this query ends.
    coroutineScope {
    val results = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            UserSearchPagingSource(
                repository = connectionsRepository,
                searchQuery = query
            )
        }
    ).flow.map { it }.cachedIn(this)

    collector.emitAll(results)
    }
}
