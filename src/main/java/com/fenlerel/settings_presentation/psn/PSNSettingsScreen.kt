/*
 * Shows the PSN settings screen: grouped toggle and selection rows, followed by a drag-to-reorder
 * list of PSN lists that can each be shown or hidden. Toggles, hide switches, language picks and
 * alert dismissal go straight to the view model as PSNSettingsEvent values. The list order is kept
 * as local state while dragging and is only sent to the view model when Save is pressed. A
 * language bottom sheet, a loading overlay and an error alert sit above the content, and a Success
 * UI event shows a snackbar.
 */
package com.fenlerel.settings_presentation.psn

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.rememberReorderableLazyListState
import sh.calvin.reorderable.ReorderableItem
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.generic.SelectionListSheetItem
import com.fenlerel.core_ui.components.generic.SelectionListSheet
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.settings_domain.model.SettingValueType
import com.fenlerel.settings_presentation.components.SelectionSettingRow
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.ToggleSettingRow
import com.fenlerel.settings_presentation.components.ReorderableSettingRow
import com.fenlerel.settings_presentation.components.SectionHeader
import com.fenlerel.settings_presentation.R
import kotlin.math.max

@Composable
fun PSNSettingsScreen(
    viewModel: PSNSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
) {
    val state = viewModel.state

    val colors = localAreaXColors.current

    val context = LocalContext.current
    val listState = rememberLazyListState()
    // The gradient is built from the bottom padding and the current configuration, and the list
    // uses it for its fading edge so rows fade out under the bottom navigation.
    val bottomNavGradient = Brush.bottomNavGradient(
        paddingValues.calculateBottomPadding(),
        LocalConfiguration.current
    )

    // With partial expansion skipped, the language sheet opens straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // rememberSaveable keeps the sheet open across configuration changes, such as a rotation.
    var isSelectingLanguage by rememberSaveable { mutableStateOf(false) }

    // This is seeded from the view model's order when it is first composed. Drag moves then
    // rewrite this local copy, and the Save button passes it to OnSaveSelections.
    var psnOrder by remember { mutableStateOf(state.psnOrder) }
    // Rows are matched by comparing each item's listId with the lazy item keys. For example,
    // dragging A onto C in [A, B, C] gives indexFrom 0 and indexTo 2. Removing A leaves [B, C],
    // and inserting at 2 gives [B, C, A]. If either key has no match, the index is -1, so the list
    // is left as it was but is still reassigned.
    val onOrderChange: suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit = { from, to ->
        val list = psnOrder.toMutableList()
        val indexFrom = list.indexOfFirst { it.listId == from.key }
        val indexTo = list.indexOfFirst { it.listId == to.key }

        if (max(indexFrom, indexTo) < list.size && indexFrom > -1 && indexTo > -1) {
            val oldId = list.removeAt(indexFrom)
            list.add(indexTo, oldId)
        }
        psnOrder = list
    }
    // This wraps the same listState that the LazyColumn uses, so drag positions line up with the
    // rendered items.
    val reorderablePsnLazyColumnState = rememberReorderableLazyListState(listState, onMove = onOrderChange)

    // The true key makes the collection start once and keep running for as long as the screen is
    // composed. Only Success events produce the fixed snackbar text, and every other event is
    // ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> { snackbarHostState.showSnackbar("Saved selections") }
                else -> {}
            }
        }
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(color = colors.primaryBackgroundColor)) {
        SettingsHeader(
            title = stringResource(id = R.string.psn_settings),
            rightButton = stringResource(id = R.string.save),
            paddingValues = paddingValues,
            onRightButtonClick = { viewModel.onEvent(PSNSettingsEvent.OnSaveSelections(psnOrder)) }
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush = bottomNavGradient),
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
            state = listState
        ) {
            // Each section is a pair: first is the header title and second is its rows. Each
            // section adds one header item, then one item per row. Every header after the first is
            // drawn large.
            state.items.forEachIndexed { sectionIndex, section ->
                item(contentType = "header") {
                    SectionHeader(
                        title = section.first.asString(context),
                        large = sectionIndex > 0
                    )
                }

                items(section.second.size) { rowIndex ->
                    val setting = section.second[rowIndex]
                    // The divider is hidden only on the last row of a section that is not the last
                    // section. For example, with two sections of three rows each, row 2 of section
                    // 0 has no divider, but row 2 of section 1 keeps it. In every section, the
                    // last row asks for a full-width divider.
                    val showRowDividers = !(rowIndex >= section.second.size - 1 && sectionIndex != state.items.size - 1)
                    when (setting.type) {
                        SettingValueType.TOGGLE -> {
                            ToggleSettingRow(
                                title = setting.title.asString(context),
                                isSelected = setting.isSelected,
                                onCheckedChanged = { selected ->
                                    viewModel.onEvent(PSNSettingsEvent.OnSettingToggled(setting, selected))
                                },
                                divider = showRowDividers,
                                fullWidthDivider = rowIndex == section.second.size - 1
                            )
                        }
                        // Every SELECTION row opens the same language sheet, whatever its title
                        // is.
                        SettingValueType.SELECTION -> {
                            SelectionSettingRow(
                                title = setting.title.asString(context),
                                value = setting.value.asString(context),
                                divider = showRowDividers,
                                fullWidthDivider = rowIndex == section.second.size - 1,
                                onClick = { isSelectingLanguage = true }
                            )
                        }
                        else -> { /* do nothing */ }
                    }

                }
            }
            item(content = ComposableSingletonsPSNSettingsScreen.lambda_1)

            // The listId key must match the key given to ReorderableItem and the keys compared in
            // onOrderChange; otherwise the moves cannot find their rows.
            itemsIndexed(
                items = psnOrder,
                key = { _, setting -> setting.listId }
            ) { _, setting ->
                ReorderableItem(
                    state = reorderablePsnLazyColumnState,
                    key = setting.listId,
                ) { isDragging ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // The same interaction source is passed to the row, so the surface and the row
                    // observe the same interactions. The empty onClick is what makes the surface
                    // clickable.
                    Surface(
                        interactionSource = interactionSource,
                        onClick = { /* do nothing */ }
                    ) {
                        // The hidden state comes from the view model's hiddenPsnLists, while the
                        // order is local. Turning the switch off sends OnHidePsnList with true,
                        // meaning the list is hidden. The switch is shown only when canHide is
                        // set.
                        ReorderableSettingRow(
                            interactionSource = interactionSource,
                            title = setting.name.asString(context),
                            isChecked = setting.listId !in state.hiddenPsnLists,
                            showToggle = setting.canHide,
                            onCheckedChanged = { isChecked ->
                                viewModel.onEvent(
                                    PSNSettingsEvent.OnHidePsnList(!isChecked, setting)
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    // This is emitted after the Column, so the loading screen is drawn on top of the settings
    // content.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays visible until OnDismissAlert leads the view model to clear errorAlert.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(PSNSettingsEvent.OnDismissAlert) },
        )
    }

    // Each language row is marked as selected when it equals state.language.
    if (isSelectingLanguage) {
        ModalBottomSheet(
            onDismissRequest = { isSelectingLanguage = false },
            sheetState = sheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // The chosen value is mapped back to a Language by its value field. If nothing
            // matches, no event is sent, but the sheet still closes.
            SelectionListSheet(
                title = stringResource(id = com.fenlerel.settings_domain.R.string.language),
                items = Language.PSNLanguages.map {
                    SelectionListSheetItem(
                        stringResource(it.title), it == state.language, it.value
                    )
                },
                paddingValues = paddingValues,
                onItemSelected = { value ->
                    val selected = Language.PSNLanguages.firstOrNull { it.value == value }
                    selected?.let { viewModel.onEvent(PSNSettingsEvent.OnLanguageChanged(it)) }
                    isSelectingLanguage = false
                }
            )
        }
    }
}
