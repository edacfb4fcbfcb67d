/*
 * Shows a full-screen, scrollable list of franchise statistics rows built from the view model's
 * state, with a title header and, while loading, a loading screen. Children of the Box are drawn
 * in order, so the header sits over the list and the loading screen over both. The list's top
 * padding reserves room for the header so that the first row starts below it.
 */
package com.fenlerel.profile_presentation.statistics.franchise_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.SimpleHeader
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun FranchiseListStatsScreen(
    viewModel: FranchiseListStatsViewModel,
    paddingValues: PaddingValues
) {
    // Each row below reads its fields from this same state by index.
    val state = viewModel.state

    val colors = LocalAreaXColors.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.primaryBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The fade is built from the same insets, spacing and header dimensions used for the
        // content padding, with includeSearch false because this screen shows no search field.
        val brush = Brush.listGradient(
            spacing = spacing,
            paddingValues = paddingValues,
            dimens = dimens,
            includeSearch = false,
            config = LocalConfiguration.current
        )
        // Remembered so the scroll position survives recomposition.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush),
            state = listState,
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + spacing.listHeaderBottomSpacing,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            )
        ) {
            // An empty list renders no rows. Without keys, rows are matched by position.
            items(count = state.items.count()) {
                FranchiseListStatsRow(
                    name = state.items[it].name,
                    position = state.items[it].position,
                    value = state.items[it].value,
                    positionResId = state.items[it].positionResId,
                    showProgress = state.items[it].showProgress,
                    imageUrl = state.items[it].imageUrl
                )
            }
        }

        // Header
        SimpleHeader(
            title = state.title.asString(context),
            topPadding = paddingValues.calculateTopPadding()
        )

        // Loading
        if (state.isLoading) {
            // Shown only while state.isLoading is true.
            LoadingScreen()
        }
    }
}
