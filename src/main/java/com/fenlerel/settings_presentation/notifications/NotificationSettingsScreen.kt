/*
 * Shows notification settings: a fixed header above a scrolling list with a push toggle, the
 * wishlist reminder intervals with delete buttons, and a button that opens a picker sheet for a
 * new interval. Every change is sent to the view model as a NotificationSettingsEvent. The screen
 * then redraws from its state, including the loading and error overlays. The picker's choices come
 * from pickerValues and go back as two indices.
 */
package com.fenlerel.settings_presentation.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_domain.R as SettingsDomainR
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader
import com.fenlerel.settings_presentation.components.SettingsButton
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.ToggleSettingRow

/**
 * The opt-in covers the Material 3 APIs marked experimental that this screen uses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingsScreen(
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues
) {
    val state = viewModel.state
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Plain remember, unlike the saveable flags on the list screens, so an open picker closes
    // after a rotation.
    var isPickerOpen by remember { mutableStateOf(false) }

    val bottomPadding = paddingValues.calculateBottomPadding()
    val brush = Brush.bottomNavGradient(bottomPadding, LocalConfiguration.current)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader(
            title = stringResource(SettingsDomainR.string.notifications),
            paddingValues = paddingValues
        )

        // The header sits outside the LazyColumn, so it stays in place while only the rows scroll;
        // the bottom padding lets the last row scroll clear of the bottom inset.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush),
            contentPadding = PaddingValues(bottom = bottomPadding)
        ) {
            // Both headers share one content type, so the list can reuse one header's composition
            // for the other.
            item(contentType = "header") {
                SectionHeader(stringResource(R.string.push_notifications), false)
            }
            item {
                // Sends the new checked value, while the shown value always comes from
                // state.notificationsEnabled.
                ToggleSettingRow(
                    title = stringResource(R.string.enable_push_notifications),
                    isSelected = state.notificationsEnabled,
                    onCheckedChanged = {
                        viewModel.onEvent(NotificationSettingsEvent.OnPushNotificationsEnabled(it))
                    },
                    divider = true,
                    fullWidthDivider = true
                )
            }

            item(contentType = "header", content = ComposableSingletonsNotificationSettingsScreenKt.lambda1)
            // Rows are indexed without a key. Delete sends the interval value itself, so the
            // removal does not depend on the row's position.
            items(state.wishlistIntervals.size) { index ->
                val interval = state.wishlistIntervals[index]
                NotificationIntervalRow(
                    date = interval.date.asString(context),
                    onDelete = {
                        viewModel.onEvent(NotificationSettingsEvent.OnRemoveInterval(interval.interval))
                    }
                )
            }
            item {
                // Only opens the picker; nothing is added until a choice comes back from it.
                SettingsButton(
                    title = stringResource(R.string.add_notification_time),
                    color = colors.highlightColor,
                    onClick = { isPickerOpen = true }
                )
            }
        }
    }

    if (state.isLoading) {
        LoadingScreen()
    }

    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { viewModel.onEvent(NotificationSettingsEvent.OnDismissAlert) }
        )
    }

    if (isPickerOpen) {
        ModalBottomSheet(
            onDismissRequest = { isPickerOpen = false },
            sheetState = sheetState,
            dragHandle = ComposableSingletonsNotificationSettingsScreenKt.lambda2,
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // remember inside the sheet content runs pickerValues once each time the sheet opens,
            // since the content leaves composition when the sheet closes.
            val (timeItems, dateItems) = remember { viewModel.pickerValues() }
            NotificationPicker(
                timeItems = timeItems,
                dateItems = dateItems,
                paddingValues = paddingValues
            ) { timeIndex, dateIndex ->
                isPickerOpen = false
                // The picker closes first. The event carries positions in the time and date lists
                // from pickerValues, not the values themselves.
                viewModel.onEvent(NotificationSettingsEvent.OnAddInterval(timeIndex, dateIndex))
            }
        }
    }
}
