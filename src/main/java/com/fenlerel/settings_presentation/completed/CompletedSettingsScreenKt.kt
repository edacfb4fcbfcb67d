/*
 * Renders the settings screen for the completed collection, where the user picks a sort type and
 * chooses which platforms are shown. It reads all of its data from the view model's state and
 * sends every change back as a CompletedSettingsEvent. When the custom sort type is selected, the
 * platform rows can be dragged into a new order. That order is kept in a local state holder and is
 * only handed to the view model when Save is pressed. After the view model emits a success event,
 * the screen calls onComplete and shows a short snackbar.
 */
package com.fenlerel.settings_presentation.completed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.CheckmarkSettingRow
import com.fenlerel.settings_presentation.components.ReorderableSettingRow
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.ToggleSettingRow
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import com.fenlerel.settings_domain.R as SettingsDomainR

@Composable
fun CompletedSettingsScreen(
    viewModel: CompletedSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit,
) {
    val uiState = viewModel.state
    val context = LocalContext.current
    val colors = LocalAreaXColors.current

    val listState = rememberLazyListState()
    // Seeded from the view model's stored custom order on first composition only. After that,
    // drags rewrite this list, and the Save button sends whatever it holds.
    val customPlatformOrder = remember { mutableStateOf(uiState.originalPlatformsCustomOrder) }
    // Keys are matched against platform.value. Header rows have no such key, so a drop onto a
    // header gives -1 and the move is skipped.
    val reorderableState = rememberReorderableLazyListState(lazyListState = listState) { from, to ->
        val platforms = customPlatformOrder.value.toMutableList()

        val fromIndex = platforms.indexOfFirst { it.value == from.key }
        val toIndex = platforms.indexOfFirst { it.value == to.key }

        // Move the dragged platform to the position it was dropped on
        if (toIndex.coerceAtLeast(fromIndex) < platforms.size && fromIndex > -1 && toIndex > -1) {
            platforms.add(toIndex, platforms.removeAt(fromIndex))
        }
        // A new list is assigned rather than mutated in place, so the state change recomposes the
        // items that read it.
        customPlatformOrder.value = platforms
    }

    // The constant key starts this collector once and keeps it for as long as the screen stays in
    // composition; collect suspends while waiting for events.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // onComplete runs before showSnackbar because showSnackbar suspends until the
                    // snackbar is dismissed or times out. Putting it first means the callback is
                    // not delayed by the message.
                    onComplete()
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.success),
                        duration = SnackbarDuration.Short,
                    )
                }
                else -> {}
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(colors.primaryBackgroundColor)) {
        SettingsHeader(
            title = stringResource(id = SettingsDomainR.string.collection),
            rightButton = stringResource(id = R.string.save),
            paddingValues = paddingValues,
            onRightButtonClick = {
                viewModel.onEvent(
                    CompletedSettingsEvent.OnSaveSelections(
                        platforms = customPlatformOrder.value
                    )
                )
            },
        )
        // weight gives the list all the height left below the header, and the bottom padding keeps
        // the last row clear of the outer scaffold's inset.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = true),
            state = listState,
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
        ) {
            item(content = lambda1)
            // Each sort type gets one checkmark row, and only the row matching selectedSortType is
            // marked. Every row except the last draws a divider.
            items(uiState.sortTypes.size) { index ->
                val sort = uiState.sortTypes[index]
                CheckmarkSettingRow(
                    title = stringResource(id = sort.getTitle()),
                    isSelected = uiState.selectedSortType == sort,
                    divider = index < uiState.sortTypes.size - 1,
                    fullWidthDivider = false,
                    onClick = {
                        viewModel.onEvent(
                            CompletedSettingsEvent.OnSortTypeChanged(sortType = sort)
                        )
                    },
                )
            }

            item(content = lambda2)

            // In custom mode the rows come from the local customPlatformOrder so they can be
            // reordered. Every other mode lists uiState.platforms in the view model's order.
            if (uiState.selectedSortType == CollectionSortType.CUSTOM) {
                // Each item's key is platform.value, the same key given to ReorderableItem and
                // matched in the drag callback. This is how a drag's from and to keys map back to
                // list positions.
                itemsIndexed(
                    items = customPlatformOrder.value,
                    key = { _, plat -> plat.value },
                    contentType = { _, _ -> null },
                ) { _, platform ->
                    ReorderableItem(
                        state = reorderableState,
                        key = platform.value,
                    ) {
                        // The same interaction source is given to both the Surface and the row, so
                        // they share one stream of press and drag interactions.
                        val interactionSource = remember { MutableInteractionSource() }
                        Surface(
                            onClick = {},
                            interactionSource = interactionSource
                        ) {
                            ReorderableSettingRow(
                                interactionSource = interactionSource,
                                title = stringResource(id = platform.title),
                                showToggle = true,
                                onCheckedChanged = {
                                    viewModel.onEvent(
                                        CompletedSettingsEvent.OnHiddenPlatformChanged(
                                            platform = platform,
                                            isHidden = !it,
                                        )
                                    )
                                },
                                isChecked = !uiState.hiddenPlatforms.contains(platform),
                            )
                        }
                    }
                }
            } else {
                // In this mode only the last row gets a full-width divider.
                items(uiState.platforms.size) { index ->
                    val platform = uiState.platforms[index]
                    ToggleSettingRow(
                        title = stringResource(id = platform.title),
                        divider = true,
                        onCheckedChanged = {
                            viewModel.onEvent(
                                CompletedSettingsEvent.OnHiddenPlatformChanged(
                                    platform = platform,
                                    isHidden = !it,
                                )
                            )
                        },
                        isSelected = !uiState.hiddenPlatforms.contains(platform),
                        fullWidthDivider = index == uiState.platforms.size - 1,
                    )
                }
            }
        }
    }

    // The loading screen is emitted in addition to the column, not in place of it.
    if (uiState.isLoading) {
        LoadingScreen()
    }

    // The alert is shown whenever the state holds an error. Its title and message are resolved
    // with the current context, and dismissing it sends OnDismissAlert to the view model.
    uiState.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(CompletedSettingsEvent.OnDismissAlert)
            }
        )
    }
}
