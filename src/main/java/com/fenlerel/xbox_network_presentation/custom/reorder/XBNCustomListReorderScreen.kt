/*
 * Shows a draggable list of custom-list items that the user can reorder, then sends the new order
 * to the view model on save. The order is kept in a local Compose state seeded once from the view
 * model's items, and the reorderable library's move callback rewrites that state by item id. A
 * collected event stream from the view model navigates up on NavigateUp or Success, while loading
 * and error overlays are drawn from the same view-model state.
 */
package com.fenlerel.xbox_network_presentation.custom.reorder

import com.fenlerel.xbox_network_presentation.R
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
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun XBNCustomListReorderScreen(
    viewModel: XBNCustomListReorderViewModel,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state

    // ---- Reorder logic ----
    var items by remember { mutableStateOf(state.items) }
    val listState = rememberLazyListState()
    // Row keys are item ids (set in itemsIndexed), so the callback finds positions by id rather
    // than trusting the lazy-list indices; indexOfFirst yields -1 for an id that is no longer in
    // the list.
    val reorderableLazyColumnState =
        rememberReorderableLazyListState(listState) { from, to ->
            items = items.toMutableList().apply {
                val fromIndex = indexOfFirst { it.id == from.key }
                val toIndex = indexOfFirst { it.id == to.key }
                // Only move when both keys are still present in the list
                if (maxOf(fromIndex, toIndex) < size && fromIndex > -1 && toIndex > -1) {
                    // Removing first shifts later items left, yet inserting at toIndex still lands
                    // the item on its target slot: for [a,b,c,d] moving index 1 to 3, removeAt
                    // gives [a,c,d] and add(3, b) gives [a,c,d,b].
                    add(toIndex, removeAt(fromIndex))
                }
            }
        }

    // ---- UI events ----
    LaunchedEffect(true) {
        // The constant key starts this collection once and keeps it running for as long as the
        // screen stays in composition.
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.NavigateUp || event == UIEvent.Success) {
                onNavigateUp()
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.primaryBackgroundColor)
            .padding(
                top = paddingValues.calculateTopPadding() + 10.dp,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // ---- Title ----
        Text(
            text = state.title.asString(context),
            color = colors.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The weight makes the list take the height left after the title and button, so the save
        // button stays at the bottom and the list scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            state = listState
        ) {
            // Keying rows by id lets Compose and the reorder state follow each row across moves;
            // the shown position is index + 1, so the first row reads 1.
            itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
                ReorderableItem(
                    reorderableLazyColumnState,
                    key = item.id
                ) { _ ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // The same interaction source goes to both the Surface and the row, so both
                    // see the same press interactions.
                    Surface(onClick = { }, interactionSource = interactionSource) {
                        XBNCustomListItemReorderRow(
                            interactionSource = interactionSource,
                            name = item.name,
                            position = index + 1,
                            iconUrl = item.iconUrl
                        )
                    }
                }
            }
        }

        // Save sends the local reordered items, not state.items, so the dragged order is what the
        // view model receives.
        FormButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            text = stringResource(R.string.save),
            onClick = { viewModel.onEvent(XBNCustomListReorderEvent.OnSave(items)) }
        )
    }

    // ---- Loading ----
    if (state.isLoading) {
        // Declared after the Column, so it is drawn over the list while loading.
        LoadingScreen()
    }

    // ---- Error ----
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context)
        ) {
            // Dismissing only reports the event; clearing errorAlert is up to the view model's
            // state update.
            viewModel.onEvent(XBNCustomListReorderEvent.OnDismissAlert)
        }
    }
}
