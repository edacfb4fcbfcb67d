/*
 * Shows a picker for adding entries to a custom list, in one of two modes chosen by
 * state.isTrophies: a paged trophy list, or a search field above a plain item list. The screen
 * reads the view model's state, flows and paging data, and sends every user action back through
 * viewModel.onEvent or onSearchTextChange. Leaving the screen is driven by the view model: a
 * UIEvent.Success on its uiEvent flow calls onNavigateUp. The loading overlay and the error alert
 * are emitted after the main column, so they are drawn on top of it.
 */
package com.fenlerel.playstation_network_presentation.custom.add

import com.fenlerel.playstation_network_presentation.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun PSNAddCustomListItemsScreen(
    viewModel: PSNAddCustomListItemsViewModel,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state
    val searchQuery by viewModel.searchText.collectAsState()
    val items by viewModel.items.collectAsState()

    // The paging flow is collected in both modes, even while the search list is showing.
    val trophies = viewModel.trophies.collectAsLazyPagingItems()

    // With a constant key, this collector starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, and any event other than
    // Success is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Success) {
                onNavigateUp()
            }
        }
    }

    // Only the top and bottom of paddingValues are applied, so horizontal insets are dropped.
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxSize()
            .background(color = colors.primaryBackgroundColor)
            .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            text = state.title.asString(context),
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Medium,
            color = colors.primaryTextColor
        )

        Spacer(modifier = androidx.compose.ui.Modifier.height(10.dp))

        // The weight makes the list take the height left between the title and the save button,
        // which keeps the button pinned at the bottom.
        LazyColumn(
            modifier = androidx.compose.ui.Modifier
                .weight(1f, true)
                .fillMaxWidth(),
            state = rememberLazyListState(),
        ) {
            if (state.isTrophies) {
                // Reading trophies[index] lets paging load more data as rows are reached. A null
                // placeholder draws nothing for that slot, and rows carry no key, so they are
                // tracked by position.
                items(trophies.itemCount) { index ->
                    trophies[index]?.let { data ->
                        PSNAddCustomListItemRow(
                            title = data.name,
                            detail = data.detail,
                            info = data.info,
                            iconUrl = data.iconUrl,
                            isSelected = data.isSelected || viewModel.isTrophySelected(data.id),
                            enabled = data.canSelect,
                            onSelected = { selected ->
                                viewModel.onEvent(
                                    PSNAddCustomListItemsEvent.OnItemSelected(
                                        item = data,
                                        isSelected = selected
                                    )
                                )
                            }
                        )
                    }
                }
            } else {
                // The search field is the first lazy item, so it scrolls away with the results
                // instead of staying fixed.
                item(key="search") {
                    // Search form
                    SearchField(
                        modifier = androidx.compose.ui.Modifier
                            .fillMaxWidth()
                            .height(LocalDimens.current.searchBarHeight)
                            .padding(horizontal = 15.dp),
                        query = searchQuery,
                        placeholder = stringResource(R.string.enter_search_term),
                        onQueryChange = { game -> viewModel.onSearchTextChange(game) },
                        onSearch = { game -> viewModel.onSearchTextChange(game) },
                        onClear = { viewModel.onSearchTextChange("") }
                    )
                }

                // Item ids become lazy list keys, which must be unique within the list, so
                // duplicate ids would fail here.
                items(items.size, key = {items[it].id}) { index ->
                    val data = items[index]
                    PSNAddCustomListItemRow(
                        title = data.name,
                        detail = data.detail,
                        info = data.info,
                        iconUrl = data.iconUrl,
                        isSelected = data.isSelected,
                        enabled = data.canSelect,
                        onSelected = { selected ->
                            viewModel.onEvent(
                                PSNAddCustomListItemsEvent.OnItemSelected(
                                    item = data,
                                    isSelected = selected
                                )
                            )
                        }
                    )
                }
            }
        }

        // Save only sends OnSave; the screen closes later, once the Success event arrives.
        FormButton(
            modifier = androidx.compose.ui.Modifier
                .padding(start = 30.dp, end = 30.dp)
                .fillMaxWidth(),
            text = stringResource(com.fenlerel.playstation_network_domain.R.string.save),
            onClick = { viewModel.onEvent(PSNAddCustomListItemsEvent.OnSave) }
        )
    }

    // The loading screen is drawn over the whole column whenever isLoading is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays as long as errorAlert is non-null. Dismissing it only sends OnDismissAlert
    // to the view model.
    state.errorAlert?.let {alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { viewModel.onEvent(PSNAddCustomListItemsEvent.OnDismissAlert) }
        )
    }
}
