/*
 * Lays out award tiles under a header row in a staggered grid, captures that grid as a bitmap
 * after a fixed delay and passes it to the view model's saveImage. The column count, forced box
 * height, header layout, total and award list all come from viewModel.state. One effect reacts to
 * a UIEvent.Success from the view model with a snackbar and then onSuccess. A second effect waits,
 * captures and saves, and on any exception shows its own snackbar and also calls onSuccess. A
 * background box and, while loading, a LoadingScreen are emitted after the grid.
 */
package com.fenlerel.xbox_network_presentation.award.share

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardColumn
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardCountColumn
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardCountTotalLeft
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardCountTotalRight
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun XBNAwardsShareScreen(
    viewModel: XBNAwardsShareViewModel = hiltViewModel(),
    onSuccess: () -> Unit,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState
) {
    val uiState = viewModel.state
    val context = LocalContext.current
    val captureController = rememberCaptureController()
    val scope: CoroutineScope = rememberCoroutineScope()

    // The constant key makes this effect start once when the screen enters composition. It keeps
    // collecting until the screen leaves. showSnackbar suspends until the snackbar is dismissed or
    // times out, so onSuccess runs only after the message has been shown.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            if (it is UIEvent.Success) {
                snackbarHostState.showSnackbar(
                    message = "Saved to the \"Xbox Awards folder\" in your photos.",
                    duration = SnackbarDuration.Short
                )

                onSuccess()
            }
        }
    }

    // On a capture or save failure the error is logged, a short message is shown and onSuccess is
    // called so the screen does not stay open.
    LaunchedEffect(true) {
        // Wait two seconds for all composables to load.
        delay(2000)
        // The capture runs in the remembered scope rather than in the effect's own coroutine; both
        // are cancelled when the screen leaves composition.
        scope.launch {
            try {
                // captureAsync returns a Deferred. Any failure surfaces from await and falls into
                // the catch below.
                val bitmap = captureController.captureAsync().await()
                // On this path onSuccess is not called here; the uiEvent collector above is the
                // one that reacts to UIEvent.Success.
                viewModel.saveImage(bitmap, context)
            } catch (e: Exception) {
                // A null message is logged as the text "null".
                Log.d("Screenshot", e.message.toString())
                snackbarHostState.showSnackbar(
                    message = "Could not save the image.",
                    duration = SnackbarDuration.Short
                )
                onSuccess()
            }
        }
    }

    // requiredHeight ignores the parent's height limit, so the grid can be laid out taller than
    // the screen. That lets more rows be composed before the capture.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .requiredHeight(uiState.boxHeight.dp)
    ) {
        val state = rememberLazyStaggeredGridState()

        // Only the grid is captured, including its content padding; the outer Box is not.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(uiState.numberOfColumns),
            modifier = Modifier
                .capturable(captureController),
            state = state,
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalItemSpacing = 6.dp,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Header items come first. Three columns give 3 items; any other count gives twice the
            // column count, e.g. 2 columns give 4 items and 4 columns give 8.
            items(
                if (uiState.numberOfColumns == 3) {
                    uiState.numberOfColumns
                } else {
                    uiState.numberOfColumns * 2
                }
            ) { i ->
                if (uiState.numberOfColumns == 3) {
                    // Grid with three columns.
                    when (i) {
                        // With three columns, two 20 dp spacers sit on either side of a single
                        // count column in the middle.
                        0 -> {
                            Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                        }

                        1 -> {
                            XBNAwardCountColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(70.dp),
                                layout = uiState.layout,
                                total = uiState.awardTotal
                            )
                        }

                        2 -> {
                            Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
                        }
                    }
                } else {
                    // For 2 columns, i=0 is the left header, i=1 the right header, and i=2 and i=3
                    // are filler spacers. For 4 columns, i=0 and i=3 are 60 dp spacers, i=1 is the
                    // left header and i=2 the right header, and i=4..7 are filler spacers.
                    if (uiState.numberOfColumns == 2 && i == 0 ||
                        uiState.numberOfColumns == 4 && i == 1) {
                        XBNAwardCountTotalLeft(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            layout = uiState.layout
                        )

                    } else if (uiState.numberOfColumns == 2 && i == 1 ||
                        uiState.numberOfColumns == 4 && i == 2) {
                        XBNAwardCountTotalRight(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            total = uiState.awardTotal
                        )
                    } else if (i > uiState.numberOfColumns - 1) {
                        // Filler heights alternate between 0 and 70 dp, so neighbouring lanes end
                        // at different heights before the awards begin.
                        if (i % 2 == 0) {
                            Spacer(modifier = Modifier.fillMaxWidth().height(0.dp))
                        } else {
                            Spacer(modifier = Modifier.fillMaxWidth().height(70.dp))
                        }
                    } else {
                        // This branch is reached only for 4 columns at i=0 and i=3, filling the
                        // lanes beside the two headers to the same 60 dp.
                        Spacer(modifier = Modifier.fillMaxWidth().height(60.dp))
                    }
                }
            }

            // Awards follow the header items in list order. Clicks do nothing because this screen
            // exists only to be captured.
            items(uiState.awards.size) { i ->
                val award = uiState.awards[i]

                XBNAwardColumn(
                    placeholder = award.placeholder,
                    layout = award.layout,
                    imageUrl = award.imageUrl,
                    isCompleted = award.isCompleted,
                    onClick = { }
                )
            }
        }
    }

    // This full-size background box is emitted after the grid.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAreaXColors.current.primaryBackgroundColor))

    // Emitted last, so the loading screen comes after both the grid and the background.
    if (uiState.isLoading) {
        LoadingScreen()
    }

}
