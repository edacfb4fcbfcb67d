/*
 * Composable screen that shows a paged game search as one lazy list: a top spacer, a header, a
 * search field, and then either an empty state, a loading placeholder or one row per loaded
 * result. The query text is held here and handed to SearchItem with the view model, while the
 * results come from the view model's paging flow. One-off view model events are turned into
 * navigation callbacks or URL openings. A gradient box is drawn over the top of the list so that
 * rows fade out under the top bar.
 */
package com.fenlerel.games_presentation.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.fenlerel.core_domain.domain.extensions.safeOpenUrl
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun GameDiscoverScreen(
    viewModel: GameDiscoverViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val spacing = LocalSpacing.current
    val fontSizes = LocalFontSizes.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Saveable state keeps the typed query across configuration changes, and its blank check below
    // decides whether results or the empty state are shown.
    val searchQuery = rememberSaveable { mutableStateOf("") }
    // Recomposes as pages arrive and exposes the refresh and append load states used by isLoading
    // and the placeholder check.
    val searchResults = viewModel.searchResults.collectAsLazyPagingItems()
    // True only while the first page or a later one is loading and the query is not blank, so it
    // is false once the pages have finished loading.
    val isLoading = ((searchResults.loadState.refresh is LoadState.Loading || searchResults.loadState.append is LoadState.Loading) && searchQuery.value.isNotBlank())

    // The constant key starts the collector once, when the screen enters composition, and stops it
    // when the screen leaves. Recomposition does not restart it. Events other than Navigate and
    // OpenUrl are ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Navigate)
                onNavigate(event)
            else if (event is UIEvent.OpenUrl)
                context.safeOpenUrl(url = event.url)
        }
    }

    Box (
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
            modifier = Modifier
                .fillMaxSize()
                .background(colors.primaryBackgroundColor)
        ) {
            item(contentType = "spacer") {
                SpacerItem(paddingValues = paddingValues)
            }

            item(contentType = "header") {
                HeaderItem(spacing = spacing, colors = colors, fontSizes = fontSizes)
            }

            item {
                SearchItem(focusRequester = focusRequester,
                    keyboardController = keyboardController,
                    isLoading = isLoading,
                    searchQuery = searchQuery,
                    model = viewModel
                )
            }

            // A whitespace-only query such as "   " also counts as blank and shows the empty
            // state.
            if (searchQuery.value.isBlank()) { // empty search
                item {
                    EmptySearchItem(colors)
                }
            } else { // results
                // The placeholder needs all three conditions. For example, with 0 items and an
                // append still loading, LoadingItem shows; once 3 items exist, the rows show even
                // while the next page loads.
                if (searchResults.loadState.append is LoadState.Loading
                    && !(searchResults.loadState.append as LoadState.Loading).endOfPaginationReached
                    && searchResults.itemCount <= 0
                ) {
                    item {
                        LoadingItem(viewModel)
                    }
                } else {
                    items(searchResults.itemCount) { i ->
                        SearchResultItem(searchResults, viewModel, i)
                    }
                }
            }
        }

        // Extra spacer to stop content from going above the top bar
        Box (modifier = Modifier
            .fillMaxWidth()
            .height(paddingValues.calculateTopPadding() + 10.dp)
            .background(Brush.verticalGradient(listOf(colors.primaryBackgroundColor, Color.Transparent)))
        )
    }
}
