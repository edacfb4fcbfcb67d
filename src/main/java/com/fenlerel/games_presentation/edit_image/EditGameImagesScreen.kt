/*
 * Shows a screen where the user picks a custom cover and a custom artwork image, previews them and
 * saves them through EditGameImagesViewModel. Each picker result is decoded into a Bitmap here and
 * passed to the view model as an event. The screen reads results back from the cover and artwork
 * flows and from the state object. All user actions go through viewModel.onEvent, and an OnSuccess
 * from the uiEvent flow ends the screen through onComplete.
 */
package com.fenlerel.games_presentation.edit_image

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.Loading
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.games_presentation.R
import com.fenlerel.store_presentation.components.ProSubscriptionAlert

@Composable
fun EditGameImagesScreen(
    viewModel: EditGameImagesViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit,
    onShowProWalkthrough: () -> Unit
) {
    val colors = localAreaXColors.current
    val context = LocalContext.current
    // state is read as a plain property, not collected, so changes reach this screen only if the
    // view model keeps it in observable Compose state; cover and artwork are flows and are
    // collected.
    val state = viewModel.state
    val cover by viewModel.cover.collectAsState()
    val artwork by viewModel.artwork.collectAsState()

    // When the user backs out of the picker the uri is null and no event is sent, so the current
    // cover is left as it was.
    val coverLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            try {
                // Every failure lands in the catch, whether openInputStream throws or decodeStream
                // returns null and the !! turns that into an exception. The view model therefore
                // gets either a non-null bitmap or OnCoverUploadFailed.
                val bitmap = context.contentResolver.openInputStream(uri).use {
                    BitmapFactory.decodeStream(it)
                }!!
                viewModel.onEvent(EditGameImagesEvent.OnCoverUploaded(bitmap))
            } catch (e: Exception) {
                viewModel.onEvent(EditGameImagesEvent.OnCoverUploadFailed)
            }
        }
    }

    // This uses the same decode path as the cover launcher, but reports success and failure with
    // the artwork events.
    val artworkLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            try {
                val bitmap = context.contentResolver.openInputStream(uri).use {
                    BitmapFactory.decodeStream(it)
                }!!
                viewModel.onEvent(EditGameImagesEvent.OnArtworkUploaded(bitmap))
            } catch (e: Exception) {
                viewModel.onEvent(EditGameImagesEvent.OnArtworkUploadFailed)
            }
        }
    }

    // The constant key starts collection once, when the screen enters composition, and cancels it
    // when the screen leaves. Recompositions do not restart it, so the onComplete captured here is
    // the one from the first composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(
            UiEventCollector(
                onComplete = onComplete
            )
        )
    }

    // The Box lets the Loading indicator at the end draw centred on top of the form rather than
    // below it.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Spacer(modifier = Modifier.height(30.dp))
        // Only the bottom inset from paddingValues is applied, plus 10dp; the top gap is a fixed
        // 20dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colors.displayViewBackgroundColor
                )
                .padding(
                    top = 20.dp,
                    bottom = paddingValues.calculateBottomPadding() + 10.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.edit_images_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                color = colors.primaryTextColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            // The hint appears only for users without pro, and its text comes from the
            // sort_filter_presentation module's resources, not this module's R.
            if (!state.doesUserHavePro) {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = stringResource(id = com.fenlerel.sort_filter_presentation.R.string.unlock_with_pro),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    color = colors.secondaryTextColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Each placeholder takes weight 1 of the width left after padding and the spacer. For
            // example, a 360dp row minus 40dp of padding and the 20dp gap leaves 300dp, so each
            // placeholder gets 150dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The placeholder gets both the saved URL from state and the picked bitmap.
                // Tapping it opens the picker filtered to any image MIME type.
                EditGameImagePlaceholder(
                    modifier = Modifier.weight(1f, true),
                    placeholderText = stringResource(id = R.string.no_custom_cover),
                    buttonText = stringResource(id = R.string.add_cover),
                    url = state.coverUrl,
                    bitmap = cover,
                    onClick = {
                        coverLauncher.launch("image/*")
                    },
                    onDelete = {
                        viewModel.onEvent(EditGameImagesEvent.OnDeleteCover)
                    }
                )
                Spacer(modifier = Modifier.width(20.dp))
                EditGameImagePlaceholder(
                    modifier = Modifier.weight(1f, true),
                    placeholderText = stringResource(id = R.string.no_custom_artwork),
                    buttonText = stringResource(id = R.string.add_artwork),
                    url = state.artworkUrl,
                    bitmap = artwork,
                    onClick = {
                        artworkLauncher.launch("image/*")
                    },
                    onDelete = {
                        viewModel.onEvent(EditGameImagesEvent.OnDeleteArtwork)
                    }
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Saving does not close the screen directly. The screen leaves only when the view
            // model emits OnSuccess on uiEvent or when the pro alert's continue action runs.
            FormButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                text = stringResource(id = R.string.save),
                onClick = {
                    viewModel.onEvent(EditGameImagesEvent.OnSaveImages(context))
                }
            )
        }
        if (state.isLoading) {
            Loading()
        }
    }
    // These alerts are emitted after the Box, so they are not confined to its layout. Subscribing
    // sends OnDismissAlert and then opens the pro walkthrough. Continuing only calls onComplete and
    // sends no dismiss event.
    state.proSubscriptionAlert?.let { alert ->
        ProSubscriptionAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            continueTitle = null,
            onSubscribe = {
                viewModel.onEvent(
                    EditGameImagesEvent.OnDismissAlert
                )
                onShowProWalkthrough()
            },
            onContinue = {
                onComplete()
            },
            onCancel = {
                viewModel.onEvent(
                    EditGameImagesEvent.OnDismissAlert
                )
            }
        )
    }
    // This is checked independently of the pro alert, so both alerts can show at once if the state
    // holds both; dismissing either sends the same OnDismissAlert.
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { viewModel.onEvent(EditGameImagesEvent.OnDismissAlert) }
        )
    }
}
