/*
 * Shows a Steam game's achievements over a backdrop: a blurred cover image on Android 12 and
 * later, a plain themed color on older versions. A pull-to-refresh list of achievement rows and a
 * header with earned totals follow. Data is read from the view model's state, and refresh requests
 * go back through onEvent. Two saveable flags drive a single ModalBottomSheet, which shows while
 * either flag is true. The tag editor wins over the options list when both could apply, and
 * choosing TAG swaps the sheet's content without closing it.
 */
package com.fenlerel.steam_network_presentation.achievement

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import com.fenlerel.core_domain.domain.extensions.activity
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.listGradient
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.steam_network_presentation.R
import com.fenlerel.tags_domain.model.ListTagType

@Composable
fun SteamAchievementsScreen(
    viewModel: SteamAchievementsViewModel,
    paddingValues: PaddingValues
) {
    val state = viewModel.state
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    // Unlike state, which is read directly, the refresh flag is collected here, so the spinner
    // follows the view model's flow.
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Skipping the partial state makes the sheet open straight to full height.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The options sheet (list of ListActionType rows)
    val isOptionsSheetOpen = rememberSaveable { mutableStateOf(false) }
    // The tag sheet (drilled-in tag editor)
    val isTagSheetOpen = rememberSaveable { mutableStateOf(false) }

    // ── Background & gradient ─────────────────────────────────────────────────
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Modifier.blur only takes effect from API 31, so older versions get the flat color in the
        // else branch instead.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .blur(40.dp)
        ) {
            AsyncImage(
                model = state.coverImageUrl,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            // A 50% black layer over the blurred cover dims it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAreaXColors.current.displayViewBackgroundColor)
        )
    }

    val configuration = LocalConfiguration.current
    // This brush is the mask for fadingEdge on the list below, built from the same padding and
    // screen configuration.
    val listGradient = Brush.listGradient(
        spacing = spacing,
        paddingValues = paddingValues,
        dimens = dimens,
        includeSearch = true,
        config = configuration
    )

    // ── List ──────────────────────────────────────────────────────────────────
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { viewModel.onEvent(SteamAchievementEvent.OnRefresh) },
        modifier = Modifier.fillMaxSize()
    ) {
        // The top padding adds 150.dp below the top inset for the header. With a 24.dp inset, the
        // first row starts 174.dp down, and rows are 10.dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(listGradient),
            contentPadding = PaddingValues(
                start = 10.dp,
                top = paddingValues.calculateTopPadding() + 150.dp,
                end = 10.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Rows are keyed by position only, so a reordered list rebinds rows by index.
            items(state.achievements.size) { index ->
                val achievement = state.achievements[index]
                SteamAchievementRow(
                    name = achievement.name,
                    description = achievement.description,
                    iconUrl = achievement.iconUrl
                )
            }
        }
    }

    // Header
    SteamAchievementsHeader(
        total = state.achievements.size,
        earned = state.earnedTotal,
        percentage = state.percentage,
        imageUrl = state.coverImageUrl,
        statusBarHeight = paddingValues.calculateTopPadding(),
        // No options button when there are no extra actions
        onDisplayOptions = if (state.extraActions.isEmpty()) {
            null
        } else {
            // The key is the MutableState object itself, which rememberSaveable keeps stable, so
            // the same lambda is reused across recompositions.
            remember(isOptionsSheetOpen) {
                { isOptionsSheetOpen.value = true }
            }
        }
    )

    // Sheets
    if (isOptionsSheetOpen.value || isTagSheetOpen.value) {
        // Clearing both flags makes the enclosing condition false, which removes the sheet
        // whichever content was showing.
        val dismiss = remember(isOptionsSheetOpen, isTagSheetOpen) {
            {
                isOptionsSheetOpen.value = false
                isTagSheetOpen.value = false
            }
        }

        // With no drag handle and zero window insets, spacing comes only from the paddingValues
        // passed to the sheet content.
        ModalBottomSheet(
            onDismissRequest = dismiss,
            sheetState = modalSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            if (isTagSheetOpen.value) {
                // The tag editor's view model is tied to this game through idToMatchTag(null),
                // with an empty parentId and the STEAM_GAME tag type.
                val tagVm = tagItemViewModel(
                    itemId = viewModel.game.idToMatchTag(null),
                    parentId = "",
                    tagType = ListTagType.STEAM_GAME,
                    storeOwner = LocalViewModelStoreOwner.current!!,
                    activity = context.activity!!
                )

                // onFinish clears only the tag flag. The options flag was already cleared when TAG
                // was chosen, so the sheet closes.
                TagItemScreen(
                    viewModel = tagVm,
                    paddingValues = paddingValues,
                    onFinish = remember(isTagSheetOpen) {
                        { isTagSheetOpen.value = false }
                    }
                )
            } else {
                // Each action's value becomes the item's tag, and onSelect maps it back with
                // ListActionType.type. Only TAG gets a game-specific title. Every other action
                // uses its own title resource.
                val actionSheetItems = state.extraActions.map {
                    ActionSheetItem(
                        tag = it.value,
                        title = stringResource(
                            id = when (it) {
                                ListActionType.TAG -> R.string.tag_game
                                else -> it.title
                            }
                        ),
                        icon = it.iconResId,
                        type = it.actionSheetType
                    )
                }
                ActionSheet(
                    options = actionSheetItems,
                    paddingValues = paddingValues,
                    onSelect = remember(isOptionsSheetOpen, isTagSheetOpen) {
                        { tag: Int ->
                            isOptionsSheetOpen.value = false

                            // The options flag is cleared before this check. For TAG, setting the
                            // tag flag keeps the sheet's condition true, so the same sheet
                            // switches to the tag editor. Any other type leaves both flags false,
                            // so the sheet closes.
                            when (ListActionType.type(tag)) {
                                ListActionType.TAG -> {
                                    isTagSheetOpen.value = true
                                }

                                else -> {}
                            }
                        }
                    }
                )
            }
        }
    }
}
