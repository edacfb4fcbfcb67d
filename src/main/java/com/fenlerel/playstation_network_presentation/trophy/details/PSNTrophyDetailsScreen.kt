/*
 * Draws the detail view of one trophy from the state held by PSNTrophyDetailsViewModel: a header
 * with the trophy icon, a game row, optional share, add and tag buttons, then grade, rarity,
 * details, progress, earned rate and a horizontal row of guides. Share, reveal-hidden and prompt
 * dismissal are sent back to the view model as PSNTrophyDetailsEvent values, and one-off events
 * from its uiEvent flow go to PSNTrophyEventCollector. The add and tag buttons do not call the
 * view model; they set two saveable flags that pick which flow a single modal bottom sheet shows.
 * A prompt is drawn on top whenever the state carries prompt data.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import androidx.compose.foundation.Image
import com.fenlerel.playstation_network_presentation.R
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.Prompt
import com.fenlerel.core_ui.components.button.ActionButton
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.custom.list_select.CustomPsnListSelectScreen
import com.fenlerel.playstation_network_presentation.custom.list_select.customPsnListSelectViewModel
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.tags_domain.model.ListTagType
import kotlinx.coroutines.Dispatchers

/**
 * paddingValues comes from the enclosing layout. Its top inset pushes the header down, and its
 * bottom inset sizes the fading edge and pads the scrolled content. It is also passed on to both
 * sheet screens. onCreateCustomList is handed to the list-selection sheet as its create-new-list
 * action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PSNTrophyDetailsScreen(
    viewModel: PSNTrophyDetailsViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onCreateCustomList: () -> Unit,
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    // Every branch below reads this one state value, so each piece of the layout is decided from
    // the same snapshot during a composition.
    val state = viewModel.state
    // With skipPartiallyExpanded set, the sheet has no half-height stop and opens fully expanded.
    // The same sheet state is shared by the tag flow and the add-to-list flow.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // rememberSaveable keeps both flags across configuration changes, so a sheet that was open
    // before a rotation is shown again afterwards.
    var isAddToListOpen by rememberSaveable { mutableStateOf(false) }
    var isTagSheetOpen by rememberSaveable { mutableStateOf(false) }

    // The key is a constant, so collection starts once when the screen enters composition and runs
    // until it leaves. Navigate events are forwarded; guide URLs and YouTube queries are opened.
    LaunchedEffect(true) {
        // The effect never restarts, so the collector keeps the context captured in the first
        // composition for as long as the screen stays composed.
        viewModel.uiEvent.collect(PSNTrophyEventCollector(onNavigate, context))
    }

    // fadingEdge sits before verticalScroll, so the fade is drawn over the fixed viewport and does
    // not move with the content. The bottom padding comes after the scroll, so it is added to the
    // scrolled content and lets the last item scroll clear of the bottom bar.
    val mainModifier = Modifier
        .fillMaxSize()
        .fadingEdge(Brush.bottomNavGradient(paddingValues.calculateBottomPadding(), LocalConfiguration.current))
        .verticalScroll(rememberScrollState())
        .padding(bottom = paddingValues.calculateBottomPadding())

    Column(
        modifier = mainModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header background spans the full width. Its top padding is the inset plus 20dp, so a
        // 24dp inset gives 44dp above the icon.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.psnTrophyDetailHeaderBackground)
                .padding(
                    top = paddingValues.calculateTopPadding() + 20.dp,
                    bottom = 30.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.size(140.dp),
                contentAlignment = Alignment.Center
            ) {
                // The icon URL serves as both the memory and the disk cache key. The same
                // placeholder is shown while loading, on error, and when the URL is null (Coil's
                // fallback case). For locked trophies, ColorFilter.tint uses its default SrcIn
                // mode, which turns the icon into a flat silhouette in displayViewBackgroundColor.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(state.trophyIconUrl)
                        .dispatcher(Dispatchers.IO)
                        .memoryCacheKey(state.trophyIconUrl)
                        .diskCacheKey(state.trophyIconUrl)
                        .placeholder(state.trophyIconPlaceHolder)
                        .error(state.trophyIconPlaceHolder)
                        .fallback(state.trophyIconPlaceHolder)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Fit,
                    colorFilter = if (state.isLocked) ColorFilter.tint(colors.displayViewBackgroundColor) else null
                )

                // The Box centres this 100dp lock drawable over the 140dp tinted icon, so the lock
                // appears on top of the silhouette.
                if (state.isLocked) {
                    Image(
                        painter = painterResource(R.drawable.trophy_locked),
                        contentDescription = "",
                        modifier = Modifier.size(100.dp)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the height is fixed at 50dp. The cover's width comes from the image itself,
            // scaled with Fit.
            AsyncImage(
                model = state.gameImageUrl,
                contentDescription = "",
                modifier = Modifier
                    .height(50.dp)
                    .clip(RoundedCornerShape(10.dp)),
                placeholder = painterResource(com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
                error = painterResource(com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
                contentScale = ContentScale.Fit,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = state.gameName,
                    color = colors.secondaryTextColor,
                    fontSize = 11.sp
                )

                // A hidden trophy shows the localized hidden text instead of its name. The details
                // text and the grade icon below are masked by the same isHidden flag.
                Text(
                    text = if (state.isHidden) stringResource(R.string.hidden) else state.trophyName,
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        // The whole row is left out when no action is allowed, so its 20dp top padding does not
        // leave an empty gap.
        if (state.canAddToList || state.canTag || state.canShare) {
            Row(
                modifier = Modifier.padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top,
            ) {

                // Share is the only button that goes through the view model. Add and tag only set
                // local flags that open the bottom sheet below.
                if (state.canShare) {
                    ActionButton(
                        modifier = Modifier.height(34.dp),
                        icon = com.fenlerel.core_ui.R.drawable.share,
                        title = stringResource(com.fenlerel.core_ui.R.string.list_action_share),
                        onClick = { viewModel.onEvent(PSNTrophyDetailsEvent.OnShareTrophy) }
                    )
                }

                if (state.canAddToList) {
                    ActionButton(
                        modifier = Modifier.height(34.dp),
                        icon = com.fenlerel.core_ui.R.drawable.plus,
                        title = stringResource(com.fenlerel.core_ui.R.string.add),
                        onClick = { isAddToListOpen = true }
                    )
                }

                if (state.canTag) {
                    ActionButton(
                        modifier = Modifier.height(34.dp),
                        icon = com.fenlerel.core_ui.R.drawable.ic_tag,
                        title = stringResource(id = com.fenlerel.core_ui.R.string.tag),
                        onClick = { isTagSheetOpen = true }
                    )
                }
            }
        }

        // The reveal pill appears only for hidden trophies. background is applied before padding,
        // so the grey pill also covers the 20dp side padding. A 17dp corner radius is half of the
        // 34dp height, which gives fully rounded ends.
        if (state.isHidden) {
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.show_hidden_info),
                modifier = Modifier
                    .height(34.dp)
                    .background(Color.Gray, RoundedCornerShape(17.dp))
                    .clickable { viewModel.onEvent(PSNTrophyDetailsEvent.OnShowHiddenInformation) }
                    .padding(horizontal = 20.dp)
                    .wrapContentSize(Alignment.Center),
                color = colors.primaryTextColor,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // When the trophy is hidden, only the icon switches to the hidden drawable. The
                // value text still comes from trophyType.title.
                PSNTrophyDetailItem(
                    icon = if (state.isHidden) R.drawable.trophy_hidden else state.trophyType.icon,
                    title = stringResource(R.string.grade),
                    value = stringResource(state.trophyType.title),
                )

                // The rarity title and earnedRate.toString() fill the two arguments of the
                // rarity_earned_rate format string. String.format uses the default locale, but the
                // number is already text, so its decimal form is whatever toString produces.
                PSNTrophyDetailItem(
                    icon = state.rarity.icon,
                    title = stringResource(R.string.rarity),
                    value = String.format(
                        stringResource(R.string.rarity_earned_rate),
                        stringResource(state.rarity.title),
                        state.earnedRate.toString()
                    ),
                )
            }

            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(R.string.details),
                color = colors.secondaryTextColor,
                fontSize = 11.sp
            )

            Text(
                text = if (state.isHidden) stringResource(R.string.hidden) else state.trophyDetail,
                color = colors.primaryTextColor,
                fontSize = 16.sp
            )

            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(R.string.progress),
                color = colors.secondaryTextColor,
                fontSize = 11.sp
            )

            // The context is passed in so the view model can build the progress text from string
            // resources itself.
            Text(
                text = viewModel.earnedText(context),
                color = colors.primaryTextColor,
                fontSize = 16.sp
            )

            Spacer(modifier = Modifier.height(20.dp))

            // This is the same earnedRate shown in the rarity item, inserted into the earned_rate
            // format string.
            Text(
                text = String.format(
                    stringResource(R.string.earned_rate),
                    state.earnedRate.toString()
                ),
                color = colors.primaryTextColor,
                fontSize = 16.sp
            )

            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(R.string.guides),
                color = colors.secondaryTextColor,
                fontSize = 11.sp
            )

            // The row has a fixed 80dp height and gets one item per guide. Each item builds a new
            // PSNGuideItem from the current state and view model and draws the entry at its index.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(state.guides.size) {
                    with(PSNGuideItem(state = state, viewModel = viewModel)) {
                        Content(index = it)
                    }
                }
            }
        }
    }

    // One sheet hosts both flows and stays open while either flag is set. Dismissing it clears
    // both flags, so no flow is left pending.
    if (isAddToListOpen || isTagSheetOpen) {
        // The empty drag handle and zero window insets leave all spacing to the hosted screens,
        // which receive paddingValues themselves.
        ModalBottomSheet(
            onDismissRequest = {
                isAddToListOpen = false
                isTagSheetOpen = false
            },
            sheetState = modalSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            when {
                // The when checks the tag flag first, so if both flags are ever true, the tag
                // screen is shown.
                isTagSheetOpen -> {

                    // checkNotNull throws IllegalStateException if there is no
                    // ViewModelStoreOwner, and getActivity()!! throws if the context does not
                    // resolve to an activity. The item is tagged as PSN_TROPHY using the taggable
                    // id and parent id from the state.
                    val tagViewModel = tagItemViewModel(
                        itemId = state.taggableId,
                        parentId = state.taggableParentId,
                        tagType = ListTagType.PSN_TROPHY,
                        storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        activity = context.getActivity()!!
                    )

                    // onFinish clears only the tag flag. With the add flag false, this makes the
                    // sheet condition false and removes the sheet.
                    TagItemScreen(
                        viewModel = tagViewModel,
                        paddingValues = paddingValues,
                        onFinish = { isTagSheetOpen = false }
                    )
                }
                isAddToListOpen -> {
                    // customListItemData() is called during composition, so the list-selection
                    // view model is given item data built from the view model's current values
                    // each time this branch is composed.
                    val customListSelectViewModel = customPsnListSelectViewModel(
                        itemData = viewModel.customListItemData(),
                        storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                        activity = context.getActivity()!!
                    )

                    // onFinished clears only the add flag, which closes the sheet the same way the
                    // tag screen's onFinish does.
                    CustomPsnListSelectScreen(
                        viewModel = customListSelectViewModel,
                        paddingValues = paddingValues,
                        onCreateNewList = onCreateCustomList,
                        onFinished = { isAddToListOpen = false }
                    )
                }
            }
        }
    }

    // The prompt stays on screen as long as promptData is non-null. The title and message are
    // resolved with the context, the actions are passed through unchanged, and dismissal sends
    // OnDismissAlert so the view model can clear the prompt.
    state.promptData?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = { viewModel.onEvent(PSNTrophyDetailsEvent.OnDismissAlert) }
        )
    }
}
