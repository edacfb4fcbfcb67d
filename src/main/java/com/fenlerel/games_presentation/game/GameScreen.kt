/*
 * Shows one game's page from GameViewModel state and turns taps into GameEvent calls or into
 * opening bottom sheets. Five remembered flags decide which sheet is shown: action buttons and the
 * summary row set them, and dismissing a sheet clears its flag. Two effects collect the view
 * model's navigation and game event flows for as long as the screen is composed and pass them to
 * the callbacks. The selected page type switches between community sections that load more through
 * events and detail rows that appear only when their data is present. Sheet screens get view
 * models built from the current ViewModelStoreOwner and Activity.
 */
package com.fenlerel.games_presentation.game

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.button.ActionButton
import com.fenlerel.core_ui.components.button.TopNavbar
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.modal.TextModal
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.games_presentation.edit_image.EditGameImagesScreen
import com.fenlerel.games_presentation.edit_image.editGameImagesViewModel
import com.fenlerel.games_presentation.game.components.community.CommunityGotySection
import com.fenlerel.games_presentation.game.components.community.CommunityListsSection
import com.fenlerel.games_presentation.game.components.community.CommunityRatingSection
import com.fenlerel.games_presentation.game.components.community.CommunityRatingsSection
import com.fenlerel.games_presentation.game.components.community.CommunityReviewsSection
import com.fenlerel.games_presentation.game.components.details.GameConnectionsRow
import com.fenlerel.games_presentation.game.components.details.GameRatingsRow
import com.fenlerel.games_presentation.game.components.details.GameReleasesRow
import com.fenlerel.games_presentation.game.components.details.GameSummaryRow
import com.fenlerel.games_presentation.game.components.details.GameVideosRow
import com.fenlerel.games_presentation.list_options.GameListOptionsScreen
import com.fenlerel.games_presentation.list_options.gameListOptionsViewModel
import com.fenlerel.games_presentation.rate.RateGameScreen
import com.fenlerel.games_presentation.rate.rateGameViewModel
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.tags_domain.model.ListTagType

