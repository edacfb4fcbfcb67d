/*
 * Shows the tags settings screen: a header whose plus button opens a create-tag bottom sheet, a
 * scrolling list of tags with per-row delete, and overlays for loading, errors and a
 * delete-confirmation prompt. The tag list, loading flag and both dialogs come from the view
 * model's state. User actions go back to it as TagsSettingsEvent values through onEvent. Only the
 * sheet's open flag is held locally in this composable.
 */
package com.fenlerel.settings_presentation.tags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.alert.Prompt
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.sort_filter_presentation.tags.create.CreateTagScreen

@Composable
fun TagsSettingsScreen(
    viewModel: TagsSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues
) {

    // Properties //

    val state = viewModel.state
    // Needed because alert titles and messages are resolved with asString(context) rather than
    // stringResource.
    val context = LocalContext.current

    // rememberSaveable keeps the sheet open or closed across configuration changes, since this
    // flag is not part of the view model state.
    var isCreateTagSheetOpen by rememberSaveable { mutableStateOf(false) }

    // With skipPartiallyExpanded set, the sheet opens straight to full height with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Composition //

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Header //
        SettingsHeader(
            title = stringResource(id = R.string.tags),
            rightButtonIcon = com.fenlerel.core_ui.R.drawable.plus,
            paddingValues = paddingValues
        ) {
            // The header's trailing lambda is its right-button action, and it only sets the flag
            // that composes the sheet below.
            isCreateTagSheetOpen = true
        }

        // Tags //
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(
                top = 20.dp,
                bottom = paddingValues.calculateBottomPadding()
            )
        ) {
            // Each row's onDelete lambda captures its own tag, so the event sent to the view model
            // names exactly that tag.
            items(state.tags.size) { index ->
                state.tags[index].let { tag ->
                    TagSettingRow(
                        name = tag.name,
                        onDelete = {
                            viewModel.onEvent(TagsSettingsEvent.OnDeleteTag(tag))
                        }
                    )
                }
            }
        }
    }

    // Loading //
    if (state.isLoading) {
        // Drawn whenever isLoading is true, while the list and header stay composed.
        LoadingScreen()
    }

    // Error //
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(TagsSettingsEvent.OnDismissAlert)
            }
        )
    }

    // Confirm Delete Prompt //
    state.confirmDeletePrompt?.let { prompt ->
        Prompt(
            title = prompt.title.asString(context),
            message = prompt.message.asString(context),
            actions = prompt.actions,
            onDismiss = {
                viewModel.onEvent(TagsSettingsEvent.OnDismissAlert)
            }
        )
    }

    // Create Tag Bottom Sheet //
    if (isCreateTagSheetOpen) {
        // The empty drag handle and zero content insets hand all spacing to CreateTagScreen
        // through the paddingValues it receives.
        ModalBottomSheet(
            onDismissRequest = { isCreateTagSheetOpen = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // Both a dismiss request and onTagCreated clear the flag, which removes the sheet from
            // composition.
            CreateTagScreen(
                paddingValues = paddingValues,
                onTagCreated = { isCreateTagSheetOpen = false }
            )
        }
    }
}
