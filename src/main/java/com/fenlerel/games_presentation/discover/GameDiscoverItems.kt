/*
 * Provides the row composables that the discover screen places in its list: a top spacer, the
 * header, the search field, the empty-state text, a loading row and the paged search results. The
 * search field writes each query both to a shared MutableState and to the view model, so the text
 * shown and the search run stay in step. Result rows read games from LazyPagingItems by index and
 * report taps to GameDiscoverViewModel.
 */
package com.fenlerel.games_presentation.discover

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.dimensions.FontSizes
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.Spacing
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.search.GameSearchLoadingRow
import com.fenlerel.games_presentation.search.GameSearchRow

// Rows of the discover list

@Composable
internal fun SpacerItem(paddingValues: PaddingValues) {
    // The spacer height equals the top inset in paddingValues, so the first real row starts below
    // the top bar when the list is drawn edge to edge.
    Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
}

@Composable
internal fun HeaderItem(spacing: Spacing, colors: AreaXColors, fontSizes: FontSizes) {
    // Both header lines share the game side padding from Spacing, so they line up with the game
    // rows.
    Column(modifier = Modifier.padding(horizontal = spacing.gameSidePadding)) {
        Text(
            text = stringResource(R.string.search),
            color = colors.primaryTextColor,
            fontSize = fontSizes.mainPageHeader,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.search_subtitle),
            color = colors.secondaryTextColor,
            fontSize = 15.sp
        )
    }
}

/**
 * searchQuery is owned by the caller, so the typed text survives while this item leaves and
 * re-enters the lazy list.
 */
@Composable
internal fun SearchItem(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    isLoading: Boolean,
    searchQuery: MutableState<String>,
    model: GameDiscoverViewModel
) {
    // Every edit and a clear update the local query and then call onSearchTextChanged, keeping
    // both in step. Pressing search on the keyboard only hides the keyboard, because the search
    // already runs as the user types, and a null controller is skipped.
    SearchField(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalDimens.current.searchBarHeight)
            .padding(horizontal = 20.dp)
            .focusRequester(focusRequester),
        query = searchQuery.value,
        placeholder = stringResource(R.string.enter_search_term),
        isLoading = isLoading,
        onQueryChange = {
            searchQuery.value = it
            model.onSearchTextChanged(it)
        },
        onSearch = { keyboardController?.hide() },
        onClear = {
            searchQuery.value = ""
            model.onSearchTextChanged("")
        }
    )
}

@Composable
internal fun EmptySearchItem(colors: AreaXColors) {
    // A centred hint that fills the width.
    Text(
        text = stringResource(R.string.search_empty_state_info),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 40.dp),
        color = colors.secondaryTextColor,
        fontSize = 15.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun LoadingItem(viewModel: GameDiscoverViewModel) {
    GameSearchLoadingRow()
}

/**
 * index must be a valid position in searchResults.
 */
@Composable
internal fun SearchResultItem(searchResults: LazyPagingItems<Game>, viewModel: GameDiscoverViewModel, index: Int) {
    // LazyPagingItems returns null for a placeholder that is not loaded yet, and the row is then
    // left empty. Reading by index also tells the pager which item is in view, which can trigger
    // loading the next page.
    val game = searchResults[index] ?: return
    // canSelect and selected are false, so the row acts as a plain link. A tap hands the whole
    // Game to the view model.
    GameSearchRow(
        name = game.name,
        imageUrl = viewModel.gameCoverUrl(game.id),
        canSelect = false,
        selected = false,
        onClick = { viewModel.gameSelected(game) }
    )
}
