/*
 * Builds the PlayStation Network profile screen entirely from `viewModel.state` and sends user
 * actions back through `viewModel.onEvent`. For a logged-in user it shows a scrolling column with
 * identity, counts, trophy totals, level and division progress, and optional rarity, duration and
 * session sections, with a loading overlay on top. A logged-out user sees a status prompt instead.
 * A list header is always emitted after the content. When any of three sheet flags is set, a modal
 * bottom sheet opens and picks one of three pickers. Navigation events from the view model's
 * `uiEvent` stream are passed to the caller.
 */
package com.fenlerel.playstation_network_presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.fenlerel.areax_user_domain.model.list.UserPsnListType
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.chart.ChartKeyItem
import com.fenlerel.core_ui.components.chart.DateLineGraph
import com.fenlerel.core_ui.components.chart.HorizontalBarChart
import com.fenlerel.core_ui.components.chart.StatisticColumn
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.components.PSNLoggedInStatus
import com.fenlerel.playstation_network_presentation.modal.PSNTrophyDivisionSelectScreen
import com.fenlerel.playstation_network_presentation.modal.PSNTrophyTypeSelectScreen
import com.fenlerel.playstation_network_presentation.profile.components.PSNProfileDataItem
import com.fenlerel.playstation_network_presentation.profile.components.PSNProfileLevelProgress
import com.fenlerel.playstation_network_presentation.profile.components.PSNProfileSectionHeader
import com.fenlerel.playstation_network_presentation.profile.components.PSNProfileTrophyBreakdownValues
import com.fenlerel.playstation_network_presentation.profile.components.PSNProfileTrophyDivisionLevelProgress
import com.fenlerel.playstation_network_presentation.profile.components.PSNProfileTrophyDivisionProgress
import com.fenlerel.playstation_network_presentation.profile.components.PSNProfileTrophyTotals
import com.fenlerel.playstation_network_presentation.profile.components.PSNUsername
import com.fenlerel.sort_filter_presentation.sort_filter.SortFilterScreen
import com.fenlerel.sort_filter_presentation.sort_filter.sortFilterViewModel

/**
 * `onNavigate` receives only `Navigate` events from the view model. `onShowProWalkthrough` is used
 * only by the sort/filter sheet. `onCustomiseList` is called with the profile list id when the
 * header's customize action is tapped.
 */
