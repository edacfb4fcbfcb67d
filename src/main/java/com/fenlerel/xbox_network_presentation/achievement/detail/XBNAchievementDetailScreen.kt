/*
 * Shows the detail page for one achievement, built from the view model's state. The page has an
 * icon (full-width artwork or a small rounded thumbnail), the game and achievement names, optional
 * Add and Tag buttons, gamerscore, description, progress text with a bar, rarity and a row of
 * guide icons. The view model reaches the screen in two ways: its state is read on each
 * composition, and its uiEvent flow is collected once to navigate, open a URL or open a YouTube
 * query. Guide taps go back through onEvent. Two saveable flags decide whether a shared modal
 * bottom sheet appears, holding either the tag screen or the custom list picker.
 */
package com.fenlerel.xbox_network_presentation.achievement.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.extensions.safeOpenUrl
import com.fenlerel.core_domain.domain.extensions.safeOpenYouTube
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.button.ActionButton
import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_presentation.tags.tag.TagItemScreen
import com.fenlerel.sort_filter_presentation.tags.tag.tagItemViewModel
import com.fenlerel.tags_domain.model.ListTagType
import com.fenlerel.xbn_presentation.GamerscoreText
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.custom.list_select.CustomXbnListSelectScreen
import com.fenlerel.xbox_network_presentation.custom.list_select.customXbnListSelectViewModel
import com.fenlerel.xbox_network_presentation.model.XBNGuideType
import kotlinx.coroutines.Dispatchers

/**
 * Holds no state of its own apart from the sheet flags. The scaffold's paddingValues are applied
 * by hand: a top spacer in thumbnail mode and bottom padding inside the scroll, so content can run
 * under the bars.
 */
