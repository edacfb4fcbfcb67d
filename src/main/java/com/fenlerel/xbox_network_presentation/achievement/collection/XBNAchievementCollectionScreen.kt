/*
 * Shows a paged list of achievements to a logged-in user, under a header whose action buttons open
 * a sort/filter bottom sheet or ask to customise the list. Paged items and screen state come from
 * the view model; a row click goes back to it as an event, and its one-off UI events are passed on
 * to the navigation callbacks. Whether the sheet is open is kept in saveable state. The
 * sort/filter view model is built only while the sheet is shown and is reset from the view model's
 * current content when the sheet is dismissed.
 */
package com.fenlerel.xbox_network_presentation.achievement.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.paging.compose.collectAsLazyPagingItems
import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel
import com.fenlerel.xbox_network_presentation.achievement.game.XBNAchievementRow
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatus
import kotlin.math.floor

@Composable
fun XBNAchievementCollectionScreen(
    viewModel: XBNAchievementCollectionViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (Any) -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (String) -> Unit,
    onCreateCustomList: (String) -> Unit
) {
    // The key is a constant, so the collection starts once when the screen enters composition, is
    // not restarted on recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when(event) {
                is XBNAchievementCollectionUiEvent.Navigate -> onNavigate(event.route)
                is XBNAchievementCollectionUiEvent.CreateCustomList -> onCreateCustomList(event.filter)
            }
        }
    }

    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val appContext = LocalContext.current
    val colors = LocalAreaXColors.current

    val state = viewModel.state
    val sortFilterSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet open or closed across configuration changes, unlike plain
    // remember.
    val sortFilterSheetVisibility = rememberSaveable { mutableStateOf(false) }

    // The gradient feeds the fadingEdge modifier on the list; the positional false flags and the
    // configuration are passed through as they stand.
    val brush = Brush.listGradient(
        spacing = spacing,
        paddingValues = paddingValues,
        dimens = dimens,
        false,
        LocalConfiguration.current,
        false
    )
    // Pages load on demand, as indexes are read inside the LazyColumn below.
    val achievements = viewModel.achievements.collectAsLazyPagingItems()

    // The lambda is rebuilt only when the visibility holder or the callback changes; action types
    // other than FILTER and CUSTOMIZE do nothing.
    val onActionSelected: (ListActionType) -> Unit = remember(sortFilterSheetVisibility, onCustomiseList) {
        { action ->
            when(action) {
                ListActionType.FILTER -> sortFilterSheetVisibility.value = true
                ListActionType.CUSTOMIZE -> onCustomiseList(UserXbnListType.COLLECTION.listId)
                else -> {}
            }
        }
    }

    if (state.isLoggedIn) {
        // The top padding adds the header height plus 10dp, so the first row starts below the
        // ListHeader, which is drawn later and therefore on top of the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush = brush),
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            // Reading achievements[index] can trigger the next page load; an index whose item is
            // still null composes nothing. The detail text is picked by the unlocked flag, and
            // progress is floored, so a requirementsProgress of 57.9 shows as 57.
            items(achievements.itemCount) { index ->
                achievements[index]?.let { item ->
                    XBNAchievementRow(
                        name = item.achievement.name,
                        detail = if (item.achievement.unlocked) item.achievement.unlockedDescription else item.achievement.lockedDescription,
                        gameName = item.detail.asString(appContext),
                        gamerscore = item.achievement.gamerScore,
                        imageUrl = item.achievement.imageUnlockedUrl,
                        unlocked = item.achievement.unlocked,
                        progress = floor(item.achievement.requirementsProgress).toInt(),
                        placeholder = com.fenlerel.core_ui.R.drawable.no_cover_horizontal_placeholder,
                        bottomDetail = item.achievement.gameName,
                        contentBackgroundColor = colors.displayViewBackgroundColor,
                        onClick = {
                            viewModel.onEvent(XBNAchievementCollectionEvent.OnAchievementSelected(item.achievement))
                        }
                    )
                }
            }
        }
        // The sheet and its sort/filter view model are composed only while the flag is true.
        if (sortFilterSheetVisibility.value) {
            val content = viewModel.sortFilterContent()
            // The sort/filter model is created against the current view model store owner and the
            // activity behind the context.
            val currentStore = LocalViewModelStoreOwner.current!!
            val currentActivity = appContext.getActivity()!!
            val sortFilterModel = sortFilterViewModel(
                content,
                currentStore,
                currentActivity
            )
            // On dismissal the sheet is hidden and the model is reset with content fetched again
            // from the view model at that moment.
            ModalBottomSheet(
                onDismissRequest = {
                    sortFilterSheetVisibility.value = false
                    sortFilterModel.reset(viewModel.sortFilterContent())
                },
                sheetState = sortFilterSheetState,
                dragHandle = {},
                contentWindowInsets = {
                    WindowInsets(
                        0.dp, 0.dp, 0.dp, 0.dp
                    )
                }
            ) {
                // A result first hides the sheet, then hands the chosen sort/filter to the view
                // model.
                SortFilterScreen(
                    viewModel = sortFilterModel,
                    paddingValues = paddingValues,
                    onResult = {
                        sortFilterSheetVisibility.value = false
                        viewModel.sortFilterResult(it)
                    },
                    onShowProWalkthrough = onShowProWalkthrough
                )
            }
        }
        // The loading screen is drawn after the list, so it appears over it while state.isLoading
        // is true.
        if (state.isLoading) LoadingScreen()
    } else {
        // Logged-out users get only the status component, with showLogin false, instead of the
        // list.
        XBNLoggedInStatus(showLogin = false)
    }

    // The header sits outside the login check, so it is drawn in both states and last, above
    // everything else; its buttons go through onActionSelected.
    ListHeader(
        title = stringResource(com.fenlerel.xbox_network_presentation.R.string.achievement_collection),
        iconResId = com.fenlerel.xbox_network_presentation.R.drawable.ic_achievement_trophy_color,
        subtitle = state.subtitle.asString(appContext),
        actions = state.actions,
        topPadding = paddingValues.calculateTopPadding(),
        onButtonClick = onActionSelected
    )
}
