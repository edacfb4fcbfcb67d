/*
 * Shows a screen for choosing items to add to a custom list: a paged list of achievements when
 * state.isAchievements is true, otherwise a search field above an in-memory list. The composable
 * reads the view model's state and flows, and sends every user action back through onEvent or
 * onSearchTextChange, so the view model owns selection, searching and saving. Navigation happens
 * only when the view model emits UIEvent.Success after a save. The loading screen and error alert
 * are composed after the main column, outside it, whenever state asks for them.
 */
package com.fenlerel.xbox_network_presentation.custom.add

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
import androidx.compose.ui.Modifier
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
import com.fenlerel.xbox_network_presentation.R

/**
 * Only the top and bottom insets of paddingValues are used. The horizontal insets are ignored.
 */
@Composable
fun XBNAddCustomListItemsScreen(
    viewModel: XBNAddCustomListItemsViewModel,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    // <editor-fold desc="Private properties" defaultstate="collapsed">
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state
    // Each collectAsState here recomposes the screen when its flow emits, so typing and selection
    // changes come back through the view model rather than through local state.
    val searchQuery by viewModel.searchText.collectAsState()
    val items by viewModel.items.collectAsState()
    // The paging flow is collected even when the screen shows the searchable list, although its
    // items are only read in achievements mode.
    val achievements = viewModel.achievements.collectAsLazyPagingItems()

    // The constant key starts the collector once, when the screen enters composition, and cancels
    // it when the screen leaves. Recomposition does not restart it. Event types other than Success
    // are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when(event) {
                is UIEvent.Success -> onNavigateUp()
                else -> {}
            }
        }
    }

    val modifier = Modifier
        .fillMaxSize()
        .background(colors.primaryBackgroundColor)
        .padding(
            top = paddingValues.calculateTopPadding(),
            bottom = paddingValues.calculateBottomPadding()
        )
    // </editor-fold>

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            state.title.asString(context),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 30.dp,
                    end = 30.dp
                ),
            color = colors.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(10.dp))

        // weight(1f, true) gives the list all the height left between the title and the save
        // button, so the button stays at the bottom however long the list is.
        LazyColumn(
            Modifier
                .weight(1f, true)
                .fillMaxWidth(),
            rememberLazyListState()
        ) {
            if (state.isAchievements) {
                // Reading achievements[index] lets paging load more pages as the user scrolls. A
                // null entry is a placeholder that is not loaded yet, and nothing is drawn for it.
                items(achievements.itemCount) { index ->
                    val data = achievements[index]

                    data?.let {
                        XBNAddCustomListItemRow(
                            title = data.name,
                            detail = data.detail,
                            info = data.info,
                            iconUrl = data.iconUrl,
                            isSelected = data.isSelected || viewModel.isAchievementSelected(data.id),
                            enabled = data.canSelect,
                            onSelected = { viewModel.onEvent(
                                XBNAddCustomListItemsEvent.OnItemSelected(data, it)
                            ) },
                        )
                    }
                }

            } else {
                // The fixed key keeps the search field's identity stable while the result rows
                // below it change.
                item(key = "search") {
                    // Both the change and search callbacks forward the current text, and the clear
                    // callback sends an empty query. All three go through onSearchTextChange.
                    SearchField(
                        Modifier
                            .fillMaxWidth()
                            .height(LocalDimens.current.searchBarHeight)
                            .padding(
                                start = 15.dp,
                                end = 15.dp,
                                top = 0.dp,
                                bottom = 0.dp
                            ),
                        searchQuery,
                        stringResource(R.string.enter_search_term),
                        false,
                        { viewModel.onSearchTextChange(it) },
                        { viewModel.onSearchTextChange(it) },
                        { viewModel.onSearchTextChange("") }
                    )
                }

                // Rows are keyed by item id, so ids in items must be unique. A duplicate key makes
                // LazyColumn throw.
                items(items.size, key = { items[it].id }) { index ->
                    val data = items[index]

                    XBNAddCustomListItemRow(
                        title = data.name,
                        detail = data.detail,
                        info = data.info,
                        iconUrl = data.iconUrl,
                        isSelected = data.isSelected,
                        enabled = data.canSelect,
                        onSelected = { viewModel.onEvent(
                            XBNAddCustomListItemsEvent.OnItemSelected(data, it)
                        ) },
                    )
                }
            }
        }

        FormButton(
            Modifier
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth(),
            text = stringResource(R.string.save)
        ) {
            // Saving does not navigate by itself. The screen leaves only when the view model
            // answers with UIEvent.Success on uiEvent.
            viewModel.onEvent(XBNAddCustomListItemsEvent.OnSave)
        }
    }

    // <editor-fold desc="Alerts" defaultstate="collapsed">
    if (state.isLoading)
        // The loading screen stays up while isLoading is true, and it is composed after the main
        // content.
        LoadingScreen()

    // The alert stays until OnDismissAlert is handled and the view model clears errorAlert.
    state.errorAlert?.let { error ->
        ErrorAlert(
            error.title.asString(context),
            error.message.asString(context),
        ) { viewModel.onEvent(XBNAddCustomListItemsEvent.OnDismissAlert) }
    }
    // </editor-fold>
}
