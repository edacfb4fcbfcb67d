/*
 * Renders the collection settings screen, where the user picks a sort type and chooses which
 * platforms are shown, and can drag platforms into order when the custom sort is selected. Sort
 * type, hidden platforms, loading and error state are read from the view model's state, and every
 * change is sent back as a CollectionSettingsEvent. The drag order lives only in the local
 * customPlatformOrder and reaches the view model when Save is tapped. A Success UI event calls
 * onComplete and then shows a snackbar.
 */
package com.fenlerel.settings_presentation.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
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
import com.fenlerel.areax_user_domain.model.collection.CollectionSortType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_domain.R as SettingsDomainR
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.CheckmarkSettingRow
import com.fenlerel.settings_presentation.components.ReorderableSettingRow
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.ToggleSettingRow
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun CollectionSettingsScreen(
    viewModel: CollectionSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit
) {
    val state = viewModel.state
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val lazyListState = rememberLazyListState()
    // remember has no keys, so this is seeded from originalPlatformsCustomOrder only on the first
    // composition. Later changes to that state do not reset the order the user has dragged.
    var customPlatformOrder by remember {
        mutableStateOf(state.originalPlatformsCustomOrder)
    }
    val reorderableLazyColumnState =
        rememberReorderableLazyListState(lazyListState) { from, to ->
            // Move the dragged platform to the position of the item it was dropped on
            customPlatformOrder = customPlatformOrder.toMutableList().apply {
                // Both lookups use platform.value, the same key given to itemsIndexed and
                // ReorderableItem. indexOfFirst returns -1 when a key is not a platform row, such
                // as a header or a sort row with its default key.
                val fromIndex = indexOfFirst { it.value == from.key }
                val toIndex = indexOfFirst { it.value == to.key }
                // If either key is not in the list, the move is skipped and the order stays
                // unchanged.
                if (
                    fromIndex > -1 &&
                    toIndex > -1 &&
                    fromIndex < size &&
                    toIndex < size
                ) {
                    // Removing first and then inserting at toIndex puts the item in the target's
                    // old slot. For example, dragging A onto C in [A,B,C] gives [B,C] and then
                    // [B,C,A], and dragging C onto A gives [C,A,B].
                    add(toIndex, removeAt(fromIndex))
                }
            }
        }

    // The constant key starts one collector when the screen enters composition, and it runs until
    // the screen leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so
                    // calling onComplete first means the caller is not held back by it.
                    onComplete()
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.success),
                        duration = SnackbarDuration.Short
                    )
                }

                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader(
            title = stringResource(SettingsDomainR.string.collection),
            rightButton = stringResource(R.string.save),
            paddingValues = paddingValues,
        ) {
            // This is the only place the local drag order is handed to the view model. Drags that
            // are never saved are not reported.
            viewModel.onEvent(CollectionSettingsEvent.OnSaveSelections(
                platforms = customPlatformOrder
            ))
        }

        // weight(1f, true) gives the list the height left below the header. The bottom inset goes
        // into contentPadding so the last row can scroll clear of it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            state = lazyListState,
            contentPadding = PaddingValues(
                bottom = paddingValues.calculateBottomPadding()
            )
        ) {
            item(content = sortBySectionHeader)

            items(
                count = state.sortTypes.size
            ) { index ->
                val sortType = state.sortTypes[index]

                // Dividers appear only between rows. With three sort types, indices 0 and 1 get a
                // divider and index 2 does not.
                CheckmarkSettingRow(
                    title = stringResource(sortType.getTitle()),
                    isSelected = sortType == state.selectedSortType,
                    divider = index < state.sortTypes.size - 1,
                    fullWidthDivider = false
                ) {
                    viewModel.onEvent(CollectionSettingsEvent.OnSortTypeChanged(
                        sortType
                    ))
                }
            }

            item(content = platformOrderSectionHeader)

            // Only the custom sort shows draggable rows in the local order. Any other sort lists
            // state.platforms in the view model's order.
            if (state.selectedSortType == CollectionSortType.CUSTOM) {
                itemsIndexed(customPlatformOrder, key = { _, item -> item.value }) { _, platform ->
                    ReorderableItem(reorderableLazyColumnState, key = platform.value) { _ ->
                        val interactionSource = remember { MutableInteractionSource() }
                        // The Surface and the row share one interactionSource, so interactions on
                        // the Surface reach ReorderableSettingRow through it.
                        Surface(
                            onClick = {},
                            interactionSource = interactionSource
                        ) {
                            ReorderableSettingRow(
                                interactionSource = interactionSource,
                                title = stringResource(platform.title),
                                showToggle = true,
                                isChecked = !state.hiddenPlatforms.contains(platform)
                            ) { isVisible ->
                                viewModel.onEvent(
                                    CollectionSettingsEvent.OnHiddenPlatformChanged(
                                        platform,
                                        !isVisible
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                items(
                    count = state.platforms.size
                ) { index ->
                    val platform = state.platforms[index]

                    // The same inversion applies as in the custom list. A toggle switched off
                    // sends hidden = true.
                    ToggleSettingRow(
                        title = stringResource(platform.title),
                        isSelected = !state.hiddenPlatforms.contains(platform),
                        onCheckedChanged = { isVisible ->
                            viewModel.onEvent(
                                CollectionSettingsEvent.OnHiddenPlatformChanged(
                                    platform,
                                    !isVisible
                                )
                            )
                        },
                        divider = true,
                        fullWidthDivider = index == state.platforms.size - 1
                    )
                }
            }
        }
    }

    // This is drawn after the Column in the same parent, so the loading screen sits on top of the
    // settings content.
    if (state.isLoading)
        LoadingScreen()

    // The alert shows for as long as errorAlert is non-null.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context)
        ) {
            // Dismissing sends OnDismissAlert rather than changing anything locally.
            viewModel.onEvent(CollectionSettingsEvent.OnDismissAlert)
        }
    }
}