@Composable
fun PSNProfileScreen(
    viewModel: PSNProfileViewModel,
    paddingValues: PaddingValues,
    onNavigate: (event: UIEvent.Navigate) -> Unit,
    onShowProWalkthrough: () -> Unit,
    onCustomiseList: (listId: String) -> Unit
) {
    // The constant key starts the collection once, when the screen enters composition, and cancels
    // it when the screen leaves. Recomposition does not restart it. Event types other than
    // `Navigate` are consumed and dropped.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> {
                    onNavigate(event)
                }
                else -> Unit
            }
        }
    }

    // These composition locals supply the spacing, dimensions and colours used for padding, corner
    // radii and chart backgrounds below.
    val spacing = localSpacing.current
    val dimens = localDimens.current
    // `context` resolves `asString` texts for the duration and session sections. It also supplies
    // the activity needed by the sort/filter view model.
    val context = LocalContext.current
    val colors = localAreaXColors.current

    val state = viewModel.state

    // `skipPartiallyExpanded` set to true makes the sheet open straight to full height with no
    // half-open stop. Creating the state here keeps it across recompositions, whether the sheet is
    // shown or not.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Login status picks the whole body. Either the profile content plus loader, or the login
    // prompt. The header and sheet below are drawn in both cases.
    if(state.isLoggedIn) {
        // Content is hidden only while a load is running with no games counted yet. For example,
        // `isLoading` true with `totalGames` 0 shows only the loader. `isLoading` true with
        // `totalGames` 12 shows the old content under the loader. `isLoading` false with 0 games
        // still shows the content, with zero values.
        if(!(state.isLoading && state.totalGames <= 0)) {
            // This gradient feeds the `fadingEdge` modifier on the column. It is built from the
            // same padding and dimensions that position the content.
            val brush = Brush.listGradient(
                spacing = spacing,
                paddingValues = paddingValues,
                dimens = dimens,
                false,
                LocalConfiguration.current,
                false
            )

            // Scrolling is applied before padding, so the padding scrolls with the content. The
            // top padding is the inset plus `listHeaderHeight` plus 10dp, so the first item starts
            // below the header drawn later. Items are spaced 5dp apart.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(brush = brush)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + 10.dp,
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                PSNUsername(
                    modifier = Modifier.padding(
                        start = spacing.listSidePadding,
                        end = spacing.listSidePadding
                    ),
                    name = state.username,
                    avatarUrl = state.avatarUrl
                )

                // This row has start padding only, so its items sit left-aligned from the list
                // margin.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacing.listSidePadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    PSNProfileDataItem(
                        icon = com.fenlerel.psn_domain.R.drawable.ic_psn_game_color,
                        value = state.totalGames.toString()
                    )

                    // The friends count is left out entirely when it is zero or negative. The
                    // games count is always shown, even at zero.
                    if(state.totalFriends > 0) {
                        PSNProfileDataItem(
                            icon = com.fenlerel.psn_domain.R.drawable.ic_psn_friends_color,
                            value = state.totalFriends.toString()
                        )
                    }
                }

                PSNProfileTrophyTotals(
                    modifier = Modifier.padding(
                        start = spacing.listSidePadding,
                        end = spacing.listSidePadding
                    ),
                    platinum = state.totals.platinum,
                    gold = state.totals.gold,
                    silver = state.totals.silver,
                    bronze = state.totals.bronze
                )

                // The filter action on this header asks the view model for trophy-division
                // filtering. Whether a sheet opens depends on the state flags checked further
                // down.
                PSNProfileSectionHeader(
                    title = stringResource(id = R.string.level),
                    onFilter = {
                        viewModel.onEvent(PSNProfileEvent.OnFilterTrophyDivision)
                    }
                )

                // The left side shows the current division with the user's current level. The
                // right side shows the next division with its base level, so `divisionProgress` is
                // drawn between those two points.
                PSNProfileTrophyDivisionProgress(
                    modifier = Modifier.padding(
                        start = spacing.listSidePadding,
                        end = spacing.listSidePadding
                    ),
                    leftIcon = state.currentDivision.icon,
                    leftTitle = stringResource(state.currentDivision.title),
                    leftLevel = state.currentLevel,
                    rightIcon = state.nextDivision.icon,
                    rightTitle = stringResource(state.nextDivision.title),
                    rightLevel = state.nextDivision.levelBase,
                    progress = state.divisionProgress
                )

                PSNProfileTrophyDivisionLevelProgress(
                    modifier = Modifier.padding(
                        start = spacing.listSidePadding,
                        end = spacing.listSidePadding
                    ),
                    level = state.currentLevel,
                    nextLevel = state.nextLevel,
                    progress = state.levelProgress
                )

                // There are two progress rows with the same layout. This one lists the trophies
                // still needed for the next numeric level and is labelled with that number. The
                // next one covers the next division and is labelled with the division's title.
                PSNProfileLevelProgress(
                    modifier = Modifier.padding(
                        start = spacing.listSidePadding,
                        end = spacing.listSidePadding
                    ),
                    level = state.nextLevel.toString(),
                    platinum = state.trophiesToNextLevel.platinum,
                    gold = state.trophiesToNextLevel.gold,
                    silver = state.trophiesToNextLevel.silver,
                    bronze = state.trophiesToNextLevel.bronze
                )

                PSNProfileLevelProgress(
                    modifier = Modifier.padding(
                        start = spacing.listSidePadding,
                        end = spacing.listSidePadding
                    ),
                    level = stringResource(state.nextDivision.title),
                    platinum = state.trophiesToNextDivision.platinum,
                    gold = state.trophiesToNextDivision.gold,
                    silver = state.trophiesToNextDivision.silver,
                    bronze = state.trophiesToNextDivision.bronze
                )

                Spacer(modifier = Modifier.height(20.dp))

                PSNProfileSectionHeader(
                    title = stringResource(id = R.string.trophies)
                )

                // The trophy chart gets no key list, unlike the rarity chart, and uses the themed
                // corner radius. Clipping comes before the background, so the background takes the
                // rounded shape.
                HorizontalBarChart(
                    modifier = Modifier
                        .padding(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding
                        )
                        .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
                        .background(colors.displayViewBackgroundColor),
                    items = state.trophyChartItems
                )

                PSNProfileTrophyBreakdownValues(
                    modifier = Modifier.padding(
                        start = spacing.listSidePadding,
                        end = spacing.listSidePadding
                    ),
                    total = state.totalTrophies,
                    earned = state.totalTrophiesEarned
                )

                // The whole rarity section, including its spacer and header, is omitted when there
                // are no rarity chart items.
                if (state.rarityChartItems.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(20.dp))

                    PSNProfileSectionHeader(
                        title = stringResource(id = R.string.trophy_rarity),
                        onFilter = {
                            viewModel.onEvent(PSNProfileEvent.OnFilterTrophyRarity)
                        }
                    )

                    HorizontalBarChart(
                        modifier = Modifier
                            .padding(
                                start = spacing.listSidePadding,
                                end = spacing.listSidePadding
                            )
                            .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
                            .background(colors.displayViewBackgroundColor),
                        items = state.rarityChartItems,
                        key = state.rarityChartKey.map {
                            // Each key pair holds two numeric resource ids. The first becomes the
                            // icon drawable id; the second is resolved as a string resource for
                            // the title.
                            ChartKeyItem(
                                icon = it.first.toInt(),
                                title = stringResource(it.second.toInt())
                            )
                        }
                    )
                }

                // The duration section appears only when there are data points. Its title and
                // subtitle come from state text values resolved with the context, not fixed string
                // resources.
                if (state.trophiesPerDuration.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(20.dp))

                    PSNProfileSectionHeader(
                        title = state.trophiesPerDurationTitle.asString(context),
                        subtitle = state.trophiesPerDurationSubtitle.asString(context),
                        onFilter = {
                            viewModel.onEvent(PSNProfileEvent.OnSortTrophyDurations)
                        }
                    )

                    // This graph uses a fixed 8dp corner instead of `psnProfileItemCornerRadius`.
                    // It formats its axis dates with the pattern carried in state.
                    DateLineGraph(
                        modifier = Modifier
                            .padding(
                                start = spacing.listSidePadding,
                                end = spacing.listSidePadding
                            )
                            .clip(RoundedCornerShape(8.dp))
                            .background(colors.displayViewBackgroundColor),
                        values = state.trophiesPerDuration,
                        dateFormat = state.trophiesPerDurationDateFormat
                    )
                }

                // The session statistics section is omitted when `stats` is empty.
                if(state.stats.isNotEmpty()) {
                    Spacer(Modifier.height(20.dp))

                    PSNProfileSectionHeader(
                        title = stringResource(id = R.string.sessions)
                    )

                    // The side padding is content padding, not a modifier. The first and last
                    // cards are therefore inset at rest, but scrolled cards can reach the screen
                    // edges.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(
                            start = spacing.listSidePadding,
                            end = spacing.listSidePadding
                        ),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Items are created by index over `stats.size`, with no stable keys, and
                        // each entry is read by position.
                        items(state.stats.size) { index ->
                            val stat = state.stats[index]
                            StatisticColumn(
                                title = stat.title.asString(context),
                                value = stat.value.asString(context),
                                icon = stat.icon
                            )
                        }
                    }
                }
            }
        }

        // The loader is emitted after the column, so it covers any content still shown during a
        // reload.
        if(state.isLoading)
            LoadingScreen()
    } else {
        // The logged-out prompt shows the status type and the app account name. Tapping it sends
        // the login event.
        PSNLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.areaxUsername,
            onClick = {
                viewModel.onEvent(PSNProfileEvent.OnLogin)
            }
        )
    }

    // The header is emitted in every branch, after the body. Its height is part of the column's
    // top padding above. `remember` keyed on `onCustomiseList` keeps one click handler until the
    // caller passes a different callback. Only the CUSTOMIZE action does anything.
    ListHeader(
        title = stringResource(R.string.profile),
        iconResId = com.fenlerel.psn_domain.R.drawable.ic_psn_stats,
        subtitle = "",
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = remember(onCustomiseList) { { action ->
            when(action) {
                ListActionType.CUSTOMIZE -> onCustomiseList(UserPsnListType.PROFILE.listId)
                else -> Unit
            }
        }}
    )

    // Any one of three flags opens the sheet. The sort/filter view model is obtained whenever the
    // sheet is open, even for the two picker screens. It requires a `ViewModelStoreOwner` in
    // composition and a context that resolves to an activity; otherwise the `!!` throws.
    if(state.showTrophyDivisionSelect || state.showTrophyRarityTrophyTypeSelect || state.showTrophyDurationFilter) {
        val sortFilterModel = sortFilterViewModel(
            content = viewModel.trophyDurationSortFilterContent(),
            storeOwner = LocalViewModelStoreOwner.current!!,
            activity = context.getActivity()!!
        )

        // Dismissing the sheet sends `OnDismissSortFilter` in both branches. The empty drag handle
        // and zero window insets let the hosted screen handle its own padding through
        // `paddingValues`.
        ModalBottomSheet(
            onDismissRequest = {
                if(state.showTrophyDurationFilter) {
                    viewModel.onEvent(PSNProfileEvent.OnDismissSortFilter)
                } else {
                    viewModel.onEvent(PSNProfileEvent.OnDismissSortFilter)
                }
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // Flags are checked in a fixed order: duration filter first, then division select,
            // then trophy type. If both the duration and division flags are set, only the
            // sort/filter screen is shown. The final `else` also covers the rarity trophy-type
            // flag.
            if(state.showTrophyDurationFilter) {
                SortFilterScreen(
                    viewModel = sortFilterModel,
                    paddingValues = paddingValues,
                    onResult = { result ->
                        viewModel.onEvent(PSNProfileEvent.OnTrophyDurationSortFilterResult(result))
                    },
                    onShowProWalkthrough = onShowProWalkthrough
                )
            } else if(state.showTrophyDivisionSelect) {
                // The picker marks `nextDivision` as the current selection, and `requiresPro` is
                // true when the user lacks Pro. The chosen division goes back as
                // `OnTrophyDivisionSelected`.
                PSNTrophyDivisionSelectScreen(
                    divisions = state.trophyDivisions,
                    selectedDivision = state.nextDivision,
                    paddingValues = paddingValues,
                    requiresPro = !state.userHasPro,
                    onDivisionSelected = { event ->
                        viewModel.onEvent(
                            PSNProfileEvent.OnTrophyDivisionSelected(event)
                        )
                    })
            } else {
                // The trophy-type picker starts from the rarity type in state. It also receives
                // the Pro requirement, and sends the chosen type back as
                // `OnRarityTrophyTypeSelected`.
                PSNTrophyTypeSelectScreen(
                    selectedTrophyType = state.selectedRarityTrophyType,
                    paddingValues = paddingValues,
                    requiresPro = !state.userHasPro,
                    onTypeSelected = { type ->
                        viewModel.onEvent(PSNProfileEvent.OnRarityTrophyTypeSelected(type))
                    }
                )
            }
        }
    }
}
