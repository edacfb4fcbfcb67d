/*
 * Renders a screen for editing the profile header: a live preview of the header sits above a
 * scrolling form with avatar, background, arrangement and trophy/achievement options, plus a save
 * button. Data comes from the view model's state object and from its avatar and headerBackground
 * flows. Every user action goes back to the view model as an EditProfileHeaderEvent through
 * onEvent. One-shot UI events from the view model drive navigation: Navigate is handed to the
 * caller and Success leaves the screen through onNavigateUp. Alerts, the loading overlay and the
 * avatar chooser are drawn after the main column, so they appear on top of it.
 */
package com.fenlerel.profile_presentation.profile_header

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryButtonField
import com.fenlerel.core_ui.components.forms.FormEntryCheckBoxes
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.core_ui.screens.avatar_select.AvatarSelectScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.profile.components.header.UserProfileHeader
import com.fenlerel.profile_presentation.profile_header.components.EditHeaderAvatarEntry
import com.fenlerel.store_presentation.components.ProSubscriptionAlert
import coil.compose.rememberAsyncImagePainter
import androidx.compose.ui.res.stringResource

/**
 * The top inset from paddingValues is added to the header height, and the bottom inset is added to
 * the form's bottom padding.
 */
@Composable
fun EditProfileHeaderScreen(
    viewModel: EditProfileHeaderViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // The key is a constant, so collection starts once when the screen enters composition and is
    // not restarted on recomposition; it is cancelled when the screen leaves. UI event types other
    // than Navigate and Success are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Navigate -> onNavigate(it)
                is UIEvent.Success -> onNavigateUp()
                else -> {}
            }
        }
    }

    val state = viewModel.state
    // Both flows are collected into Compose state, so a new avatar bitmap or background image
    // redraws the preview.
    val avatar = viewModel.avatar.collectAsState()
    val headerBackground = viewModel.headerBackground.collectAsState()

    // rememberSaveable keeps the avatar chooser open across configuration changes such as
    // rotation.
    var isAvatarSelectOpen by rememberSaveable { mutableStateOf(false) }

    // The STANDARD type always uses profileHeaderHeight, whatever showGamerscore is. Any other
    // type uses the centered height, picking the taller or shorter variant depending on whether
    // achievements are shown.
    val height = if (state.headerType == UserProfileHeaderType.STANDARD) dimens.profileHeaderHeight
        else if (state.showGamerscore) dimens.centeredProfileHeaderHeight else dimens.centeredProfileHeaderHeightWithoutAchievements
    val titleHeight = 50.dp
    val verticalSpace = 30.dp
    // The background box spans the top inset, the title and the header. For example, a 24dp inset
    // plus 50dp plus 30dp plus a 200dp header gives 304dp.
    val headerHeight = paddingValues.calculateTopPadding() + titleHeight + verticalSpace + height

    // Used as a fadingEdge mask: the background is fully opaque down to 85% of its height and
    // fades to transparent over the last 15%.
    val edgeBrush = Brush.verticalGradient(
        colorStops = arrayOf(
            0f to Color.White,
            0.85f to Color.White,
            1f to Color.Transparent
        )
    )

    // GetContent hands back a null uri when the user cancels, and nothing happens in that case.
    val avatarPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            try {
                // use closes the stream even if decoding throws. A null stream or undecodable data
                // makes the result null, so the !! throws and the catch reports a failed upload.
                val bitmap = context.contentResolver.openInputStream(it).use { stream -> BitmapFactory.decodeStream(stream) }!!
                viewModel.onEvent(EditProfileHeaderEvent.OnAvatarUploaded(bitmap))
            } catch (e: Exception) {
                viewModel.onEvent(EditProfileHeaderEvent.OnAvatarUploadFailed)
            }
        }
    }

    // A second launcher is needed because its result is routed to the background events instead of
    // the avatar ones.
    val backgroundPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            try {
                val bitmap = context.contentResolver.openInputStream(it).use { stream -> BitmapFactory.decodeStream(stream) }!!
                viewModel.onEvent(EditProfileHeaderEvent.OnBackgroundUploaded(bitmap))
            } catch (e: Exception) {
                viewModel.onEvent(EditProfileHeaderEvent.OnBackgroundUploadFailed)
            }
        }
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight)
        ) {
            // The theme gradient is painted first and the chosen background image is cropped over
            // it. Both are faded by the edge brush, so with no image the gradient alone shows.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .fadingEdge(edgeBrush)
                    .background(Brush.horizontalGradient(listOf(colors.headerBackgroundGradient.first, colors.headerBackgroundGradient.second)))
            ) {
                headerBackground.value?.let {
                    Image(
                        painter = rememberAsyncImagePainter(it),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // The top padding matches the inset counted in headerHeight, so the title clears the
            // status bar area.
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingValues.calculateTopPadding())
            ) {
                // Title
                Text(
                    text = stringResource(R.string.edit_header),
                    modifier = Modifier
                        .height(titleHeight)
                        .padding(start = 20.dp, end = 20.dp),
                    color = colors.primaryTextColor,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Medium
                )
                // The same verticalSpace is counted in headerHeight. Changing this spacer without
                // changing that value would push the preview past the background box.
                Spacer(Modifier.height(verticalSpace))

                // Header
                UserProfileHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height),
                    type = state.headerType,
                    username = state.username,
                    gamerscore = state.gamerscore,
                    emeralds = state.emeralds,
                    xbnCompletions = state.xbnCompletions,
                    platinum = state.platinum,
                    gold = state.gold,
                    silver = state.silver,
                    bronze = state.bronze,
                    showGamerscore = state.showGamerscore,
                    showTrophies = state.showTrophies,
                    textFocus = state.textFocus,
                    avatarResId = state.avatar?.imageResource,
                    avatarBitmap = avatar.value,
                    onAvatarClick = {}
                )
            }
        }

        // weight makes this column take the height left below the fixed header, so only the form
        // scrolls. Its bottom padding is the bottom inset plus 20dp.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f, true)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = 40.dp,
                bottom = paddingValues.calculateBottomPadding() + 20.dp
            ),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Upload opens the system picker for any image type. Select opens the built-in avatar
            // chooser drawn at the end of this function.
            EditHeaderAvatarEntry(
                onUpload = { avatarPickerLauncher.launch("image/*") },
                onSelect = { isAvatarSelectOpen = true }
            )
            // The pro hint appears only for non-pro users, but the upload button launches the
            // picker either way. onRemove is null when no background is set, so removal is offered
            // only when there is something to remove.
            FormEntryButtonField(
                title = stringResource(R.string.background),
                subtitle = if (state.pro) null else stringResource(R.string.unlock_with_pro_in_brackets),
                buttonTitle = stringResource(R.string.upload),
                icon = com.fenlerel.core_ui.R.drawable.ic_upload_image,
                onClick = { backgroundPickerLauncher.launch("image/*") },
                onRemove = if (headerBackground.value != null) {
                    { viewModel.onEvent(EditProfileHeaderEvent.OnRemoveBackground) }
                } else null
            )
            // Rows are built from entries in declaration order, so the selected row index maps
            // straight back: picking the second row sends entries[1].
            FormEntryCheckBoxes(
                title = stringResource(R.string.arrangement),
                subtitle = if (state.pro) null else stringResource(R.string.unlock_with_pro_in_brackets),
                items = UserProfileHeaderType.entries.map { Pair(stringResource(it.title), it == state.headerType) },
                onItemSelected = { viewModel.onEvent(EditProfileHeaderEvent.OnHeaderTypeChanged(UserProfileHeaderType.entries[it.first])) }
            )
            // Row 0 is trophies and row 1 is achievements; it.second is the new checked value that
            // gets forwarded. Any other index is ignored.
            FormEntryCheckBoxes(
                title = stringResource(R.string.trophies_and_achievements),
                items = listOf(
                    Pair(stringResource(R.string.trophies), state.showTrophies),
                    Pair(stringResource(R.string.achievements), state.showGamerscore)
                ),
                onItemSelected = { when(it.first) {
                    0 -> viewModel.onEvent(EditProfileHeaderEvent.OnShowHideTrophies(it.second))
                    1 -> viewModel.onEvent(EditProfileHeaderEvent.OnShowHideGamerscore(it.second))
                }}
            )
            // Saving is requested through an event; leaving the screen happens only when the view
            // model later emits Success.
            FormButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.save),
                onClick = { viewModel.onEvent(EditProfileHeaderEvent.OnSaveSelections) }
            )
        }
    }

    // Dialogs
    state.errorAlert?.let {
        // Shown while state.errorAlert is non-null. Its text is resolved against the current
        // context.
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(EditProfileHeaderEvent.OnDismissAlert) }
        )
    }

    state.proSubscriptionAlert?.let {
        // There are three outcomes: subscribe, save without the pro features through the cancel
        // button, or just dismiss through continue.
        ProSubscriptionAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onSubscribe = { viewModel.onEvent(EditProfileHeaderEvent.OnSubscribeToPro) },
            onCancel = { viewModel.onEvent(EditProfileHeaderEvent.OnSaveWithoutProFeatures) },
            onContinue = { viewModel.onEvent(EditProfileHeaderEvent.OnDismissAlert) }
        )
    }

    // Loading
    if (state.isLoading) {
        // Drawn after the content and dialogs, so it covers them while loading.
        LoadingScreen()
    }

    if (isAvatarSelectOpen) {
        // The trailing lambda receives the chosen avatar. It closes the chooser before forwarding
        // the selection.
        AvatarSelectScreen(
            avatars = Avatars.avatars,
            paddingValues = paddingValues
        ) {
            isAvatarSelectOpen = false
            viewModel.onEvent(EditProfileHeaderEvent.OnAvatarSelected(it))
        }
    }
}
