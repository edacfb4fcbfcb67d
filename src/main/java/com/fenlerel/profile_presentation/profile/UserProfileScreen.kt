/*
 * Renders a user's profile as a Jetpack Compose screen driven by a UserProfileViewModel. State
 * flows from the view model into a scrolling page: a header background, the header, an optional
 * follow button and a list of sections, all stacked in one scrolling Box with an options icon on
 * top. User actions go back to the view model as UserProfileEvent values. Navigation comes the
 * other way, through the uiEvent and navEvent flows, which two effects collect and pass to the
 * caller's callbacks. The screen also decodes avatar images picked here into bitmaps, and it maps
 * the tag chosen in an options bottom sheet back to a UserProfileOption.
 */
package com.fenlerel.profile_presentation.profile

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.collectAsState
import coil.compose.rememberAsyncImagePainter
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ActionSheetItemType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_domain.model.SteamSectionType
import com.fenlerel.profile_domain.model.profile.UserProfileOption
import com.fenlerel.profile_presentation.profile.components.FollowButton
import com.fenlerel.profile_presentation.profile.components.UserProfileHorizontalSection
import com.fenlerel.profile_presentation.profile.components.UserProfileVerticalSection
import com.fenlerel.profile_presentation.profile.components.header.UserProfileHeader
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import kotlin.math.min

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material 3 API. The screen makes no navigation choices of its own: each target is a callback
 * parameter, and paddingValues from the caller offsets the header, the options icon and the bottom
 * of the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserProfileScreen(
    viewModel: UserProfileViewModel,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onPsnClicked: (String, PSNListType, String) -> Unit,
    onXbnClicked: (String, XBNListType, String) -> Unit,
    onSteamClicked: (SteamSectionType, String) -> Unit,
    onSettingsClicked: () -> Unit,
    onProfileLayoutClicked: () -> Unit,
    paddingValues: PaddingValues,
) {
    // Lifecycle
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting currentStateFlow as state turns each lifecycle transition into a recomposition,
    // so the effect below can react to it.
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Keyed on the lifecycle state, the effect restarts on every change. Only a move into RESUMED
    // sends OnScreenResumed, so it fires on first display and again each time the screen comes
    // back to the foreground. CREATED, STARTED and the other states do nothing.
    LaunchedEffect(lifecycleState.value) {
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                viewModel.onEvent(UserProfileEvent.OnScreenResumed)
            }
            else -> {}
        }
    }

    // Listen for events
    LaunchedEffect(true) {
        // Keyed on a constant, this collector starts once when the screen enters composition and
        // is cancelled when it leaves. Any uiEvent that is not a Navigate is silently dropped
        // here.
        viewModel.uiEvent.collect { uiEvent ->
            if (uiEvent is UIEvent.Navigate) {
                onNavigate(uiEvent)
            }
        }
    }

    LaunchedEffect(true) {
        // A second one-time collector handles screen-specific navigation. Each nav event maps to
        // exactly one callback. The PSN and XBN cases pass list id, list type and user id in that
        // order, which matches the callback signatures. Settings and profile layout carry no data.
        viewModel.navEvent.collect { navEvent ->
            when(navEvent) {
                is UserProfileNavEvent.NavigateToPsnList -> {
                    onPsnClicked(navEvent.listId, navEvent.listType, navEvent.userId)
                }
                is UserProfileNavEvent.NavigateToXbnList -> {
                    onXbnClicked(navEvent.listId, navEvent.listType, navEvent.userId)
                }
                is UserProfileNavEvent.NavigateToSteamProfileType -> {
                    onSteamClicked(navEvent.type, navEvent.userId)
                }
                is UserProfileNavEvent.NavigateToSettings -> {
                    onSettingsClicked()
                }
                is UserProfileNavEvent.NavigateToProfileLayout -> {
                    onProfileLayoutClicked()
                }
            }
        }
    }

    // Collect ViewModel State
    val state = viewModel.state
    val headerState = viewModel.headerState
    // Avatar and header background are flows collected into Compose state. A null header
    // background leaves only the gradient fill, and the avatar bitmap is handed to the header as
    // is.
    val userAvatar by viewModel.avatar.collectAsState()
    val userHeaderBackground by viewModel.headerBackground.collectAsState()
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    val spacing = LocalSpacing.current
    val context = LocalContext.current

    // Profile Header Layout
    val headerBackgroundTopPadding = paddingValues.calculateTopPadding() + spacing.profileHeaderTopPadding + dimens.profileHeaderBackgroundOffset
    // Header height depends on its type. STANDARD always uses one fixed dimension. CENTERED uses a
    // taller or a shorter dimension depending on whether gamerscore is shown.
    val profileHeaderHeight = when(headerState.type) {
        UserProfileHeaderType.STANDARD -> {
            dimens.profileHeaderHeight
        }
        UserProfileHeaderType.CENTERED -> {
            if (headerState.showGamerscore) {
                dimens.centeredProfileHeaderHeight
            } else {
                dimens.centeredProfileHeaderHeightWithoutAchievements
            }
        }
    }
    // The background box starts at the very top of the scroll content, while the header starts
    // below a spacer of top padding plus header top padding. So the background reaches
    // profileHeaderBackgroundOffset past the header's bottom. For example, 40dp top padding, 20dp
    // header padding, a 10dp offset and a 200dp header give a 270dp background ending 10dp below
    // the header.
    val headerBackgroundHeight = headerBackgroundTopPadding + profileHeaderHeight

    // Modal State
    val modalState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // rememberSaveable keeps the sheet's open flag across configuration changes. The sheet is
    // composed only while this flag is true.
    val showOptionsModal = rememberSaveable { mutableStateOf(false) }

    // Media Picker
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            uri?.let {
                // A null uri, as when the picker is cancelled, skips this block entirely. Every
                // failure inside ends in OnAvatarUploadFailed rather than a crash. That includes
                // failing to open or decode the stream, and a null bitmap, which the !! below
                // turns into an exception that the catch handles.
                try {
                    val inputStream = context.contentResolver.openInputStream(it)
                    // use closes the stream even if decoding throws. A null stream from
                    // openInputStream, or data BitmapFactory cannot decode, both leave bitmap
                    // null.
                    val bitmap = inputStream?.use { stream -> BitmapFactory.decodeStream(stream) }

                    viewModel.onEvent(UserProfileEvent.OnAvatarUploaded(bitmap!!))
                } catch (e: Exception) {
                    viewModel.onEvent(UserProfileEvent.OnAvatarUploadFailed)
                }
            }
        }
    )

    // Screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The mask is opaque for the first 85% of the background box's height and goes to
        // transparent over the last 15%. It is handed to fadingEdge on the background box.
        val gradient = Brush.verticalGradient(
            colorStops = arrayOf(
                    0.0f to Color.White,
                    0.85f to Color.White,
                    1.0f to Color.Transparent
            )
        )

        // Children of a Box are stacked, so the background, the content Column and the options Row
        // overlap, with later ones drawn on top. Because all three sit inside the scrolling Box,
        // they scroll together and the options icon does not stay pinned.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            // Background gradient
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerBackgroundHeight)
                    .fadingEdge(gradient)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                colors.headerBackgroundGradient.first,
                                colors.headerBackgroundGradient.second
                            )
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The image is drawn over the horizontal gradient fill and loaded asynchronously
                // by Coil. Crop fills the whole box while keeping the image's aspect ratio,
                // cutting off any overflow.
                userHeaderBackground?.let {
                    Image(
                        painter = rememberAsyncImagePainter(it),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // The bottom padding adds 10dp beyond the caller's bottom inset, so the last section
            // clears it with room to spare.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = paddingValues.calculateBottomPadding() + 10.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header offset
                Spacer(
                    modifier = Modifier
                        .height(paddingValues.calculateTopPadding() + spacing.profileHeaderTopPadding)
                )

                // Header
                UserProfileHeader(
                    modifier = Modifier.fillMaxWidth(),
                    type = headerState.type,
                    username = headerState.username,
                    gamerscore = headerState.gamerscore,
                    emeralds = headerState.emeralds,
                    xbnCompletions = headerState.xbnCompletions,
                    platinum = headerState.platinum,
                    gold = headerState.gold,
                    silver = headerState.silver,
                    bronze = headerState.bronze,
                    showGamerscore = headerState.showGamerscore,
                    showTrophies = headerState.showTrophies,
                    textFocus = headerState.textFocus,
                    avatarResId = headerState.avatarResId,
                    avatarBitmap = userAvatar,
                    onAvatarClick = if(state.canSelectAvatar) {{ viewModel.onEvent(UserProfileEvent.OnOptionSelected(UserProfileOption.EDIT_HEADER, context)) }} else { null }
                )

                // The follow button is shown only when state allows it. Tapping it sends
                // OnFollowProfile, and the result is left to the view model.
                if (state.showFollowButton) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        FollowButton(
                            onClick = { viewModel.onEvent(UserProfileEvent.OnFollowProfile) }
                        )
                    }
                }

                // Sections
                state.layout.forEachIndexed { index, data ->
                    // Section spacing
                    Spacer(
                        modifier = Modifier
                            .height(if (index == 0) 25.dp else 20.dp)
                    )

                    // Section
                    if (data.isLoading || (data.layout.layout != UserProfileSectionLayout.VERTICAL && data.items.size > 2)) {
                        // Horizontal Section
                        val horizontalSectionHeight = dimens.profileItemHeight + dimens.profileSectionTitleHeight + spacing.profileSectionHeaderItemsPadding
                        // A section is drawn horizontally in two cases: while it is loading, or
                        // when its layout is not VERTICAL and it holds more than two items. Its
                        // height is fixed to one item row plus the title and the gap between them.
                        // For example, a non-vertical section with 3 items lands here, while one
                        // with 2 items goes to the vertical branch.
                        UserProfileHorizontalSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(horizontalSectionHeight),
                            title = stringResource(data.layout.section.getTitle()),
                            items = data.items,
                            isLoading = data.isLoading,
                            cacheImages = state.cacheImages,
                            onClick = { index, item ->
                                viewModel.onEvent(UserProfileEvent.OnItemSelected(data.section, index, item))
                            }
                        )
                    } else {
                        // Vertical Section
                        UserProfileVerticalSection(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(data.layout.section.getTitle()),
                            numberOfColumns = if (data.layout.layout == UserProfileSectionLayout.VERTICAL) {
                                // Sections configured as VERTICAL take their column count from
                                // their own layout, whatever their item count.
                                data.layout.numberOfColumns
                            } else {
                                // A non-vertical section only reaches this branch when it is not
                                // loading and has at most two items, so min(size, 3) equals the
                                // item count. Two items give 2 columns, one gives 1, and an empty
                                // section gives 0.
                                min(data.items.size, 3)
                            },
                            items = data.items,
                            cacheImages = state.cacheImages,
                            onClick = { index, item ->
                                viewModel.onEvent(UserProfileEvent.OnItemSelected(data.section, index, item))
                            }
                        )
                    }
                }
            }

            // Options
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = paddingValues.calculateTopPadding(), end = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The Row is drawn last in the scrolling Box, so the icon sits on top of the
                // header. The padding comes after clickable, so the whole 50dp clipped square
                // responds to taps while the drawn icon is inset within it. Tapping only sets the
                // flag that composes the options sheet.
                Icon(
                    painter = painterResource(id = com.fenlerel.core_ui.R.drawable.options_button),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { showOptionsModal.value = true }
                        .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 16.dp),
                    tint = Color.White
                )
            }
        }
    }

    // Loading
    if(state.isLoading) {
        // LoadingScreen is emitted after the screen content rather than replacing it, so the
        // content stays composed while state.isLoading is true.
        LoadingScreen()
    }

    // Alert
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(UserProfileEvent.OnDismissAlert)
            }
        )
    }

    // Options Modal
    if(showOptionsModal.value) {
        // The sheet has no drag handle and zero insets, and skipPartiallyExpanded makes it open
        // fully expanded. A swipe or an outside tap dismisses it by clearing the flag. Each
        // option's value becomes the item tag. On selection the sheet is closed first, then the
        // tag is mapped back through UserProfileOption.option. A null result sends nothing, and a
        // match is sent with the context, the same way the avatar click sends EDIT_HEADER.
        ModalBottomSheet(
            onDismissRequest = { showOptionsModal.value = false },
            sheetState = modalState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
            content = {
                ActionSheet(
                    options = state.options.map { option ->
                        ActionSheetItem(
                            tag = option.value,
                            title = stringResource(id = option.title),
                            icon = option.icon,
                            type = ActionSheetItemType.DEFAULT
                        )
                    },
                    paddingValues = paddingValues,
                    onSelect = { value ->
                        // Close modal
                        showOptionsModal.value = false

                        // Send selected option
                        val action = UserProfileOption.option(value)
                        if(action != null) viewModel.onEvent(UserProfileEvent.OnOptionSelected(action, context))
                    }
                )
            }
        )
    }
}