/**
 * A game's page: artwork, cover, name and release date, the actions (add, rate, images, tag), and
 * the details and community pages. Each action opens its screen in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameScreen(
    viewModel: GameViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onReviewGame: (Game, UserGameRating?) -> Unit,
    onShowTrophies: (Game) -> Unit,
    onShowAchievements: (Game) -> Unit,
    onShowReview: (UserGameRating, Game, AreaXUser) -> Unit,
    onShowCustomList: (CustomList, AreaXUser) -> Unit,
    onShowUser: (AreaXUser, UserSettings) -> Unit,
    onShowProWalkthrough: () -> Unit,
) {
    val state = viewModel.state
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    // Each flag holds one sheet's open state, read and written through .value, and is kept across
    // recompositions.
    val isDescriptionSheetOpen = remember(calculation = DescriptionSheetOpenState)
    val isListOptionsSheetOpen = remember(calculation = ListOptionsSheetOpenState)
    val isRateGameSheetOpen = remember(calculation = RateGameSheetOpenState)
    val isEditGameSheetOpen = remember(calculation = EditGameSheetOpenState)
    val isTagGameSheetOpen = remember(calculation = TagGameSheetOpenState)

    // A constant key makes the effect start once when the screen enters composition and keep
    // collecting until it leaves.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect(UiEventCollector(onNavigate, context, onNavigateUp))
    }
    // A second effect is needed because collect suspends until the flow ends, so one coroutine
    // could not collect both flows.
    LaunchedEffect(key1 = true) {
        viewModel.gameUiEvent.collect(
            GameUiEventCollector(onShowTrophies, onShowAchievements, onShowReview, onShowCustomList, onShowUser)
        )
    }

    // The padding comes after verticalScroll, so it is applied inside the scrolled content and the
    // last section can scroll clear of the bottom inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The artwork is cropped to fill a 200 dp band, and imageErrorPlaceholder is shown if
        // loading fails.
        SubcomposeAsyncImage(
            model = state.heroUrl,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentScale = ContentScale.Crop,
            error = imageErrorPlaceholder
        )
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cover is cropped into a 90 by 120 dp frame with rounded corners.
            AsyncImage(
                model = state.coverUrl,
                contentDescription = "",
                modifier = Modifier
                    .width(90.dp)
                    .height(120.dp)
                    .clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop
            )
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(text = state.name, color = colors.primaryTextColor, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                // No date line is drawn when releaseDate is null. The text is resolved with the
                // current context.
                state.releaseDate?.let {
                    Text(text = it.asString(context), color = colors.secondaryTextColor, fontSize = 14.sp)
                }
            }
        }
        // The row scrolls sideways, and because the padding comes after horizontalScroll it
        // scrolls along with the buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // One button is drawn for each entry of state.actions, in list order. A button only
            // sets its sheet's flag, and the sheet itself is composed further down.
            state.actions.forEach { action ->
                ActionButton(
                    modifier = Modifier.height(34.dp),
                    icon = action.icon,
                    title = stringResource(action.title),
                    onClick = {
                        when (action) {
                            GameActionType.ADD -> isListOptionsSheetOpen.value = true
                            GameActionType.RATE -> isRateGameSheetOpen.value = true
                            GameActionType.EDIT -> isEditGameSheetOpen.value = true
                            GameActionType.TAG -> isTagGameSheetOpen.value = true
                        }
                    }
                )
            }
        }
        // indexOf returns -1 when selectedPage is not among pageTypes, and coerceAtLeast turns
        // that into 0, so the first tab is highlighted. A tap maps the index back to its page
        // type.
        TopNavbar(
            titles = state.pageTypes.map { stringResource(it.title) },
            selectedIndex = state.pageTypes.indexOf(state.selectedPage).coerceAtLeast(0),
            onIndexSelected = { viewModel.onEvent(GameEvent.OnPageSelected(state.pageTypes[it])) }
        )
        // COMMUNITY shows the community sections. Every other page type shows the detail rows.
        when (state.selectedPage) {
            GamePageType.COMMUNITY -> {
                CommunityRatingSection(
                    modifier = Modifier.fillMaxWidth(),
                    rating = state.ratingValue
                )
                // Each community section asks for its next page through its own load-more event. A
                // tap on a list passes the list item to the view model.
                CommunityListsSection(
                    lists = state.communityLists,
                    isLoading = state.isLoadingCommunityLists,
                    gameName = state.name,
                    onLoadMoreLists = { viewModel.onEvent(GameEvent.OnLoadMoreCommunityLists) },
                    onClick = { viewModel.onEvent(GameEvent.OnCustomListSelected(it)) }
                )
                // Tapping a rating sends only the rater's userId, while a tap on a review below
                // sends the whole item.
                CommunityRatingsSection(
                    ratings = state.communityRatings,
                    gameName = state.name,
                    isLoading = state.isLoadingCommunityRatings,
                    onLoadMoreRatings = { viewModel.onEvent(GameEvent.OnLoadMoreCommunityRatings) },
                    onClick = { viewModel.onEvent(GameEvent.OnRatingSelected(it.userId)) }
                )
                CommunityReviewsSection(
                    ratings = state.communityReviews,
                    isLoading = state.isLoadingCommunityReviews,
                    gameName = state.name,
                    onLoadMoreReviews = { viewModel.onEvent(GameEvent.OnLoadMoreCommunityReviews) },
                    onClick = { viewModel.onEvent(GameEvent.OnReviewSelected(it)) }
                )
                CommunityGotySection(
                    items = state.communityGotys,
                    isLoading = state.isLoadingCommunityGotys,
                    gameName = state.name,
                    onLoadMoreRatings = { viewModel.onEvent(GameEvent.OnLoadMoreCommunityGotys) },
                    onClick = { viewModel.onEvent(GameEvent.OnGotySelected(it.userId)) }
                )
            }
            else -> {
                // The detail rows share one modifier, so they get the same width and side padding.
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                // Each detail row is added only when its data is present, so a game with little
                // data shows a short page.
                if (state.connections.isNotEmpty()) {
                    GameConnectionsRow(rowModifier, state.connections) {
                        viewModel.onEvent(GameEvent.OnConnectionSelected(it))
                    }
                }
                // A blank description hides the summary row, which also hides the only control
                // that opens the description sheet.
                if (state.description.isNotBlank()) {
                    // The summary row opens the description sheet, which shows the full text in
                    // TextModal.
                    GameSummaryRow(rowModifier, state.description) { isDescriptionSheetOpen.value = true }
                }
                if (state.ratings.isNotEmpty()) {
                    GameRatingsRow(rowModifier, state.ratings)
                }
                if (state.releaseDates.isNotEmpty()) {
                    GameReleasesRow(rowModifier, state.releaseDates)
                }
                if (state.videos.isNotEmpty()) {
                    GameVideosRow(rowModifier, state.videos) {
                        viewModel.onEvent(GameEvent.OnVideoSelected(it))
                    }
                }
                state.details?.let { details ->
                    Column(modifier = rowModifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Color.Unspecified keeps the icon's own colours instead of tinting it.
                        Icon(
                            painter = painterResource(details.ratingIcon),
                            contentDescription = "",
                            modifier = Modifier.size(50.dp),
                            tint = androidx.compose.ui.graphics.Color.Unspecified
                        )
                        // Each entry is split into a title and a value. Both are resolved with the
                        // context and drawn at opposite ends of the row.
                        details.details.forEach { (title, value) ->
                            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                                Text(text = title.asString(context), color = colors.secondaryTextColor, fontSize = 14.sp)
                                Text(text = value.asString(context), color = colors.primaryTextColor, fontSize = 14.sp)
                            }
                        }
                    }
                }
            }
        }
    }

    // Every sheet's view-model factory needs this owner and the Activity. If either is missing, no
    // sheet is shown even when a flag is set.
    val storeOwner = LocalViewModelStoreOwner.current
    // The cast gives null when the context is not an Activity.
    val activity = context as? Activity
    // Only one sheet is shown at a time, and the first flag set wins in this order. If both the
    // rate and tag flags are true, the rate sheet shows, and the tag sheet appears once the rate
    // flag is cleared.
    val sheetOpen = when {
        isDescriptionSheetOpen.value -> isDescriptionSheetOpen
        isListOptionsSheetOpen.value -> isListOptionsSheetOpen
        isRateGameSheetOpen.value -> isRateGameSheetOpen
        isEditGameSheetOpen.value -> isEditGameSheetOpen
        isTagGameSheetOpen.value -> isTagGameSheetOpen
        else -> null
    }
    if (sheetOpen != null && storeOwner != null && activity != null) {
        // Dismissing the sheet clears only the flag of the sheet being shown.
        ModalBottomSheet(
            onDismissRequest = { sheetOpen.value = false },
            contentWindowInsets = ZeroWindowInsets
        ) {
            // The branch is chosen by matching sheetOpen against the remembered state objects, so
            // only the description sheet can reach else.
            when (sheetOpen) {
                // The list-options view model is built for the current game. Its completion
                // callback is given this sheet's flag.
                isListOptionsSheetOpen -> GameListOptionsScreen(
                    viewModel = gameListOptionsViewModel(viewModel.game, storeOwner, activity),
                    paddingValues = paddingValues,
                    snackbarHostState = snackbarHostState,
                    onComplete = ListOptionsSheetDismiss(isListOptionsSheetOpen)
                )
                // Besides closing, the rate sheet can hand off to the review screen through
                // onReviewGame.
                isRateGameSheetOpen -> RateGameScreen(
                    viewModel = rateGameViewModel(viewModel.game, storeOwner, activity),
                    paddingValues = paddingValues,
                    snackbarHostState = snackbarHostState,
                    onComplete = RateGameSheetDismiss(isRateGameSheetOpen),
                    onWriteReview = onReviewGame
                )
                isEditGameSheetOpen -> {
                    // This effect runs each time the edit sheet enters composition, so the view
                    // model is told every time the sheet opens.
                    LaunchedEffect(key1 = true) { viewModel.onEvent(GameEvent.OnEditImagesShown) }
                    EditGameImagesScreen(
                        viewModel = editGameImagesViewModel(viewModel.game, storeOwner, activity),
                        paddingValues = paddingValues,
                        snackbarHostState = snackbarHostState,
                        onComplete = EditGameSheetDismiss(isEditGameSheetOpen),
                        onShowProWalkthrough = onShowProWalkthrough
                    )
                }
                // The tag sheet tags the game's id as a GAME item.
                isTagGameSheetOpen -> TagItemScreen(
                    viewModel = tagItemViewModel(
                        itemId = viewModel.game.id,
                        parentId = "",
                        tagType = ListTagType.GAME,
                        storeOwner = storeOwner,
                        activity = activity
                    ),
                    paddingValues = paddingValues,
                    onFinish = TagGameSheetDismiss(isTagGameSheetOpen)
                )
                else -> TextModal(text = state.description, paddingValues = paddingValues)
            }
        }
    }

    if (state.isLoading) {
        LoadingScreen()
    }

    // The dialog stays as long as state.alert is set. Dismissing it only sends OnDismissAlert to
    // the view model.
    state.alert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { viewModel.onEvent(GameEvent.OnDismissAlert) }
        )
    }
}
