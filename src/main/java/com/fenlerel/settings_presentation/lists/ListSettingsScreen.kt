/*
 * Shows an editable list of lists that the user can drag to reorder and, for lists that are not
 * custom, switch between shown and hidden. Edits go into a local copy of the view model's items,
 * and the save button sends that copy in one OnSaveSelections event. A Success event from the view
 * model calls onComplete and then shows a short snackbar. A loading screen and an error alert are
 * drawn from the view model's state.
 */
package com.fenlerel.settings_presentation.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.ReorderableSettingRow
import com.fenlerel.settings_presentation.components.SettingsHeader
import kotlin.math.max
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun ListSettingsScreen(
    viewModel: ListSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit
) {
    val state = viewModel.state
    val context = LocalContext.current
    val colors = LocalAreaXColors.current

    //List State
    var items by remember { mutableStateOf(state.items) }

    val listState = rememberLazyListState()
    // Positions are found by matching the dragged keys to item ids, not by lazy-list index,
    // because the empty leading item shifts lazy indices by one. The move happens only when both
    // keys are found. For example, with [A, B, C] and A dropped onto C: fromIndex 0, toIndex 2,
    // and removing A then inserting it at 2 gives [B, C, A].
    val reorderableLazyColumnState = rememberReorderableLazyListState(listState) { from, to ->
        val list = items.toMutableList()
        val fromIndex = list.indexOfFirst { it.id == from.key }
        val toIndex = list.indexOfFirst { it.id == to.key }
        val higherIndex = max(fromIndex, toIndex)
        if(higherIndex < list.size && fromIndex > -1 && toIndex > -1) {
            list.add(toIndex, list.removeAt(fromIndex))
        }
        items = list
    }

    // The constant key makes the collector start once and run for as long as the screen is
    // composed. onComplete runs before the snackbar because showSnackbar suspends until the
    // snackbar is dismissed.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if(event is UIEvent.Success) {
                onComplete()
                snackbarHostState.showSnackbar(context.getString(R.string.success), duration = SnackbarDuration.Short)
            }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader(
            title = stringResource(R.string.list_settings),
            rightButton = stringResource(R.string.save),
            paddingValues = paddingValues,
            onRightButtonClick = {
                viewModel.onEvent(ListSettingEvent.OnSaveSelections(
                    items = items
                ))
            }
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, fill = true ),
            state = listState,
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())
        ) {
            // This empty item sits at lazy index 0, ahead of every keyed row.
            item { }

            // Each row is keyed by item.id, so ReorderableItem and the reorder callback can tell
            // rows apart by that key.
            itemsIndexed(items, { _, item -> item.id }) { index, item ->
                ReorderableItem(reorderableLazyColumnState, key = item.id) { isDragging ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // The same interaction source goes to the row, so the Surface and the row
                    // share press state.
                    Surface(onClick = {}, interactionSource = interactionSource) {
                        ReorderableSettingRow(
                            interactionSource = interactionSource,
                            title = item.name.asString(context),
                            showToggle = !item.isCustomList,
                            isChecked = !item.isHidden,
                            onCheckedChanged = { enabled ->
                                items = items.toMutableList().also {
                                    // The row's index from itemsIndexed picks the slot to replace,
                                    // and the toggle is stored inverted: switching it on sets
                                    // isHidden to false.
                                    it[index] = item.copy(isHidden = !enabled)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    if(state.isLoading) {
        LoadingScreen()
    }

    // Dismissing the alert only sends OnDismissAlert; the alert goes away when the view model
    // clears errorAlert.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(ListSettingEvent.OnDismissAlert) }
        )
    }
}
