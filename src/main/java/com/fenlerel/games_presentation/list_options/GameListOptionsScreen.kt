/*
 * Shows one row for each option in the view model's state and lets the user pick a list type,
 * which opens a modal bottom sheet with that type's selection screen. A tap stores the type in
 * local state, and the sheet is composed only while that state is non-null. Most sheet screens
 * report their result back to GameListOptionsViewModel and then clear the state, which closes the
 * sheet. Snackbar events from the view model are shown in the shared host, a loading overlay
 * covers the content while the state is loading, and the Done button hands control back through
 * onComplete.
 */
package com.fenlerel.games_presentation.list_options

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.collection.CollectionPlatformSelectScreen
import com.fenlerel.games_presentation.collection.collectionPlatformSelectViewModel
import com.fenlerel.games_presentation.completed.CompletedGamesPlatformSelectScreen
import com.fenlerel.games_presentation.completed.completedGamesPlatformSelectViewModel
import com.fenlerel.games_presentation.custom_list.CustomListSelectScreen
import com.fenlerel.games_presentation.custom_list.customListSelectViewModel
import com.fenlerel.games_presentation.goty.GotySelectionScreen
import com.fenlerel.games_presentation.goty.gotySelectionViewModel
import components.PlatformSelect

@Composable
fun GameListOptionsScreen(
    viewModel: GameListOptionsViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This drives the sheet: null means no sheet, and any type means a sheet with that type's
    // screen. It is kept with remember only, so it is not restored after the activity is
    // recreated.
    var selectedListType: UserListType? by remember { mutableStateOf(null) }

    // The key never changes, so one collector starts when the screen enters composition and is
    // cancelled when it leaves. showSnackbar suspends until the snackbar is dismissed, so events
    // are shown one at a time, in order.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when(event){
                is UIEvent.ShowSnackbar -> {
                    // FAILURE snackbars stay up for the long duration and every other type uses
                    // the short one. Events other than ShowSnackbar are ignored here.
                    snackbarHostState.showSnackbar(
                        message = event.message.asString(context),
                        duration = if (event.type == SnackbarType.FAILURE) SnackbarDuration.Long else SnackbarDuration.Short,
                    )
                }
                else -> {}
            }
        }
    }

    // The launcher is registered during composition because activity-result launchers cannot be
    // created inside a click callback. The PlatformSelect result handler below calls it later.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->

        }
    )

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.displayViewBackgroundColor)
                .padding(bottom = paddingValues.calculateBottomPadding() + 10.dp),
            verticalArrangement  = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every option becomes a 70dp row. GOTY gets a value row, CUSTOM gets an icons row,
            // and every other type gets a platforms row.
            state.options.forEach { option ->
                when(option.type){
                    // Tapping this row stores GOTY, which opens the sheet with the GOTY selection
                    // screen.
                    UserListType.GOTY -> {
                        GameListOptionsValueRow(
                            Modifier
                                .fillMaxWidth()
                                .height(70.dp),
                            option.type.iconResId,
                            stringResource(option.type.title),
                            option.value,
                            option.valueColor,
                            { selectedListType = option.type }
                        )
                    }
                    // Tapping this row stores CUSTOM, which opens the custom-list sheet below.
                    UserListType.CUSTOM -> {
                        GameListOptionsIconsRow(
                            Modifier
                                .fillMaxWidth()
                                .height(70.dp),
                            option.type.iconResId,
                            stringResource(option.type.title),
                            option.icons,
                            { selectedListType = UserListType.CUSTOM }
                        )
                    }
                    else -> {
                        // The boolean argument is true only for FAVOURITES and false for every
                        // other type that falls through to this row.
                        GameListOptionPlatformsRow(
                            Modifier
                                .fillMaxWidth()
                                .height(70.dp),
                            option.type.iconResId,
                            stringResource(option.type.title),
                            option.platforms,
                            option.type == UserListType.FAVOURITES,
                            {
                                selectedListType = option.type
                            }
                        )
                    }
                }
            }
            // A single divider separates the last option row from the Done button.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor
            )
            Spacer(modifier = Modifier
                .height(20.dp))
            // Done only calls onComplete. It does not save anything itself, because each selection
            // has already been sent to the view model when its sheet returned.
            FormButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp),
                text = stringResource(R.string.done),
                onClick = {
                    onComplete()
                }
            )
        }
        // Dismissing the sheet by swipe or outside tap sets the type back to null, which removes
        // the sheet from composition. The empty drag handle and zero insets leave all spacing to
        // the screens inside, which receive paddingValues.
        selectedListType?.let { type ->
            ModalBottomSheet(
                onDismissRequest = {
                    selectedListType = null
                },
                sheetState = sheetState,
                dragHandle = {},
                contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
                content = {
                    when(type){
                        // If getActivity returns null, the sheet opens with no content.
                        // LocalViewModelStoreOwner.current!! throws if no owner is provided.
                        UserListType.COLLECTION -> {
                            context.getActivity()?.let { activity ->
                                val collectionViewModel = collectionPlatformSelectViewModel(
                                    viewModel.game,
                                    LocalViewModelStoreOwner.current!!,
                                    activity
                                )
                                // Clearing the type closes the sheet, and the chosen option is
                                // then forwarded to collectionSelections on the parent view model.
                                CollectionPlatformSelectScreen(
                                    viewModel = collectionViewModel,
                                    paddingValues = paddingValues,
                                    onResult = { option ->
                                        selectedListType = null
                                        viewModel.collectionSelections(option)
                                    }
                                )
                            }
                        }
                        // This follows the collection branch, but the result goes to
                        // completedGameSelections.
                        UserListType.COMPLETED -> {
                            context.getActivity()?.let { activity ->
                                val completedGamesViewModel = completedGamesPlatformSelectViewModel(
                                    viewModel.game,
                                    LocalViewModelStoreOwner.current!!,
                                    activity
                                )
                                CompletedGamesPlatformSelectScreen(
                                    viewModel = completedGamesViewModel,
                                    paddingValues = paddingValues,
                                    onResult = { option ->
                                        selectedListType = null
                                        viewModel.completedGameSelections(option)
                                    }
                                )
                            }
                        }
                        // The GOTY view model is built from the same game, store owner and
                        // activity as the other sheet screens.
                        UserListType.GOTY -> {
                            context.getActivity()?.let { activity ->
                                val gotyViewModel = gotySelectionViewModel(
                                    viewModel.game,
                                    LocalViewModelStoreOwner.current!!,
                                    activity
                                )
                                // Completion here only closes the sheet and does not call the
                                // parent view model. The shared snackbar host is passed in so this
                                // screen can show its own messages.
                                GotySelectionScreen(
                                    viewModel = gotyViewModel,
                                    paddingValues = paddingValues,
                                    snackbarHostState = snackbarHostState,
                                    onComplete = { selectedListType = null }
                                )
                            }
                        }
                        // Like GOTY, completion only closes the sheet and makes no call on the
                        // parent view model.
                        UserListType.CUSTOM -> {
                            context.getActivity()?.let { activity ->
                                val customListViewModel = customListSelectViewModel(
                                    viewModel.game,
                                    LocalViewModelStoreOwner.current!!,
                                    activity
                                )
                                // The custom-list screen receives only padding and its view model,
                                // not the snackbar host.
                                CustomListSelectScreen(
                                    viewModel = customListViewModel,
                                    paddingValues = paddingValues,
                                    onComplete = { selectedListType = null }
                                )
                            }
                        }
                        else -> {
                            // Every remaining type, such as WISHLIST or FAVOURITES, uses the
                            // generic PlatformSelect. Its view model comes from
                            // platformSelectViewModel(type), and its title comes from the type.
                            PlatformSelect(
                                paddingValues = paddingValues,
                                title = stringResource(type.title),
                                viewModel = viewModel.platformSelectViewModel(type),
                                onResult = { option ->
                                    // Wishlist changes can trigger notifications, so ask for the permission first
                                    if(selectedListType == UserListType.WISHLIST && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                                        // selectedListType still equals type at this point because
                                        // it is cleared only after this check. POST_NOTIFICATIONS
                                        // is a runtime permission only from API 33 (TIRAMISU), so
                                        // older devices skip the request.
                                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                                                != PackageManager.PERMISSION_GRANTED
                                        ) {
                                            // launch does not wait for the user's answer. The
                                            // sheet closes and the selection is forwarded whether
                                            // or not the permission is granted.
                                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                        }
                                    }
                                    selectedListType = null
                                    viewModel.platformsSelected(option, type)
                                },
                            )
                        }
                    }
                }
            )
        }
        // The overlay is the last child of the Box, so it is drawn above the column and the sheet
        // host and is centred by the Box's alignment.
        if(state.isLoading){
            com.fenlerel.core_ui.components.generic.Loading()
        }
    }
}
