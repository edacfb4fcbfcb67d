/*
 * Builds a settings screen for how platinum trophies are displayed, with a live preview above a
 * scrolling form and a save button. Preview and form both read from the view model's state, and
 * every control reports changes back only through viewModel.onEvent, so the state is the single
 * source for what the preview shows. The preview is a staggered grid when more than one column is
 * selected and a plain list otherwise. A one-time collector of uiEvent closes the screen on
 * Success or NavigateUp, while a loading indicator and an error alert are drawn outside the main
 * Column based on state flags.
 */
package com.fenlerel.playstation_network_presentation.platinum.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryCheckBoxes
import com.fenlerel.core_ui.components.forms.FormEntrySlider
import com.fenlerel.core_ui.components.forms.FormEntrySwitch
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.platinum.components.PSNPlatinumItemColumn
import com.fenlerel.playstation_network_presentation.platinum.components.PSNPlatinumItemRow

/**
 * Takes the screen insets as paddingValues and a navigateUp callback; the view model defaults to a
 * Hilt-provided instance, so callers normally pass only the other two arguments.
 */
@Composable
fun PSNEditPlatinumsScreen(
    viewModel: PSNEditPlatinumsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    navigateUp: () -> Unit
) {
    val colors = LocalAreaXColors.current
    // The context is needed because labels, dates and rarities are text values resolved with
    // asString(context) rather than plain strings.
    val context = LocalContext.current
    val state = viewModel.state

    // Keyed on the constant true, so collection starts once when the screen enters composition and
    // is cancelled when it leaves; both a successful save and an explicit NavigateUp lead to
    // navigateUp, and any other event is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success,
                UIEvent.NavigateUp -> navigateUp()
                else -> Unit
            }
        }
    }

    // Only the top and bottom insets are applied here, with horizontal spacing set per child; the
    // form Column below takes weight(1f, true), so it fills whatever height the title and
    // fixed-height preview leave and keeps the save button at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        //region Title
        Text(
            text = stringResource(id = R.string.edit_platinums),
            modifier = Modifier.padding(start = 15.dp, end = 15.dp),
            color = colors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium
        )
        //endregion

        //region Preview
        if(state.numberOfColumns > 1) LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(state.numberOfColumns),
            state = rememberLazyStaggeredGridState(),
            modifier = Modifier
                .fillMaxWidth()
                .height(state.previewHeight.dp),
            verticalItemSpacing = (state.verticalPadding * viewModel.maxPadding).dp,
            horizontalArrangement = Arrangement.spacedBy(
                space = (state.horizontalPadding * viewModel.maxPadding).dp,
            ),
            userScrollEnabled = false,
        ) {
            // When staggeredPadding is above zero, one leading item is emitted per column before
            // the real items; only odd indices hold a Spacer, so with 4 columns indices 1 and 3
            // get a spacer of staggeredPadding times maxStaggeredPadding dp and indices 0 and 2
            // stay empty, making those leading items differ in height.
            if(state.staggeredPadding > 0) items(state.numberOfColumns) {
                // (it + 2) % 2 gives the same result as it % 2 for these non-negative indices, so
                // the Spacer appears for indices 1, 3 and so on.
                if((it + 2) % 2 != 0) Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((state.staggeredPadding * viewModel.maxStaggeredPadding).dp)
                )
            }

            // Each field is shown only if a showHideItems entry of the matching type exists and is
            // selected; a missing or unselected entry yields null, or false for showPlatinum.
            // Inside firstOrNull the name item is the show/hide entry, while inside let it again
            // refers to the platinum item from state.items.
            items(state.items.size) { index ->
                val item = state.items[index]
                // In grid mode selectedLayoutType is passed as prominentIcon, and spacing comes
                // from verticalItemSpacing and the horizontal spacedBy; for example, a
                // horizontalPadding of 0.5 with maxPadding 20 gives 10.dp between columns.
                PSNPlatinumItemColumn(
                    prominentIcon = state.selectedLayoutType,
                    showBackground = state.showBackground,
                    iconUrl = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.TROPHY_ICON }
                        ?.let { if(it.selected) item.trophyIconUrl else null },
                    logoUrl = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.LOGO }
                        ?.let { if(it.selected) item.logoUrl else null },
                    showPlatinum = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.PLATINUM }?.selected == true,
                    name = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.NAME }
                        ?.let { if(it.selected) item.name else null },
                    date = state.showHideItems.firstOrNull { item ->
                        item.type == PSNEditPlatinumShowHideType.EARNED_DATE
                    }?.let {
                        // The earned date and the rarity are turned into strings only when their
                        // entry is selected, so hidden fields are never resolved.
                        if(it.selected) item.earnedDate.asString(context) else null
                    },
                    rarity = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.RARITY }
                        ?.let { if(it.selected) item.rarity.asString(context) else null },
                    numberOfColumns = state.numberOfColumns,
                    isLogoSquare = item.isLogoSquare
                )
            }
        } else LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(state.previewHeight.dp),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(
                start = (state.horizontalPadding * viewModel.maxPadding).dp,
                end = (state.horizontalPadding * viewModel.maxPadding).dp
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = (state.verticalPadding * viewModel.maxPadding).dp,
            ),
            userScrollEnabled = false
        ) {
            // In list mode horizontalPadding becomes start and end content padding instead of a
            // gap between columns, and staggeredPadding is not used at all; scrolling is disabled
            // and the height is fixed at previewHeight, so items past that height cannot be
            // scrolled into view.
            items(state.items.size) { index ->
                val item = state.items[index]
                // Uses the same show/hide lookup as the grid branch, but passes selectedLayoutType
                // as layoutType to the row component.
                PSNPlatinumItemRow(
                    layoutType = state.selectedLayoutType,
                    showBackground = state.showBackground,
                    iconUrl = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.TROPHY_ICON }
                        ?.let { if(it.selected) item.trophyIconUrl else null },
                    logoUrl = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.LOGO }
                        ?.let { if(it.selected) item.logoUrl else null },
                    showPlatinum = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.PLATINUM }?.selected == true,
                    name = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.NAME }
                        ?.let { if(it.selected) item.name else null },
                    date = state.showHideItems.firstOrNull { item ->
                        item.type == PSNEditPlatinumShowHideType.EARNED_DATE
                    }?.let {
                        if(it.selected) item.earnedDate.asString(context) else null
                    },
                    rarity = state.showHideItems.firstOrNull { item -> item.type == PSNEditPlatinumShowHideType.RARITY }
                        ?.let { if(it.selected) item.rarity.asString(context) else null },
                    numberOfColumns = state.numberOfColumns,
                    isLogoSquare = item.isLogoSquare,
                )
            }
        }
        //endregion

        //region Form
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .verticalScroll(rememberScrollState())
                .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp)
        ) {
            // Each layout type becomes a pair of its localized title and whether it equals
            // selectedLayoutType; the first value the callback receives is forwarded as the chosen
            // prominent icon.
            FormEntryCheckBoxes(
                title = stringResource(id = R.string.prominent_icon),
                items = state.layoutTypes.map {
                    stringResource(id = it.title) to (it == state.selectedLayoutType)
                },
                onItemSelected = { viewModel.onEvent(PSNEditPlatinumsEvent.OnProminentIconSelected(it.first)) }
            )

            Spacer(modifier = Modifier.height(20.dp))

            FormEntrySwitch(
                title = stringResource(id = R.string.show_background),
                isSelected = state.showBackground,
                onSelectedChanged = { viewModel.onEvent(PSNEditPlatinumsEvent.OnShowBackground(showBackground = it)) }
            )

            Spacer(modifier = Modifier.height(20.dp))

            FormEntryCheckBoxes(
                title = stringResource(id = R.string.show_hide),
                items = state.showHideItems.map { it.title.asString(context) to it.selected },
                onItemSelected = { viewModel.onEvent(PSNEditPlatinumsEvent.OnShowHide(it.first, it.second)) }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The callback's first value is treated as a position, and adding 1 turns it into a
            // column count: the first entry, List, gives 1 and the entry "4" gives 4. A count of 1
            // switches the preview to the LazyColumn branch.
            FormEntryCheckBoxes(
                title = stringResource(id = R.string.number_of_columns),
                items = listOf(
                    stringResource(id = R.string.list) to (state.numberOfColumns == 1),
                    "2" to (state.numberOfColumns == 2),
                    "3" to (state.numberOfColumns == 3),
                    "4" to (state.numberOfColumns == 4),
                ),
                onItemSelected = { viewModel.onEvent(PSNEditPlatinumsEvent.OnNumberOfColumnsSelected(it.first + 1)) }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The stored value is scaled by viewModel.maxPadding only at draw time, and it sets
            // column gaps in grid mode but side padding in list mode.
            FormEntrySlider(
                title = stringResource(R.string.horizontal_padding),
                value = state.horizontalPadding,
                onValueChanged = { viewModel.onEvent(PSNEditPlatinumsEvent.OnHorizontalPaddingValueChanged(it)) },
                onValueIncremented = { viewModel.onEvent(PSNEditPlatinumsEvent.OnHorizontalPaddingIncremented) },
                onValueDecremented = { viewModel.onEvent(PSNEditPlatinumsEvent.OnHorizontalPaddingDecremented) }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Scaled by maxPadding as well; it sets the gap between rows in both preview modes.
            FormEntrySlider(
                title = stringResource(R.string.vertical_padding),
                value = state.verticalPadding,
                onValueChanged = { viewModel.onEvent(PSNEditPlatinumsEvent.OnVerticalPaddingValueChanged(it)) },
                onValueIncremented = { viewModel.onEvent(PSNEditPlatinumsEvent.OnVerticalPaddingIncremented) },
                onValueDecremented = { viewModel.onEvent(PSNEditPlatinumsEvent.OnVerticalPaddingDecremented) }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Scaled by maxStaggeredPadding and visible only in grid mode, because the list
            // preview never reads staggeredPadding.
            FormEntrySlider(
                title = stringResource(R.string.staggered_padding),
                value = state.staggeredPadding,
                onValueChanged = { viewModel.onEvent(PSNEditPlatinumsEvent.OnStaggeredPaddingValueChanged(it)) },
                onValueIncremented = { viewModel.onEvent(PSNEditPlatinumsEvent.OnStaggeredPaddingIncremented) },
                onValueDecremented = { viewModel.onEvent(PSNEditPlatinumsEvent.OnStaggeredPaddingDecremented) }
            )

        }
        //endregion

        FormButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp),
            text = stringResource(com.fenlerel.playstation_network_domain.R.string.save),
            onClick = { viewModel.onEvent(PSNEditPlatinumsEvent.OnSaveConfig) }
        )
    }

    // Emitted after the main Column rather than inside it, so the loading screen is placed
    // alongside the form instead of in its layout flow.
    if(state.isLoading) LoadingScreen()

    // The alert is shown only while errorAlert is non-null, and dismissing it sends OnDismissAlert
    // to the view model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(PSNEditPlatinumsEvent.OnDismissAlert)  }
        )
    }
}
