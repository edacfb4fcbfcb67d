/*
 * Renders the settings screen for XBN lists: settings sections from the view model's state, then a
 * drag-to-reorder list of XBN lists, with a loading overlay, an error alert and a language picker
 * sheet. The view model's state drives what is drawn, and every user action goes back to it as an
 * XBNSettingsEvent. The list order is kept in local state: drags rearrange that copy, and only the
 * Save button sends it to the view model. A success event from the view model shows a "Saved
 * selections" snackbar.
 */
package com.fenlerel.settings_presentation.xbn

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.generic.SelectionListSheet
import com.fenlerel.core_ui.components.generic.SelectionListSheetItem
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_domain.model.SettingValueType
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.ReorderableSettingRow
import com.fenlerel.settings_presentation.components.SectionHeader
import com.fenlerel.settings_presentation.components.SelectionSettingRow
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.ToggleSettingRow
import kotlin.math.max
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun XBNSettingsScreen(
    viewModel: XBNSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState
) {
    val uiState = viewModel.state
    val areaXColors = LocalAreaXColors.current
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // The fadingEdge modifier on the list uses this brush, which is built from the bottom padding
    // and the current configuration.
    val gradient = Brush.bottomNavGradient(
        paddingValues.calculateBottomPadding(),
        LocalConfiguration.current
    )

    // Skipping the partially expanded state makes the language sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet open across configuration changes.
    var showSelectionSheet by rememberSaveable { mutableStateOf(false) }
    // This is seeded from the state's order only when the screen is first composed. After that,
    // drags change only this local list, and Save sends this list rather than the state's list.
    var xbnOrder by remember { mutableStateOf(uiState.xbnOrder) }
    val reorderableXbnLazyColumnState =
        rememberReorderableLazyListState(listState) { from, to ->
            val list = xbnOrder.toMutableList()
            // The drag callback gives lazy-list keys. They are matched against listId because the
            // reorderable rows use listId as their key. A key that matches no entry gives -1.
            val fromIndex = list.indexOfFirst { it.listId == from.key }
            val toIndex = list.indexOfFirst { it.listId == to.key }
            // If either index is -1, for example when the key belongs to a header or a setting
            // row, no move happens. The list is still reassigned as an unchanged copy. Example:
            // with from at 0 and to at 2, the first entry is removed and reinserted at index 2.
            if (max(
                    fromIndex, toIndex
                ) < list.size && fromIndex > -1 && toIndex > -1
            ) list.add(toIndex, list.removeAt(fromIndex))
            xbnOrder = list
        }

    // The constant key runs this collector once for as long as the screen is composed. Events
    // other than Success are ignored. showSnackbar suspends until the snackbar is gone, so later
    // events wait until then.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Success) {
                snackbarHostState.showSnackbar(
                    message = "Saved selections",
                    duration = SnackbarDuration.Short
                )
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(areaXColors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader(
            title = stringResource(R.string.xbn_settings),
            rightButton = stringResource(R.string.save),
            paddingValues = paddingValues,
            onRightButtonClick = {
                viewModel.onEvent(XBNSettingsEvent.OnSaveSelections(xbnOrder = xbnOrder))
            }
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(gradient),
            state = listState,
            contentPadding = PaddingValues(
                bottom = paddingValues.calculateBottomPadding()
            )
        ) {
            // Each section is a pair: first is the header text and second is its settings. Headers
            // after the first section get the large style.
            uiState.items.forEachIndexed { index, section ->
                item(contentType = "header") {
                    SectionHeader(
                        title = section.first.asString(context),
                        large = index > 0,
                    )
                }

                items(section.second.size) { settingIndex ->
                    val setting = section.second[settingIndex]
                    // The divider is hidden only on the last row of a section that is not the last
                    // section. Example with three sections: the last row of section 0 gets none,
                    // but the last row of section 2 gets one, drawn at full width because lastItem
                    // is true.
                    val showDivider = !(settingIndex >= section.second.size - 1 && index != uiState.items.size - 1)
                    val lastItem = settingIndex == section.second.size - 1

                    // Toggles report changes to the view model, and selection rows only open the
                    // language sheet. Any other setting type draws nothing.
                    when (setting.type) {
                        SettingValueType.TOGGLE -> {
                            ToggleSettingRow(
                                title = setting.title.asString(context),
                                isSelected = setting.isSelected,
                                onCheckedChanged = {
                                    viewModel.onEvent(
                                        XBNSettingsEvent.OnSettingToggled(
                                            item = setting,
                                            isSelected = it
                                        )
                                    )
                                },
                                divider = showDivider,
                                fullWidthDivider = lastItem,
                            )
                        }
                        SettingValueType.SELECTION -> {
                            SelectionSettingRow(
                                title = setting.title.asString(context),
                                value = setting.value.asString(context),
                                onClick = { showSelectionSheet = true },
                                divider = showDivider,
                                fullWidthDivider = lastItem
                            )
                        }
                        else -> {}
                    }
                }
            }

            // Adds one fixed item between the settings sections and the reorderable rows.
            item(content = ComposableSingletonsXBNSettingsScreenKt.`lambda-1`)

            // listId is used as the key, so each listId must be unique, and it must match what the
            // drag callback looks up.
            itemsIndexed(xbnOrder, key = { _, i -> i.listId }) { _, item ->
                ReorderableItem(reorderableXbnLazyColumnState, item.listId) {
                    // The Surface and the row share this interaction source, so a press on either
                    // one is seen by both. The Surface's own click does nothing.
                    val interactionSource = remember { MutableInteractionSource() }

                    Surface(
                        onClick = {},
                        interactionSource = interactionSource,
                    ) {
                        ReorderableSettingRow(
                            title = item.name.asString(context),
                            showToggle = item.canHide,
                            isChecked = !uiState.hiddenXbnLists.contains(item.listId),
                            onCheckedChanged = {
                                viewModel.onEvent(
                                    XBNSettingsEvent.OnHideXbnList(
                                        hide = !it,
                                        item = item
                                    )
                                )
                            },
                            interactionSource = interactionSource
                        )
                    }
                }
            }
        }
    }

    // The loading screen and the error alert are emitted after the Column. Dismissing the alert is
    // left to the view model through OnDismissAlert.
    if (uiState.isLoading) {
        LoadingScreen()
    }

    uiState.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(XBNSettingsEvent.OnDismissAlert) }
        )
    }

    // The sheet lists only Language.XBNLanguages and marks the one equal to the state's current
    // language.
    if (showSelectionSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSelectionSheet = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // Each item's tag is the language's value. The selection callback maps that tag back
            // to a Language.
            SelectionListSheet(
                title = stringResource(id = com.fenlerel.settings_domain.R.string.language),
                items = Language.XBNLanguages.map {
                    SelectionListSheetItem(
                        name = stringResource(id = it.title),
                        isSelected = it == uiState.language,
                        tag = it.value
                    )
                },
                paddingValues = paddingValues,
                onItemSelected = { newLanguage ->
                    val language = Language.XBNLanguages.firstOrNull {
                        it.value == newLanguage
                    }

                    if (language != null) {
                        viewModel.onEvent(XBNSettingsEvent.OnLanguageChanged(language = language))
                    }

                    showSelectionSheet = false
                }
            )
        }
    }
}
