/*
 * Runs the sign-up step where the user picks a profile avatar in one of two ways: uploading an
 * image from the device gallery or choosing a predefined avatar from a bottom sheet. A gallery
 * pick is decoded into a Bitmap and passed to the view model, which publishes it back through its
 * avatar flow for the preview. A predefined pick goes through avatarSelected and shows up in
 * state.selectedAvatar. Continue only calls avatarCompleted. Moving on happens when the view model
 * emits a Navigate event, which this screen forwards to onContinue.
 */
package com.fenlerel.onboarding_presentation.sign_up

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.extensions.dashedBorder
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.core_ui.screens.avatar_select.AvatarSelectScreen
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.onboarding_presentation.R
import com.fenlerel.onboarding_presentation.sign_up.components.AvatarButton

@Composable
fun SignUpAvatarScreen(
    viewModel: SignUpViewModel,
    paddingValues: PaddingValues,
    onContinue: (UIEvent.Navigate) -> Unit,
) {
    val colors = localAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state
    // Collecting the avatar flow as Compose state makes each newly uploaded bitmap recompose the
    // preview circle.
    val avatarBitmap by viewModel.avatar.collectAsState()

    // skipPartiallyExpanded makes the avatar sheet open straight to full height instead of
    // stopping at a half-expanded position first.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Saveable
    val isAvatarModalOpenState = rememberSaveable { mutableStateOf(false) }
    // Reading and writing go through the saveable state, so an open avatar sheet is shown again
    // after a configuration change such as rotation.
    var isAvatarModalOpen by isAvatarModalOpenState

    // GetContent hands back a null Uri when the user leaves the picker without choosing, and in
    // that case nothing happens.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            try {
                // use closes the input stream even when decoding throws. Both openInputStream and
                // decodeStream can return null, for example when the chosen file is not a
                // decodable image.
                val bitmap = context.contentResolver.openInputStream(it).use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
                // The non-null assertion turns a null bitmap into an exception. The catch below
                // then reports it through avatarUploadFailed, the same path taken when the content
                // resolver throws.
                viewModel.avatarUploaded(bitmap!!)
            } catch (exception: Exception) {
                viewModel.avatarUploadFailed()
            }
        }
    }

    // Forward navigation events to onContinue
    LaunchedEffect(true) {
        // The effect is keyed on a constant, so it starts collecting once when the screen enters
        // composition and is cancelled when it leaves. Event types other than Navigate are
        // ignored.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onContinue(event)
                else -> Unit
            }
        }
    }

    // The scaffold's insets are kept, with 30dp extra at the top and 10dp at the bottom.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colors.primaryBackgroundColor)
        .padding(
            top = paddingValues.calculateTopPadding() + 30.dp,
            bottom = paddingValues.calculateBottomPadding() + 10.dp,
            start = 30.dp,
            end = 30.dp
        )
    ) {
        Text(
            text = stringResource(id = R.string.choose_avatar),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 60.dp, end = 60.dp),
            color = colors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )

        // weight(1f, true) gives this column all height left over after the title and the Continue
        // button, which keeps the button pinned to the bottom. verticalScroll lets the preview and
        // buttons scroll when that height is too small, and Arrangement.Center centres them when
        // they fit.
        Column(modifier = Modifier
            .fillMaxWidth()
            .weight(1f, true)
            .padding(bottom=30.dp)
            .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            val bitmap = avatarBitmap?.asImageBitmap()

            // A predefined avatar takes precedence: if both selectedAvatar and an uploaded bitmap
            // are present, only the predefined image is drawn. With neither present, the dashed
            // placeholder appears.
            if(state.selectedAvatar != null) {
                Image(
                    painter = painterResource(id = state.selectedAvatar.imageResource),
                    contentDescription = "",
                    modifier = Modifier.size(140.dp),
                )
            }
            else if(bitmap != null) {
                // A 70dp corner radius on a 140dp square gives a full circle, both for the clip
                // and for the white border drawn on it.
                Image(
                    bitmap = bitmap,
                    contentDescription = "",
                    modifier = Modifier
                        .size(140.dp)
                        .clip(RoundedCornerShape(70.dp))
                        .border(3.dp, Color.White, RoundedCornerShape(70.dp))
                )
            } else {
                // The dashed circle uses the same 140dp size and 70dp radius as the bitmap
                // preview, so switching between the two does not shift the buttons below.
                Box(modifier = Modifier
                    .size(140.dp)
                    .dashedBorder(
                        color = Color.White,
                        shape = RoundedCornerShape(70.dp),
                        dashLength = 8.dp,
                        gapLength = 8.dp
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = com.fenlerel.core_ui.R.drawable.landscape_image_placeholder),
                        contentDescription = "",
                        modifier = Modifier.size(50.dp),
                        tint= colors.primaryTextColor
                    )
                }
            }

            Spacer(modifier = Modifier.height(50.dp))

            // Upload Button
            AvatarButton(
                title = stringResource(id = R.string.upload),
                icon = com.fenlerel.core_ui.R.drawable.ic_upload_image,
                onClick = { galleryLauncher.launch("image/*") })

            Spacer(modifier = Modifier.height(30.dp))

            // Select Button
            AvatarButton(
                title = stringResource(id = R.string.select),
                icon = R.drawable.steam_collection,
                onClick = { isAvatarModalOpen = true })
        }

        // Continue Button
        FormButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.continue_txt),
            onClick = { viewModel.avatarCompleted() })
    }


    // Error Alert
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = { viewModel.dismissError() },
        )
    }
    
    // Avatar Modal
    if(isAvatarModalOpen) {
        // An empty dragHandle removes the handle bar. Zero contentWindowInsets stops the sheet
        // from adding its own insets, leaving AvatarSelectScreen to apply the paddingValues passed
        // to it.
        ModalBottomSheet(
            onDismissRequest = {
                isAvatarModalOpen = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            // Picking an avatar closes the sheet first and then reports the choice, so the preview
            // updates behind the closing sheet.
            AvatarSelectScreen(
                paddingValues = paddingValues,
                avatars = Avatars.avatars,
                onAvatarSelected = { avatar ->
                    isAvatarModalOpen = false
                    viewModel.avatarSelected(avatar)
                }
            )
        }
    }
}