@Composable
fun XBNAchievementDetailScreen(
    viewModel: XBNAchievementDetailViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onCreateCustomList: (String) -> Unit,
    ) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val density = LocalDensity.current

    // A single read of the view model's state; every field used below comes from this object on
    // each recomposition.
    val state = viewModel.state

    // Coil request used only by the full-width artwork branch. Both the memory and disk caches are
    // keyed by the icon URL, so the same URL reuses cached bytes. The placeholder, error and
    // fallback drawables are the same image; Coil uses the fallback when the data is null.
    val artwork = ImageRequest.Builder(context)
        .data(state.achievementIconUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(state.achievementIconUrl)
        .diskCacheKey(state.achievementIconUrl)
        .placeholder(R.drawable.ic_friends_color)
        .error(R.drawable.ic_friends_color)
        .fallback(R.drawable.ic_friends_color)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    //Collect from UIEvents
    LaunchedEffect(true) {
        // Keyed on the constant true, so collection starts when the screen enters composition and
        // is cancelled when it leaves; recompositions do not restart it. Any event type other than
        // the three handled here is ignored.
        viewModel.uiEvent.collect { event ->
            when(event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.OpenUrl -> context.safeOpenUrl(event.url)
                is UIEvent.OpenYouTubeQuery -> context.safeOpenYouTube(event.query)
                else -> {}
            }
        }
    }

    // Gradient built from the bottom inset and the current configuration, then handed to
    // fadingEdge on the scrolling column below.
    val sheetBrush = Brush.bottomNavGradient(paddingValues.calculateBottomPadding(), LocalConfiguration.current)
    var artworkHeight by remember { mutableStateOf(150.dp) }
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-expanded
    // stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps an open sheet open across configuration changes and saved-state
    // restoration.
    var isAddToListOpen by rememberSaveable { mutableStateOf(false) }
    var isTagSheetOpen by rememberSaveable { mutableStateOf(false) }
    // Modifier order matters here. Background and fadingEdge come before verticalScroll, so they
    // apply to the fixed viewport. The bottom padding comes after it, so it becomes part of the
    // scrolled content and the last row can scroll clear of the bottom bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .fadingEdge(sheetBrush)
            .verticalScroll(rememberScrollState())
            .padding(
                bottom = paddingValues.calculateBottomPadding()
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Full-width mode draws the artwork edge to edge with no top spacer, so it sits under the
        // top bar. The else branch first adds a spacer equal to the top padding, then shows a
        // 100dp thumbnail.
        if(state.isImageFullWidth) {
            // SubcomposeAsyncImage lets the loading and error states be arbitrary composables.
            // While loading, a 200dp-high box with a centred 40dp spinner reserves space; on
            // error, the no-cover image is drawn at full width.
            SubcomposeAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        artworkHeight = max(100.dp, with(density) { it.size.height.toDp() })
                    },
                model = artwork,
                contentScale = ContentScale.FillWidth,
                contentDescription = "",
                loading = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(40.dp),
                            color = colors.loadingSpinnerColor,
                            strokeWidth = 2.dp,
                            trackColor = colors.loadingSpinnerTrackColor,
                            strokeCap = StrokeCap.Round
                        )
                    }
                },
                error = {
                    Image(
                        modifier = Modifier.fillMaxWidth(),
                        painter = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth
                    )
                }
            )
        } else {
            Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
            // The thumbnail is given the raw URL rather than the artwork request, so it uses
            // Coil's default keys and dispatcher instead of the settings built above.
            AsyncImage(
                model = state.achievementIconUrl,
                modifier = Modifier.width(100.dp).height(100.dp).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.FillWidth,
                contentDescription = "",
                placeholder = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
                error =  painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder)
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            //Game
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The game cover is skipped when its URL is empty or only whitespace, and the name
                // column then starts at the row's left edge, keeping its 10dp start padding.
                if(state.gameImageUrl.isNotBlank()) {
                    AsyncImage(
                        model = state.gameImageUrl,
                        modifier = Modifier.height(50.dp).clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Fit,
                        contentDescription = "",
                        placeholder = painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder),
                        error =  painterResource(id = com.fenlerel.core_ui.R.drawable.no_cover_placeholder)
                    )
                }

                // fillMaxWidth inside the Row takes whatever width is left after the cover image.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = state.gameName,
                        color = colors.secondaryTextColor,
                        fontSize = 11.sp,
                    )
                    Text(
                        text = state.achievementName,
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            // The button row is emitted only when at least one action is allowed. With neither,
            // the 10dp spacer above is followed directly by the 20dp one below.
            if(state.canAddToList || state.canTag) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    if(state.canAddToList) {
                        ActionButton(
                            modifier = Modifier.height(34.dp),
                            icon = com.fenlerel.core_ui.R.drawable.plus,
                            title = stringResource(id = com.fenlerel.core_ui.R.string.add)
                        ) {
                            // Raising this flag is all that is needed; the sheet at the end of the
                            // function reacts to it.
                            isAddToListOpen = true
                        }
                    }
                    if(state.canTag) {
                        // The 40dp gap is placed before the Tag button even when Add is hidden, so
                        // the centred group is then the gap plus Tag, pushing Tag 20dp right of
                        // centre.
                        Spacer(modifier = Modifier.width(40.dp))
                        ActionButton(
                            modifier = Modifier.height(34.dp),
                            icon = com.fenlerel.core_ui.R.drawable.ic_tag,
                            title = stringResource(id = com.fenlerel.core_ui.R.string.tag)
                        ) {
                            // Opens the same shared sheet; the tag branch is chosen inside it.
                            isTagSheetOpen = true
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            // The gamerscore is widened to Long because that is the type GamerscoreText takes.
            GamerscoreText(
                modifier = Modifier.height(30.dp),
                gamerscore = state.gamerscore.toLong(),
                fontSize = 25.sp
            )

            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(id = R.string.details),
                color = colors.secondaryTextColor,
                fontSize = 11.sp,
            )
            Text(
                text = state.detail,
                color = colors.primaryTextColor,
                fontSize = 16.sp,
            )

            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(id = R.string.progress),
                color = colors.secondaryTextColor,
                fontSize = 11.sp,
            )
            // progress holds text that needs a Context to resolve, as does rarity below.
            Text(
                text = state.progress.asString(context),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A full-width bar 4dp high, filled by progressPercentage with the theme's xbnLight
            // colour.
            ProgressBar(
                modifier = Modifier.fillMaxWidth().height(4.dp),
                progress = state.progressPercentage,
                progressColor = colors.xbnLight
            )

            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = state.rarity.asString(context),
                color = colors.primaryTextColor,
                fontSize = 16.sp,
            )

            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(id = R.string.guides),
                color = colors.secondaryTextColor,
                fontSize = 11.sp,
            )
            // The row is a fixed 80dp high. Each icon fills that height and is made square by
            // aspectRatio, giving 80x80dp. The TRUE_ACHIEVEMENTS icon is padded 10dp on every
            // side, so its drawn area is 60x60dp.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items are generated by index count, and each guide is looked up from the state
                // list by that index.
                items(state.guides.size) { i ->
                    val guide = state.guides[i]
                    Image(
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f)
                            .padding(if(guide == XBNGuideType.TRUE_ACHIEVEMENTS) 10.dp else 0.dp)
                            .clickable {
                                // A tap only forwards the chosen guide. Any resulting navigation
                                // or URL opening comes back through the uiEvent collector above.
                                viewModel.onEvent(
                                    XBNAchievementDetailEvent.OnGuideSelected(
                                        guide = guide
                                    )
                                )
                            },
                        painter = painterResource(guide.icon),
                        contentDescription = ""
                    )
                }
            }
        }
    }

    // The sheet is composed only while one of the flags is set. Dismissing clears both flags, so
    // the next open starts from a known state.
    if (isAddToListOpen || isTagSheetOpen) {
        ModalBottomSheet(
            onDismissRequest = {
                isAddToListOpen = false
                isTagSheetOpen = false
            },
            sheetState = bottomSheetState,
            dragHandle = {
                BottomSheetDefaults.DragHandle()
            },
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // The tag flag is checked first, so if both flags were ever set together the tag
            // screen would be shown.
            if(isTagSheetOpen) {
                // The tag view model is built from the state's taggable id and parent id and
                // scoped to the current ViewModelStoreOwner and the hosting activity.
                TagItemScreen(
                    viewModel = tagItemViewModel(
                        itemId = state.taggableId,
                        parentId = state.taggableParentId,
                        tagType = ListTagType.PSN_TROPHY,
                        storeOwner = LocalViewModelStoreOwner.current!!,
                        activity = context.getActivity()!!
                    ),
                    paddingValues = paddingValues,
                    onFinish = {
                        isTagSheetOpen = false
                    }
                )
            } else if(isAddToListOpen) {
                // The list picker gets its item from viewModel.customListItemData() with no game
                // attached, and is scoped the same way as the tag view model.
                CustomXbnListSelectScreen(
                    viewModel = customXbnListSelectViewModel(
                        itemData = viewModel.customListItemData(),
                        game = null,
                        storeOwner = LocalViewModelStoreOwner.current!!,
                        activity = context.getActivity()!!
                    ),
                    paddingValues = paddingValues,
                    onCreateNewList = { onCreateCustomList("") },
                    onFinished = {
                        isAddToListOpen = false
                    }
                )
            }
        }
    }
}
