/*
 * Renders a settings screen where the user drags profile sections, PSN entries and XBN entries
 * into a new order, edits layout and rating options, and saves the three orders together. Each
 * order is copied from the view model's state into local Compose state on first composition. Only
 * its reorder callback changes it, and the local list reaches the view model only inside
 * OnSaveSelections when the header's save button is pressed. All three reorderable states share
 * one LazyListState because they drive sections of the same LazyColumn, while loading and error
 * views follow from the view model's state.
 */
package com.fenlerel.settings_presentation.profile_layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_domain.R
import com.fenlerel.settings_presentation.R as presentationR
import com.fenlerel.settings_presentation.components.SettingsHeader
import kotlin.math.max
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The view model defaults to a Hilt-provided instance; the padding, snackbar host and completion
 * callback must come from the caller.
 */
@Composable
fun ProfileLayoutSettingsScreen(
    viewModel: ProfileLayoutSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit
) {
    val state = viewModel.state
    val context = LocalContext.current
    val colors = LocalAreaXColors.current

    val lazyListState = rememberLazyListState()

    // remember reads state.profileOrder only on the first composition, so a later change to that
    // value in the view model does not replace the user's local order.
    var profileOrder by remember { mutableStateOf(state.profileOrder) }
    val profileOrderState =
        rememberReorderableLazyListState(lazyListState = lazyListState) { from, to ->
            profileOrder = profileOrder.toMutableList().apply {
                // from.key is untyped, and the safe cast yields null for a non-Int key, so
                // indexOfFirst returns -1 and the move is skipped; keys come from section.value in
                // the profile rows below.
                val fromIndex = indexOfFirst { it.value == from.key as? Int }
                val toIndex = indexOfFirst { it.value == to.key as? Int }
                if (fromIndex > -1 && toIndex > -1 && max(fromIndex, toIndex) < size) {
                    // Remove-then-insert shifts the dragged item into place, e.g. for [A, B, C, D]
                    // moving index 0 to 2, removeAt(0) leaves [B, C, D] and add(2, A) gives [B, C,
                    // A, D].
                    add(toIndex, removeAt(fromIndex))
                }
            }
        }

    var psnOrder by remember { mutableStateOf(state.psnOrder) }
    val psnOrderState =
        rememberReorderableLazyListState(lazyListState = lazyListState) { from, to ->
            psnOrder = psnOrder.toMutableList().apply {
                // listId is compared to the key without a cast, matching the listId key given to
                // the PSN rows.
                val fromIndex = indexOfFirst { it.listId == from.key }
                val toIndex = indexOfFirst { it.listId == to.key }
                if (fromIndex > -1 && toIndex > -1 && max(fromIndex, toIndex) < size) {
                    add(toIndex, removeAt(fromIndex))
                }
            }
        }

    // Same copy-then-reorder pattern as the PSN list, keyed by listId of the XBN rows.
    var xbnOrder by remember { mutableStateOf(state.xbnOrder) }
    val xbnOrderState =
        rememberReorderableLazyListState(lazyListState = lazyListState) { from, to ->
            xbnOrder = xbnOrder.toMutableList().apply {
                val fromIndex = indexOfFirst { it.listId == from.key }
                val toIndex = indexOfFirst { it.listId == to.key }
                if (fromIndex > -1 && toIndex > -1 && max(fromIndex, toIndex) < size) {
                    add(toIndex, removeAt(fromIndex))
                }
            }
        }

    // Started once for this composition. A Success event ends the screen through onComplete and
    // shows the success snackbar.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(UiEventCollector(onComplete, snackbarHostState, context))
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Saving sends the local lists, so drags not followed by a save are never passed to the
        // view model.
        SettingsHeader(
            title = stringResource(R.string.profile_items),
            rightButton = stringResource(presentationR.string.save),
            paddingValues = paddingValues,
            onRightButtonClick = {
                viewModel.onEvent(
                    ProfileLayoutSettingEvent.OnSaveSelections(
                        profileOrder = profileOrder,
                        psnOrder = psnOrder,
                        xbnOrder = xbnOrder
                    )
                )
            }
        )


        // weight(1f) gives the list the height left under the header, and the bottom content
        // padding keeps the last rows clear of the caller's bottom inset.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())
        ) {

            // Keyless single items like this one separate the list sections.
            item(content = ComposableSingletonsProfileLayoutSettingsScreenKt.lambda_1)

            item {
                ProfileLayoutHomePageItem(state = state, viewModel = viewModel)
            }

            item(content = ComposableSingletonsProfileLayoutSettingsScreenKt.lambda_2)

            // Item keys must match the keys compared in the reorder callbacks above
            itemsIndexed(profileOrder, key = { _, section -> section.value }) { index, _ ->
                SectionItemContent(profileOrder, profileOrderState, state, viewModel).invoke(this, index)
            }

            item(content = ComposableSingletonsProfileLayoutSettingsScreenKt.lambda_3)

            // Layout rows are identified only by position in state.layouts and have no keys, so
            // they take no part in reordering.
            items(state.layouts.size) {
                SectionLayoutItem(state = state, viewModel = viewModel, index = it)
            }

            item(content = ComposableSingletonsProfileLayoutSettingsScreenKt.lambda_4)

            // Each row reads its entry by index from the local psnOrder, so it always shows the
            // dragged order rather than the saved one.
            itemsIndexed(psnOrder, key = { _, setting -> setting.listId }) { index, _ ->
                PsnItemContent(psnOrder, psnOrderState, context, state, viewModel).invoke(this, index)
            }

            item(content = ComposableSingletonsProfileLayoutSettingsScreenKt.lambda_5)

            itemsIndexed(xbnOrder, key = { _, setting -> setting.listId }) { index, _ ->
                XbnItemContent(xbnOrder, xbnOrderState, context, state, viewModel).invoke(this, index)
            }

            item(content = ComposableSingletonsProfileLayoutSettingsScreenKt.lambda_6)

            items(state.ratingItems.size) {
                RatingListItemContent(index = it, state = state, viewModel = viewModel)
            }
        }
    }

    // LoadingScreen is emitted after the Column for as long as state.isLoading is true.
    if(state.isLoading) {
        LoadingScreen()
    }

    // The alert stays while state.errorAlert is non-null; its text is resolved with the current
    // context, and dismissing it sends OnDismissAlert to the view model.
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(ProfileLayoutSettingEvent.OnDismissAlert)
            }
        )
    }
}
