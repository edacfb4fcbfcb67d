/*
 * Shows a settings screen where the user turns individual rating list types on or off and then
 * saves the choices. The screen reads its state from the view model and sends each toggle, save
 * click and alert dismissal back through onEvent. A collector on uiEvent responds to Success by
 * calling onComplete and showing a success snackbar. The loading overlay and error alert are drawn
 * after the main Column, so they appear on top of it.
 */
package com.fenlerel.settings_presentation.ratings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.ToggleSettingRow

@Composable
fun RatingsSettingsScreen(
    viewModel: RatingsSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit,
) {
    val state = viewModel.state
    val context = LocalContext.current
    val colors = LocalAreaXColors.current
    val listState = rememberLazyListState()

    // The constant key starts the collector once when the screen enters composition and keeps it
    // from restarting on recomposition. Events other than Success are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent ->
            when(uiEvent) {
                is UIEvent.Success -> {
                    // onComplete runs before showSnackbar because showSnackbar suspends until the
                    // snackbar is dismissed or times out, which would otherwise delay completion.
                    onComplete.invoke()
                    snackbarHostState.showSnackbar(
                        message = context.getString(com.fenlerel.settings_presentation.R.string.success),
                        duration = SnackbarDuration.Short
                    )
                }
                else -> {}
            }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsHeader(
            title = stringResource(com.fenlerel.settings_domain.R.string.ratings_reviews),
            rightButton = stringResource(com.fenlerel.settings_presentation.R.string.save),
            onRightButtonClick = {
                viewModel.onEvent(RatingsSettingsEvent.OnSaveSelections)
            },
            paddingValues = paddingValues
        )

        LazyColumn(
            Modifier
                .fillMaxWidth()
                .weight(1F, true),
            state = listState,
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())
        ) {
            item {
                ProfileItemsSectionHeader()
            }
            // Rows are built by index so each row can tell whether it is the last one.
            items(state.items.size) { index ->
                val item = state.items[index]

                ToggleSettingRow(
                    title = stringResource(item.listType.title),
                    isSelected = !item.isHidden,
                    onCheckedChanged = { isVisible ->
                        viewModel.onEvent(RatingsSettingsEvent.OnSettingToggled(item.listType, isVisible))
                    },
                    divider = true,
                    fullWidthDivider = index == state.items.size - 1
                )
            }
        }
    }

    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays on screen until the view model clears errorAlert after receiving
    // OnDismissAlert.
    state.errorAlert?.apply {
        ErrorAlert(
            title = title.asString(context),
            message = message.asString(context),
            onDismiss = {
                viewModel.onEvent(RatingsSettingsEvent.OnDismissAlert)
            }
        )
    }
}
