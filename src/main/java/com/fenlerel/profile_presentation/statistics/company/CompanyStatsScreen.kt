/*
 * Draws a company statistics screen from the view model's state. A lazy column renders one
 * CompanyStatsRow per state item under a faded edge. A header shows the resolved title, and a
 * loading screen covers everything while loading. The state is read on each composition, so a new
 * state redraws the screen.
 */
package com.fenlerel.profile_presentation.statistics.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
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
fun CompanyStatsScreen(
    viewModel: CompanyStatsViewModel,
    paddingValues:PaddingValues
) {
    val state = viewModel.state
    val colors = LocalAreaXColors.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // Box stacks its children in declaration order, so the header and loading screen declared
    // after the list are drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.primaryBackgroundColor),
            contentAlignment = Alignment.TopStart
    ) {

        // The top content padding adds the header height and its bottom spacing to the outer top
        // padding, so the first row starts below the overlaid header but can still scroll under
        // it. The bottom padding gets an extra 10 dp.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(
                    brush = Brush.listGradient(
                        spacing = spacing,
                        paddingValues = paddingValues,
                        dimens = dimens,
                        false,
                        config = LocalConfiguration.current
                    )
                ),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding() + dimens.listHeaderHeight + spacing.listHeaderBottomSpacing,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            )
        ) {

            // Rows are read by index from state.items. An empty list gives no rows and leaves only
            // the header visible.
            items(state.items.size) { index ->
                state.items[index].apply {
                    CompanyStatsRow(
                        name = name,
                        position = position,
                        value = value,
                        showProgress = showProgress,
                        positionResId = positionResId
                    )
                }
            }
        }

        SimpleHeader(
            title = state.title.asString(context),
            topPadding = paddingValues.calculateTopPadding()
        )

        // This is declared last so that, while isLoading is true, the loading screen covers both
        // the list and the header.
        if (state.isLoading) {
            LoadingScreen()
        }
    }
}
