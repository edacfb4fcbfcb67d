/*
 * Shows a list of games the user can drag into a new order and save. The screen keeps its own copy
 * of the list: each drag step rewrites that copy, and the Save button sends it to the view model.
 * A change to the view model's games resets the copy. The screen also listens for the view model's
 * navigate-up event, and draws a loading overlay and an error alert on top of the list when the
 * state asks for them.
 */
package com.fenlerel.profile_presentation.reorder

import androidx.compose.foundation.background
import com.fenlerel.profile_presentation.R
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors

import kotlin.math.max

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun ReorderListScreen(
    viewModel: ReorderListViewModel,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    val state = viewModel.state
    // Local working copy of the order; drags change only this until Save. It is remembered without
    // a key, so recomposition keeps it rather than rereading state.games.
    val games = remember { mutableStateOf(state.games) }

    val lazyListState = rememberLazyListState()
    // Items are found by their key, the game id, not by their position in the list. Example: with
    // [A, B, C], dragging A onto C gives fromIndex 0 and toIndex 2; removing A leaves [B, C], and
    // inserting it at 2 gives [B, C, A].
    val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
        val updatedGames = games.value.toMutableList()
        val fromIndex = updatedGames.indexOfFirst { it.id == from.key }
        val toIndex = updatedGames.indexOfFirst { it.id == to.key }
        // Make sure we don't move an index past the end of the list
        if (max(fromIndex, toIndex) < updatedGames.size && fromIndex > -1 && toIndex > -1) {
            updatedGames.add(toIndex, updatedGames.removeAt(fromIndex))
        }
        // Save the result of our swap over to state.
        games.value = updatedGames
    }

    // Runs again whenever viewModel.games changes, which replaces the local order and drops any
    // unsaved drags.
    LaunchedEffect(key1 = viewModel.games) {
        games.value = viewModel.games
    }

    // The constant key starts this collector once for the life of the composition. Every event
    // other than NavigateUp is ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when(event) {
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> Unit
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .padding(top = paddingValues.calculateTopPadding() + 10.dp, bottom = paddingValues.calculateBottomPadding() + 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.title.asString(context),
            color = colors.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The weight makes the list fill the height left over, so the Save button stays below it
        // at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            state = lazyListState
        ) {
            // Keying by game id lets the reorderable state follow each row as it moves; position
            // is index + 1, a 1-based rank.
            itemsIndexed(games.value, { _, item -> item.id }) { index, item ->
                val game = games.value[index]
                ReorderableItem(reorderableLazyListState, key = item.id) { isDragging ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // The same interaction source is passed to the row, so the row sees the
                    // Surface's press interactions.
                    Surface(
                        onClick = { },
                        interactionSource = interactionSource
                    ) {
                        ReorderListRow(
                            interactionSource = interactionSource,
                            position = index + 1,
                            name = game.name,
                            imageUrl = viewModel.gameCoverUrl(game.id)
                        )
                    }
                }
            }
        }

        FormButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            text = stringResource(R.string.save),
            onClick = {
                viewModel.onEvent(ReorderListEvent.SaveOrderPressed(games.value))
            }
        )
    }

    // Drawn after the Column, so it sits on top of the list.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert shows while errorAlert is non-null. Dismissing it only sends an event to the view
    // model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(ReorderListEvent.OnDismissAlert)
            }
        )
    }
}
