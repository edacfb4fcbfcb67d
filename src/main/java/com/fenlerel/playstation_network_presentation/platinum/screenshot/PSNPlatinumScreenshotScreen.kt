/*
 * Shows a user's platinum trophies in a grid or column, waits two seconds, captures that layout as
 * a bitmap and passes it to the view model to save. The screen listens to the view model's events,
 * and a Success event shows a snackbar and then calls onSuccess. A failed capture or save does the
 * same with an error message. State fields choose the column count, spacing, the header cells and
 * which item details are drawn.
 */
package com.fenlerel.playstation_network_presentation.platinum.screenshot

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.platinum.components.PSNPlatinumItemColumn
import com.fenlerel.playstation_network_presentation.platinum.components.PSNPlatinumItemRow
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumTotalColumn
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumTotalLeft
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumTotalRight
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PSNPlatinumScreenshotScreen(
    viewModel: PSNPlatinumScreenshotViewModel = hiltViewModel(),
    onSuccess: () -> Unit,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState
) {
    val state = viewModel.getState()
    
    val captureController = rememberCaptureController()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // The key true never changes, so this collector starts once when the screen enters composition
    // and is not restarted on recomposition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when(it) {
                is UIEvent.Success -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so
                    // onSuccess runs only after the message has been shown.
                    snackbarHostState.showSnackbar(
                        message = "Saved to the \"Platinum Trophies folder\" in your photos.",
                        duration = SnackbarDuration.Short
                    )

                    onSuccess()
                }
                else -> {}
            }
        }
    }

    LaunchedEffect(true) {
        // Capture waits a fixed two seconds, so only what has rendered by then is in the bitmap.
        delay(2000)
        scope.launch {
            try {
                // captureAsync returns a Deferred, and await suspends until the capturable node
                // has drawn the bitmap or thrown, which the catch below handles.
                val bitmap = captureController.captureAsync().await()

                viewModel.saveImage(bitmap, context)
            } catch (e: Exception) {
                // Any failure in capture or saving is logged and shown to the user, then the
                // screen leaves. There is no retry.
                Log.d("Screenshot", e.message.toString())
                snackbarHostState.showSnackbar(
                    message = "Could not save the image.",
                    duration = SnackbarDuration.Short
                )
                onSuccess()
            }
        }
    }

    // requiredHeight forces boxHeight on the box even if the parent is shorter, so the layout can
    // be taller than the screen and still be captured whole.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .requiredHeight(state.boxHeight.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if(state.numberOfColumns > 1) {
            // Only the grid carries the capturable modifier in this branch, so the capture
            // includes the content padding but not the outer box.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Fixed(state.numberOfColumns),
                modifier = Modifier.capturable(captureController),
                state = rememberLazyStaggeredGridState(),
                contentPadding = PaddingValues(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
                verticalItemSpacing = state.verticalPadding.dp,
                horizontalArrangement = Arrangement.spacedBy(state.horizontalPadding.dp)
            ) {
                // Header cells: the platinum total plus spacers that offset the staggered columns
                items(if(state.numberOfColumns == 3) state.numberOfColumns else state.numberOfColumns * 2) { index ->
                    if(state.numberOfColumns == 3) {
                        when(index) {
                            // With three columns, header index 1 is the middle cell, so the total
                            // is centred above the middle column.
                            1 -> PSNPlatinumTotalColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(70.dp),
                                total = state.items.size
                            )
                            // Side spacers are shorter by staggeredPadding and clamped at zero.
                            // For example, a staggeredPadding of 20 gives 50dp spacers, so the
                            // side columns' items start 20dp above the middle column's. A padding
                            // of 90 would give 0dp.
                            0, 2 -> Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(
                                        maxOf(0.dp, 70.dp - state.staggeredPadding.dp)
                                    )
                            )
                            else -> {}
                        }
                    } else {
                        // With two or four columns there are twice as many header cells as
                        // columns. The left total goes in column 0 for two columns and in column 1
                        // for four, which keeps the two halves centred.
                        if((state.numberOfColumns == 2 && index == 0) || (state.numberOfColumns == 4 && index == 1)) {
                            PSNPlatinumTotalLeft(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp),
                            )
                        } else if((state.numberOfColumns == 2 && index == 1) || (state.numberOfColumns == 4 && index == 2)) {
                            PSNPlatinumTotalRight(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp),
                                total = state.items.size
                            )
                        } else if(index > state.numberOfColumns - 1) {
                            // Cells past the first row form a second header row. Even indexes get
                            // no height and odd ones get staggeredPadding. For two columns, index
                            // 2 is 0dp and index 3 is staggeredPadding, so the two columns are
                            // offset by staggeredPadding.
                            if(index % 2 == 0) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(0.dp)
                                )
                            } else {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(state.staggeredPadding.dp)
                                )
                            }
                        } else {
                            // These are the unused first-row cells in the four-column layout,
                            // indexes 0 and 3. They are 60dp, the same height as the total cells,
                            // so all columns start the second header row level.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(60.dp)
                            )
                        }
                    }
                }
                // Items come after all header cells, so each column's offset from the header
                // carries down through its items.
                items(state.items.size) { index ->
                    val item = state.items[index]
                    // Each detail toggled off in state is passed as null, and the item composable
                    // receives nothing to draw for that field.
                    PSNPlatinumItemColumn(
                        prominentIcon = state.layoutType,
                        showBackground = state.showBackground,
                        iconUrl = if(state.showTrophyIcon) item.trophyIconUrl else null,
                        showPlatinum = state.showPlatinum,
                        logoUrl = if(state.showLogo) item.logoUrl else null,
                        name = if(state.showName) item.name else null,
                        date = if(state.showEarnedDate) item.earnedDate.asString(context) else null,
                        rarity = if(state.showRarity) item.rarity.asString(context) else null,
                        numberOfColumns = state.numberOfColumns,
                        isLogoSquare = item.isLogoSquare
                    )
                }
            }
        } else {
            // A single column uses a plain Column, so every item is composed at once. The
            // capturable modifier comes before padding, so the side and top/bottom padding is
            // inside the captured image.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .capturable(captureController)
                    .padding(
                        start = state.horizontalPadding.dp,
                        top = paddingValues.calculateTopPadding(),
                        end = state.horizontalPadding.dp,
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                verticalArrangement = Arrangement.spacedBy(state.verticalPadding.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The single-column layout always puts the total first, at the same 70dp height
                // the three-column header uses.
                PSNPlatinumTotalColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp),
                    total = state.items.size
                )
                state.items.forEach { item ->
                    PSNPlatinumItemRow(
                        layoutType = state.layoutType,
                        showBackground = state.showBackground,
                        iconUrl = if(state.showTrophyIcon) item.trophyIconUrl else null,
                        showPlatinum = state.showPlatinum,
                        logoUrl = if(state.showLogo) item.logoUrl else null,
                        name = if(state.showName) item.name else null,
                        date = if(state.showEarnedDate) item.earnedDate.asString(context) else null,
                        rarity = if(state.showRarity) item.rarity.asString(context) else null,
                        numberOfColumns = state.numberOfColumns,
                        isLogoSquare = item.isLogoSquare
                    )
                }
            }
        }
    }

    // This full-size box with the theme background is emitted after the capture layout. If the
    // parent stacks its children, it is drawn over that layout.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(LocalAreaXColors.current.primaryBackgroundColor)
    )
    // The loading screen is emitted last, so it appears above the background box while
    // state.isLoading is true.
    if(state.isLoading) {
        LoadingScreen()
    }
}
