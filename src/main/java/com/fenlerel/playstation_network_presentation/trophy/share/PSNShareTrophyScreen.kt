/*
 * Shows a preview card for a trophy share image above the controls that customise it, then
 * captures the card as a bitmap and hands it to the view model to save. Every value comes from
 * viewModel.state, and every checkbox pick goes back as a PSNShareTrophyEvent, so the preview
 * changes only when the view model publishes new state. One capture controller links the preview,
 * which registers as the capture target, to the share button, which requests the bitmap. Success
 * arrives through the view model's uiEvent flow and shows a snackbar, while capture or save errors
 * are caught inside the button handler.
 */
package com.fenlerel.playstation_network_presentation.trophy.share

import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryCheckBoxes
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.statusAndNavGradient
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.playstation_network_presentation.trophy.share.components.PSNShareTrophyContainer

import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@Composable
fun PSNShareTrophyScreen(
    viewModel: PSNShareTrophyViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    // All selections are read from this state each composition; the screen keeps no copy of them,
    // so anything shown here reflects what the view model last set.
    val state = viewModel.state
    // The same controller instance must be attached to the preview through capturable and used by
    // the share button; otherwise captureAsync would have no content to draw.
    val controller = rememberCaptureController()
    val coroutineScope = rememberCoroutineScope()

    // The key never changes, so collection starts once when the screen enters composition and
    // stops when it leaves. Events other than Success are ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    snackbarHostState.showSnackbar(
                        message = "Saved to the \"Platinum Trophies folder\" in your photos.",
                        duration = SnackbarDuration.Short
                    )
                }
                else -> Unit
            }
        }
    }

    BoxWithConstraints(Modifier.fillMaxSize().background(colors.primaryBackgroundColor)) {
        // The preview column is capped at 60% of the available height, for example 480dp on an
        // 800dp tall screen; taller content scrolls inside that column instead of pushing the
        // controls off screen.
        val size = maxHeight * 0.6f
        Column(
            Modifier
                .fillMaxSize()
                .fadingEdge(Brush.statusAndNavGradient(paddingValues, LocalConfiguration.current))
        ) {
            // The gradient stays fully opaque down to 96% of the height and ends at half-alpha
            // white at the bottom edge of the preview column.
            Column(Modifier
                .heightIn(max = size)
                .fadingEdge(
                    Brush.verticalGradient(
                        0f to Color.White,
                        .96f to Color.White,
                        1f to Color(color = 0x80FFFFFF)
                    )
                )
                .background(colors.primaryBackgroundColor)
                .verticalScroll(rememberScrollState())
            ){
                // The top inset is added as a spacer inside the scrolling column, not as padding,
                // so the content starts below the status bar but can still scroll underneath it.
                Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
                Text(
                    text = stringResource(id = R.string.share_preview),
                    modifier = Modifier.padding(start = 30.dp, end = 30.dp, bottom = 10.dp),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Medium,
                    color = colors.primaryTextColor
                )
                // Only this container is captured, including its rounded background in
                // state.backgroundColor. Options that are not selected are passed as 0 or an empty
                // string rather than omitted. The rarity icon is passed whether or not the rarity
                // option is selected.
                PSNShareTrophyContainer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(state.backgroundColor, shape = RoundedCornerShape(20.dp))
                        .capturable(controller),
                    layout = state.selectedLayout,
                    artworkUrl = state.artworkUrl,
                    logoUrl = state.logoUrl,
                    iconUrl = state.iconUrl,
                    displayIcon = state.selectedOptions.contains(PSNShareTrophyOptionType.ICON),
                    displayWings = state.selectedOptions.contains(PSNShareTrophyOptionType.WINGS),
                    platinumNumber = if (state.selectedOptions.contains(PSNShareTrophyOptionType.PLATINUM_COUNT)) state.platinumNumber else 0,
                    earnedDate = if (state.selectedOptions.contains(PSNShareTrophyOptionType.DATE)) state.earnedDate else "",
                    rarityIcon = state.rarity.icon,
                    rarityText = if (state.selectedOptions.contains(PSNShareTrophyOptionType.RARTIY)) state.rarityText.asString(context) else "",
                    sessions = if (state.selectedOptions.contains(PSNShareTrophyOptionType.SESSIONS)) state.sessions.asString(context) else "",
                    gradient = state.gradient,
                    textColor = state.textColor
                )
                Spacer(modifier = Modifier.height(10.dp))
            }

            // weight(1f, true) makes the controls take all the height left below the preview. The
            // gradient goes from transparent to white over the first 3% of its height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fadingEdge(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            .03f to Color.White,
                            1f to Color.White
                        )
                    )
                    .padding(start = 20.dp, end = 20.dp)
                    .weight(1f, true)
                    .verticalScroll(rememberScrollState())
            ) {
                // The top spacer offsets the first heading from the faded top edge of the controls
                // column.
                Spacer(modifier = Modifier.height(15.dp))

                FormEntryCheckBoxes(
                    title = stringResource(R.string.layout),
                    items = state.layouts.map {
                        // onItemSelected passes back an index in `first`, looked up in state.layouts.
                        // This only works while items are built in the same order as that list.
                        Pair(stringResource(id = it.title), it == state.selectedLayout)
                    },
                    onItemSelected = {
                        viewModel.onEvent(PSNShareTrophyEvent.OnLayoutSelected(state.layouts[it.first]))
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))

                FormEntryCheckBoxes(
                    title = stringResource(R.string.options),
                    items = state.options.map {
                        // Options allow several picks, and each check mark reflects membership in
                        // selectedOptions. As with layouts, the callback index must match the
                        // order of state.options.
                        Pair(stringResource(id = it.title), state.selectedOptions.contains(it))
                    },
                    onItemSelected = {
                        viewModel.onEvent(PSNShareTrophyEvent.OnOptionSelected(state.options[it.first]))
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))

                FormEntryCheckBoxes(
                    title = stringResource(R.string.tint),
                    items = state.tints.map {
                        // A tint counts as selected only when it equals state.selectedTint, so at
                        // most one tint item is checked unless the list holds duplicates.
                        Pair(stringResource(id = it.title), state.selectedTint == it)
                    },
                    onItemSelected = {
                        viewModel.onEvent(PSNShareTrophyEvent.OnTintSelected(state.tints[it.first]))
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))

                FormEntryCheckBoxes(
                    title = stringResource(R.string.background),
                    items = state.backgrounds.map {
                        // This uses the same single-choice equality check as tints; the callback
                        // index must match the order of state.backgrounds.
                        Pair(stringResource(id = it.title), state.selectedBackground == it)
                    },
                    onItemSelected = {
                        viewModel.onEvent(
                            PSNShareTrophyEvent.OnBackgroundSelected(
                                state.backgrounds[it.first]
                            )
                        )
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))

                FormButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.share)
                ) {
                    // Taps are ignored while isLoading is true. The flag is read from the state of
                    // the last composition, not at the moment the coroutine runs.
                    if (state.isLoading.not()) {
                        coroutineScope.launch {
                            // captureAsync returns a Deferred, and await suspends until the bitmap
                            // is ready or throws if capture fails. saveImage receives both the
                            // bitmap and the context.
                            val bitmapAsync = controller.captureAsync()
                            try {
                                val bitmap = bitmapAsync.await()
                                viewModel.saveImage(bitmap, context)
                            } catch (error: CancellationException) {
                                // Cancellation is rethrown so that a cancelled scope, for example
                                // when the screen leaves composition, does not show the failure
                                // snackbar.
                                throw error
                            } catch (error: Exception) {
                                // Failures are logged under the "Screenshot" tag and shown to the
                                // user; the loading state is not touched here.
                                Log.e("Screenshot", "${error.message}", error)
                                // This snackbar runs in the same coroutine as the capture, so it
                                // suspends until it is dismissed or times out.
                                snackbarHostState.showSnackbar(
                                    message = "Could not save the image.",
                                    duration = SnackbarDuration.Short
                                )
                            }
                        }
                    }
                }

                // The bottom inset is added as a spacer inside the scroll so the share button can
                // be scrolled clear of the navigation bar.
                Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
            }
        }
    }

    // The loading screen is emitted after the main content and only while isLoading is true. The
    // content underneath stays composed and keeps its scroll positions.
    if (state.isLoading) {
        LoadingScreen()
    }
}
