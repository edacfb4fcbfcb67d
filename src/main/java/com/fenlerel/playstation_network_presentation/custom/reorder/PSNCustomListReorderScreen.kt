/*
 * Shows a list's items in a drag-to-reorder column, keeps the user's order in local state and
 * sends that order to the view model when Save is pressed. The view model supplies the title, the
 * starting items, the loading flag and any error alert through its state, and its UI events close
 * the screen. Drags only change the local list. The view model sees the new order only when Save
 * is pressed.
 */
package com.fenlerel.playstation_network_presentation.custom.reorder

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The caller supplies onNavigateUp, which this screen calls to close itself, and the outer
 * padding, to which 10dp is added at the top and bottom.
 */
@Composable
fun PSNCustomListReorderScreen(
    viewModel: PSNCustomListReorderViewModel,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    //region Locals
    val colorScheme = LocalAreaXColors.current
    val context = LocalContext.current
    //endregion

    //region State
    val state = viewModel.state
    //endregion

    //region List Reorder
    var items by remember { mutableStateOf(state.items) }
    // The items are copied from state.items on the first composition only, because remember has no
    // key, so later changes to state.items do not reset the user's order.
    val listState = rememberLazyListState()
    // The drag callback looks up both positions by item id and moves the dragged item, so the list
    // keys must be the ids.
    val reorderableLazyListState = rememberReorderableLazyListState(listState) { from, to ->
        // Get mutable list
        val initialItems = items.toMutableList()

        // Find indexes
        val fromIndex = initialItems.indexOfFirst { it.id == from.key }
        // Both indexes are taken before removal, so the dragged item lands at the target's old
        // position in either direction.
        val toIndex = initialItems.indexOfFirst { it.id == to.key }

        // prevent crash
        if (maxOf(fromIndex, toIndex) < initialItems.size &&
            fromIndex > -1 && toIndex > -1
        ) {
            // With [A, B, C], dragging A onto C gives removeAt(0) = A, leaving [B, C], then add(2,
            // A) gives [B, C, A].
            initialItems.add(toIndex, initialItems.removeAt(fromIndex))
        }
        // The list is replaced rather than changed in place so that Compose sees the new value and
        // recomposes.
        items = initialItems
    }
    //endregion

    //region Events
    LaunchedEffect(key1 = true) {
        // With a constant key, this collection starts once and runs for as long as the screen
        // stays composed.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.NavigateUp -> {
                    onNavigateUp.invoke()
                }
                // A successful save also closes the screen.
                UIEvent.Success -> {
                    onNavigateUp.invoke()
                }
                else -> {}
            }
        }
    }
    //endregion

    Column(
        modifier = Modifier.fillMaxSize()
            .background(color = colorScheme.primaryBackgroundColor)
            .padding(top = paddingValues.calculateTopPadding() + 10.dp, bottom = paddingValues.calculateBottomPadding() + 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.title.asString(context),
            color = colorScheme.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(Modifier.height(20.dp))

        // weight(1f) lets the list fill the remaining height, so the Save button stays below it.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = listState
        ) {
            // Item ids are the lazy keys and must be unique, because LazyColumn throws on a
            // duplicate key.
            itemsIndexed(
                items = items,
                key = { index: Int, item: PSNListItem -> item.id }) { index, item ->
                ReorderableItem(
                    state = reorderableLazyListState,
                    key = item.id
                ) { isDragging: Boolean ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // The Surface and the row share one interaction source, so the row can react
                    // to the Surface's press states.
                    Surface(
                        onClick = {},
                        interactionSource = interactionSource) {
                        // Positions shown to the user are 1-based.
                        PSNCustomListItemReorderRow(
                            interactionSource = interactionSource,
                            name = item.name,
                            position = index.plus(1),
                            iconUrl = item.iconUrl
                        )
                    }
                }
            }
        }

        FormButton(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            text = stringResource(id = R.string.save)
        ) {
            // Sends the current local order, including any drags not yet reflected in state.items.
            viewModel.onEvent(PSNCustomListReorderEvent.OnSave(items))
        }
    }

    // The loading screen is emitted after the column whenever the view model reports loading.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Error alerts
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = {viewModel.onEvent(PSNCustomListReorderEvent.OnDismissAlert)}
        )
    }
}
