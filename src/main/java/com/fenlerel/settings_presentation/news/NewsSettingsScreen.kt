/*
 * Renders a scrollable list of news publishers from the view model's state, each with an on/off
 * toggle. Each toggle sends an OnPublisherToggled event back to the view model, carrying the
 * publisher and the value the row reports. The view model then replaces its state, and Compose
 * redraws the list from the new items.
 */
package com.fenlerel.settings_presentation.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.settings_domain.R
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.ToggleSettingRow

@Composable
fun NewsSettingsScreen(
    viewModel: NewsSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues
) {
    // Reading state here subscribes this composable to the view model's snapshot state, so
    // assigning a new state recomposes the list.
    val state = viewModel.state
    val primaryBackground = localAreaXColors.current.primaryBackgroundColor
    val ctx = LocalContext.current

    // The bottom inset from paddingValues is used twice: it sizes the fade gradient and serves as
    // bottom content padding, so the last row can scroll clear of that inset.
    val bottomPadding = paddingValues.calculateBottomPadding()
    val brush = Brush.bottomNavGradient(bottomPadding, LocalConfiguration.current)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(primaryBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader(
            title = stringResource(R.string.news_settings),
            paddingValues = paddingValues
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush),
            contentPadding = PaddingValues(bottom = bottomPadding)
        ) {
            item(contentType = "header") {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "Select your favorite publishers",
                    color = localAreaXColors.current.primaryTextColor
                )
            }

            // Rows are addressed by index into state.items, and each entry pairs a publisher with
            // whether it is currently selected.
            items(state.items.size) { index ->
                val item = state.items[index]
                val displayName = item.first.title
                val isSelected = item.second

                // Only the final row gets a full-width divider; with 3 publishers, for example,
                // index 2 is last because 2 == 3 - 1.
                val isLast = index == state.items.size - 1

                ToggleSettingRow(
                    title = displayName,
                    isSelected = isSelected,
                    onCheckedChanged = { viewModel.onEvent(NewsSettingsEvent.OnPublisherToggled(item.first, it)) },
                    divider = true,
                    fullWidthDivider = isLast
                )
            }
        }
    }
}
