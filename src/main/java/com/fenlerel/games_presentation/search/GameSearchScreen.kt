/*
 * Renders a game search screen: a search field wired to GameSearchViewModel, a horizontal strip of
 * games already selected, a paged result list, and overlays for the empty state, the save button,
 * a saving indicator, error alerts and a bottom sheet. State flows from the view model are
 * collected here, and their State holders are handed to the row composables and key helpers so
 * that each reads the current list when it runs. User actions go back to the view model through
 * onSearchTextChange, saveSelections and dismissAlert. Three view model flags choose the bottom
 * sheet's content: rating comes first, then GOTY year, then platform selection.
 */
package com.fenlerel.games_presentation.search

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.goty.GotySelectionScreen
import com.fenlerel.games_presentation.goty.gotySelectionViewModel
import com.fenlerel.games_presentation.rate.RateGameScreen
import com.fenlerel.games_presentation.rate.rateGameViewModel
import com.fenlerel.games_presentation.R
import components.PlatformSelect

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameSearchScreen(
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onReviewGame: (Game, UserGameRating?) -> Unit,
    viewModel: GameSearchViewModel = hiltViewModel()
) {
    val uiState = viewModel.state
    val theme = LocalAreaXColors.current
    val spacing = LocalSpacing.current
    val context = LocalContext.current
    val dimensions = LocalDimens.current
    val windowInfo = LocalWindowInfo.current

    val focusRequester = remember { FocusRequester() }

    val searchText by viewModel.searchText.collectAsState()
    val isSearching by viewModel.isSearching.collectAsState()
    // The State holders are kept next to the delegated values because the item keys and row
    // composables below take the holder, so they read the latest list at lookup time rather than a
    // value captured in this composition.
    val gamesState = viewModel.games.collectAsState()
    val pagesState = viewModel.pages.collectAsState()
    val selectedGamesState = viewModel.selectedGames.collectAsState()
    val games by gamesState
    val pages by pagesState
    val selectedGames by selectedGamesState

    val keyboardController = LocalSoftwareKeyboardController.current
    val isSelectingPlatform by viewModel.isSelectingPlatform.collectAsState()
    val isRatingGame by viewModel.isRatingGame.collectAsState()
    val isSelectingGotyYear by viewModel.isSelectingGotyYear.collectAsState()
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Keyed on a constant, this effect starts once per entry into composition, so a single
    // collector handles ui events and keeps collecting until the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(GameSearchEventCollector(onNavigateUp, snackbarHostState, context))
    }

    // Focus the search field once the window gains focus
    LaunchedEffect(windowInfo) {
        // snapshotFlow emits again on every change of isWindowFocused, so focus is requested each
        // time the window becomes focused, not only the first time.
        snapshotFlow { windowInfo.isWindowFocused }
            .collect { isWindowFocused ->
                if (isWindowFocused) {
                    focusRequester.requestFocus()
                }
            }
    }

    Column(
        Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = uiState.title.asString(context),
            color = theme.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(15.dp))

        // onSearch hides the keyboard and resubmits the text; onClear shows the keyboard again and
        // sends an empty query, so every path reaches the view model through onSearchTextChange.
        SearchField(
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalDimens.current.searchBarHeight)
                .padding(start = 15.dp, end = 15.dp)
                .focusRequester(focusRequester),
            query = searchText,
            placeholder = stringResource(R.string.enter_search_term),
            onQueryChange = { viewModel.onSearchTextChange(it) },
            onSearch = {
                keyboardController?.hide()
                viewModel.onSearchTextChange(it)
            },
            onClear = {
                keyboardController?.show()
                viewModel.onSearchTextChange("")
            }
        )

        Spacer(modifier = Modifier.height(15.dp))

        // The strip and divider appear only when something is selected, and the same condition
        // adds 15dp of top padding to the results list further down.
        if (selectedGames.isNotEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
            ) {
                items(
                    count = selectedGames.size,
                    key = SelectedGameIdByIndex(selectedGamesState),
                    contentType = { null },
                    itemContent = { index ->
                        SelectedGameItem(index, viewModel, selectedGamesState)
                    }
                )
            }

            Spacer(modifier = Modifier.height(15.dp))
            HorizontalDivider(
                modifier = Modifier.height(0.5.dp),
                color = Color.White,
            )
        }

        // Ends the column early when no search is running and there are no results, so only the
        // title, search field and selection strip remain; the empty-state box below checks the
        // same condition to fill that space.
        if (!isSearching && games.isEmpty()) {
            return@Column
        }

        // The stops keep the list fully visible for the top 80% of its height and fade it to
        // transparent over the last 20%, which fadingEdge applies to the results.
        val fadeAreaTransparentBrush = Brush.verticalGradient(
            colorStops = arrayOf(
                0.0f to Color.White,
                0.8f to Color.White,
                1.0f to Color.Transparent,
            )
        )

        val modifier = Modifier
            .fillMaxSize()
            .fadingEdge(fadeAreaTransparentBrush)
        // Bottom padding is the scaffold's bottom inset plus the form button height plus 10dp, so
        // the last rows can scroll clear of the save button overlay; for example a 24dp inset and
        // a 50dp button give 84dp. It is applied even when no save button is shown.
        val contentPadding = PaddingValues(
            top = if (selectedGames.isEmpty()) {
                0.dp
            } else {
                15.dp
            },
            bottom = paddingValues.calculateBottomPadding() + dimensions.formButtonHeight + 10.dp,
        )

        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
        ) {

            items(
                count = games.size,
                key = GameIdByIndex(gamesState),
                contentType = { null },
                itemContent = { index ->
                    GameSearchResultItem(index, viewModel, uiState, gamesState, selectedGamesState)
                },
            )

            // Page rows are listed only when games is non-empty; with no games the count is 0
            // whatever pages holds.
            items(
                count = if (games.isNotEmpty()) pages.size else 0,
                key = PageIdByIndex(pagesState),
                contentType = { null },
                itemContent = { index ->
                    GameSearchPageItem(index, viewModel, uiState, pagesState, selectedGamesState)
                },
            )

            // This single unkeyed item sits after all result and page rows, so FetchNextPageEffect
            // is composed only once the list is scrolled to its end.
            item(
                key = null,
                contentType = null,
                content = {
                    FetchNextPageEffect(viewModel, gamesState)
                }
            )

            // While a search runs, eight placeholder rows fill an empty list, and a single
            // placeholder is appended below existing results when more are loading.
            if (isSearching) {
                items(
                    count = if (games.isEmpty()) 8 else 1,
                    itemContent = { GameSearchLoadingRow() }
                )
            }
        }
    }
    
    // Emitted outside the column so the empty-state text is centred in the whole screen, inset by
    // 30dp, rather than below the search field.
    if (!isSearching && games.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(30.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.search),
                    color = theme.primaryTextColor,
                    fontSize = 24.sp,
                )
                Text(
                    text = stringResource(R.string.search_empty_state_info),
                    color = theme.secondaryTextColor,
                    fontSize = 15.sp,
                )
            }
        }
    }

    // In selection mode a full-width button is pinned to the bottom above the scaffold's bottom
    // inset; its label is uiState.buttonTitle, or R.string.save when that is null.
    if (uiState.isSelection) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            FormButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(uiState.buttonTitle ?: R.string.save),
                onClick = { viewModel.saveSelections() }
            )
        }
    }

    // Shown for as long as uiState.isSaving is true.
    if (uiState.isSaving) {
        LoadingScreen()
    }

    // The sheet stays up while any of the three flags is true, and a swipe or outside tap goes
    // through ModalSheetDismissedAction.
    if (isSelectingPlatform || isRatingGame || isSelectingGotyYear) {
        ModalBottomSheet(
            onDismissRequest = ModalSheetDismissedAction(viewModel),
            sheetState = sheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = GameSearchScreenInsets,
            content = {
                when {
                    // The when branches are checked in order, so rating wins if several flags are
                    // true at once; this branch requires selectedGame to be non-null and the
                    // composition's context to be an Activity, since both the non-null assertions
                    // and the cast throw otherwise.
                    isRatingGame -> {
                        val activity = context as Activity
                        // If the view model returned for this store owner holds a game whose id
                        // differs from the current selection, reset switches it to the selected
                        // game before RateGameScreen uses it.
                        RateGameScreen(
                            viewModel = rateGameViewModel(
                                game = viewModel.selectedGame!!,
                                storeOwner = LocalViewModelStoreOwner.current!!,
                                activity = activity,
                            ).also { rateViewModel ->
                                if (rateViewModel.game.id != viewModel.selectedGame!!.id) {
                                    rateViewModel.reset(viewModel.selectedGame!!)
                                }
                            },
                            paddingValues = paddingValues,
                            snackbarHostState = snackbarHostState,
                            onComplete = ModalSheetDismissedAction(viewModel),
                            onWriteReview = onReviewGame,
                        )
                    }
                    // The GOTY sheet completes through GotyModalDismissedAction rather than the
                    // generic dismiss action used for rating and swipe dismissal, and it likewise
                    // requires a non-null selectedGame and an Activity context.
                    isSelectingGotyYear -> {
                        val game = viewModel.selectedGame!!
                        val storeOwner = LocalViewModelStoreOwner.current!!

                        GotySelectionScreen(
                            viewModel = gotySelectionViewModel(game, storeOwner, context as Activity),
                            paddingValues = paddingValues,
                            snackbarHostState = snackbarHostState,
                            onComplete = GotyModalDismissedAction(viewModel),
                        )
                    }
                    else -> {
                        // Reached only when isSelectingPlatform is the sole flag set; the chosen
                        // platforms go back through PlatformsSelectedAction.
                        PlatformSelect(
                            viewModel = viewModel.platformSelectViewModel(),
                            paddingValues = paddingValues,
                            onResult = PlatformsSelectedAction(viewModel),
                        )
                    }
                }
            }
        )
    }

    // The alert shows whenever errorAlert is non-null, and dismissing it calls dismissAlert on the
    // view model.
    uiState.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.dismissAlert() }
        )
    }
}
