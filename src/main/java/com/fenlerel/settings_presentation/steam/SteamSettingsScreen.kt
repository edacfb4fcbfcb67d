/*
 * Draws the Steam settings page as a header above a scrolling list of sections, each with a title
 * followed by its toggle rows. The list comes from the view model's Compose-backed state. Flipping
 * a toggle sends an event to the view model, which reloads the list, and the new state redraws the
 * screen. Bottom padding and a fading gradient keep the last rows clear of the navigation bar.
 */
package com.fenlerel.settings_presentation.steam

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_domain.model.SettingValueType
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SectionHeader
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.ToggleSettingRow

@Composable
fun SteamSettingsScreen(
    viewModel: SteamSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues
) {
    // Reading this Compose state here makes the screen recompose whenever the view model assigns a
    // new state.
    val state = viewModel.state
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    // The same bottom padding sizes both the fade gradient and the list's content padding, so the
    // fade lines up with the navigation bar area.
    val bottomGradient = Brush.bottomNavGradient(
        navBarHeight = paddingValues.calculateBottomPadding(),
        config = LocalConfiguration.current
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader(
            title = stringResource(R.string.steam_settings),
            paddingValues = paddingValues,
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(bottomGradient),
            contentPadding = PaddingValues(
                bottom = paddingValues.calculateBottomPadding(),
            ),
        ) {
            // Each pair is destructured into its section title and its rows, and the index is kept
            // to decide header size and divider placement.
            state.items.forEachIndexed { sectionIndex, (header, items) ->
                item(contentType = "header") {
                    SectionHeader(
                        title = header.asString(context),
                        large = sectionIndex > 0
                    )
                }
                items(items.size) { index ->
                    val setting = items[index]

                    // A divider follows every row except the last row of a section that is not the
                    // final one. For example, with two sections of three rows, rows 0 and 1 of
                    // section 0 get dividers and row 2 does not, while all three rows of section 1
                    // get one.
                    val shouldAddSpacerAfterThisItem = index < items.size - 1 || sectionIndex == state.items.size - 1
                    when(setting.type) {
                        SettingValueType.TOGGLE -> ToggleSettingRow(
                            title = setting.title.asString(context),
                            isSelected = setting.isSelected,
                            onCheckedChanged = { viewModel.onEvent(SteamSettingsEvent.OnSettingToggled(setting, it)) },
                            divider = shouldAddSpacerAfterThisItem,
                            fullWidthDivider = index == items.size - 1,
                        )
                        else -> {}
                    }
                }
            }
        }
    }
}
