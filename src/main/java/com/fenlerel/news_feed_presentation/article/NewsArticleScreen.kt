/*
 * Renders one news article from the state of NewsArticleViewModel and sends user actions back to
 * it as NewsArticleEvent values. The screen shows an optional header image, then a scrolling
 * rounded card. The card holds the title, the publisher, the date, a share icon, an optional game
 * block, the article's HTML components and a read-more button. Effects come back from the view
 * model's uiEvent flow: the screen opens URLs, launches share intents or forwards navigation to
 * the caller. Loading, error and game-list-option overlays are driven only by flags in the state,
 * so closing them depends on the view model clearing those flags.
 */
package com.fenlerel.news_feed_presentation.article

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil.compose.AsyncImage
import com.fenlerel.core_domain.domain.extensions.openCustomTab
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.AddButton
import com.fenlerel.core_ui.components.forms.ShowButton
import com.fenlerel.core_ui.components.generic.HtmlText
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.games_presentation.list_options.GameListOptionsScreen
import com.fenlerel.games_presentation.list_options.gameListOptionsViewModel
import com.fenlerel.news_feed_domain.model.NewsArticleComponentType
import com.fenlerel.news_feed_presentation.R

/**
 * paddingValues is the padding the host scaffold gives; its top and bottom parts set the card's
 * start position and the scroll content's bottom inset. snackbarHostState is not used here and is
 * only passed through to the options sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsArticleScreen(
    viewModel: NewsArticleViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onNavigate: (UIEvent.Navigate) -> Unit
) {
    val dimens = localDimens.current
    val colors = localAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state
    // The date text is built by the view model from Android resources and is recomputed on every
    // recomposition.
    val date = viewModel.displayDate(LocalContext.current.resources)
    // The gradient depends on the bottom padding and the current configuration, and fadingEdge
    // uses it on the scrolling column below.
    val brush = Brush.bottomNavGradient(paddingValues.calculateBottomPadding(), LocalConfiguration.current)
    // With skipPartiallyExpanded set, the options sheet opens straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A constant key starts this collector once, when the screen first composes, and it is not
    // restarted on recomposition. It stops only when the screen leaves composition, so it sees
    // every event emitted while the screen is shown.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when(event) {
                is UIEvent.OpenUrl -> context.openCustomTab(event.url)
                is UIEvent.ShareUrl -> {
                    // This is a plain ACTION_SEND text intent with a fixed subject line and the
                    // URL as its body, and it is started without a chooser.
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, "Sharing URL")
                        putExtra(Intent.EXTRA_TEXT, event.url)
                    }
                    context.startActivity(sendIntent)
                }
                is UIEvent.Navigate -> {
                    // The screen does not navigate itself; it hands the event to the caller.
                    onNavigate(event)
                }
                else -> {}
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Without a header image the card starts just below the scaffold's top padding.
        var topPadding = paddingValues.calculateTopPadding()
        // The image and the overlap step both run only when the URL is non-empty.
        if(state.imageUrl.isNotEmpty()) {
            AsyncImage(
                model = state.imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.newsArticleImageHeight),
                contentScale = ContentScale.Crop
            )

            // Let the content card overlap the bottom of the header image
            topPadding = dimens.newsArticleImageHeight - dimens.newsArticleContentOffset
        }

        // Box stacks its children, so this column is drawn over the image. The bottom padding
        // comes after verticalScroll, so it pads the scrolled content and lets the read-more
        // button scroll clear of the bottom bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush)
                .verticalScroll(rememberScrollState())
                .padding(bottom = paddingValues.calculateBottomPadding())
        ) {
            // Because this spacer scrolls with the content, the card moves up over the fixed image
            // as the user scrolls.
            Spacer(
                Modifier.height(topPadding)
            )

            // Clipping comes before the background so the fill has rounded corners, and the
            // padding that follows is the card's inner padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(26.dp))
                    .background(colors.primaryBackgroundColor)
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = state.title,
                    color = colors.primaryTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Fonts.defaultFont
                )

                Spacer(Modifier.height(15.dp))

                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // These references let the date, the share icon and the game block be placed
                    // relative to the publisher mark.
                    val (logo, time, share) = createRefs()

                    // If the publisher has a drawable icon it is shown; otherwise its title is
                    // shown. Both branches use the same logo reference, so later constraints work
                    // in either case.
                    state.publisher.icon?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = "",
                            modifier = Modifier
                                .constrainAs(logo) {
                                    start.linkTo(parent.start)
                                    top.linkTo(parent.top)
                                }
                                .height(25.dp)
                        )
                    } ?: Text(
                        text = state.publisher.title ,
                        modifier = Modifier
                            .constrainAs(logo) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            },
                        color = colors.primaryTextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Fonts.defaultFont
                    )

                    // The date is pinned 5.dp under whichever publisher mark was drawn.
                    Text(
                        text = date,
                        modifier = Modifier
                            .constrainAs(time) {
                                start.linkTo(parent.start)
                                top.linkTo(logo.bottom, margin = 5.dp)
                            },
                        color = colors.secondaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Fonts.defaultFont
                    )

                    // The share icon sits at the end edge and is centred vertically between the
                    // top of the logo and the bottom of the date. The padding comes before
                    // clickable, so only the inner icon area reacts to taps.
                    Icon(
                        painter = painterResource(id = com.fenlerel.core_ui.R.drawable.share),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(10.dp)
                            .constrainAs(share) {
                                end.linkTo(parent.end)
                                top.linkTo(logo.top)
                                bottom.linkTo(time.bottom)
                            }
                            .clickable { viewModel.onEvent(NewsArticleEvent.OnShare) },
                        tint = colors.primaryTextColor
                    )

                    // The game block is built only when the game name is neither null nor empty,
                    // and its references are created only in that case.
                    if(!state.gameName.isNullOrEmpty()) {
                        val (gameName, gameCover, addButton, showButton) = createRefs()

                        // The cover has a fixed height of 75.dp, and its width may range from
                        // 50.dp to 150.dp, so covers with different aspect ratios keep the same
                        // height.
                        AsyncImage(
                            model = state.gameUrl,
                            contentDescription = "",
                            modifier = Modifier
                                .constrainAs(gameCover) {
                                    start.linkTo(parent.start)
                                    top.linkTo(time.bottom, margin = 10.dp)
                                }
                                .height(75.dp)
                                .widthIn(min = 50.dp, max = 150.dp)
                                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                        )

                        // The name is offset 15.dp below the date, against the cover's 10.dp, so
                        // it sits slightly lower than the cover's top edge.
                        Text(
                            text = state.gameName,
                            modifier = Modifier
                                .constrainAs(gameName) {
                                    start.linkTo(gameCover.end, margin = 10.dp)
                                    top.linkTo(time.bottom, margin = 15.dp)
                                },
                            color = colors.secondaryTextColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Fonts.defaultFont
                        )

                        // The Add and Show buttons form a row under the game name, starting at the
                        // name's left edge. They send OnAddGame and OnShowGame.
                        AddButton(
                            modifier = Modifier
                                .constrainAs(addButton) {
                                    start.linkTo(gameName.start)
                                    top.linkTo(gameName.bottom, margin = 5.dp)
                                }
                                .height(40.dp),
                            onClick = { viewModel.onEvent(NewsArticleEvent.OnAddGame) }
                        )

                        ShowButton(
                            modifier = Modifier
                                .constrainAs(showButton) {
                                    start.linkTo(addButton.end, margin = 15.dp)
                                    top.linkTo(gameName.bottom, margin = 5.dp)
                                }
                                .height(40.dp),
                            onClick = { viewModel.onEvent(NewsArticleEvent.OnShowGame) }
                        )
                    }
                }

                Spacer(Modifier.height(25.dp))

                // Components are drawn in list order. Only the HTML type produces output; any
                // other type is skipped without a placeholder.
                state.components.forEach {
                    when (it.type) {
                        NewsArticleComponentType.HTML -> {
                            HtmlText(
                                modifier = Modifier.fillMaxWidth(),
                                html = it.value,
                                textSize = 16f
                            )
                        }
                        else -> Unit
                    }
                }

                Spacer(Modifier.height(40.dp))

                // The clip and the background share a 6.dp shape so the button's fill and its
                // touch ripple have the same corners.
                TextButton(
                    onClick = { viewModel.onEvent(NewsArticleEvent.OnReadMore) },
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            color = colors.primaryButtonBackgroundColor,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(
                            start = 25.dp,
                            end = 25.dp,
                            top = 4.dp,
                            bottom = 4.dp
                        )
                ) {
                    Text(
                        text = stringResource(id = R.string.read_more),
                        color = colors.primaryButtonTextColor,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    // These overlays are emitted after the Box, so they are drawn on top of the article rather
    // than replacing it.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The title and message are resolved against the context here. Dismissing the alert sends
    // OnDismissAlert.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = { viewModel.onEvent(NewsArticleEvent.OnDismissAlert) }
        )
    }

    // The sheet stays up as long as isShowingListOptions is true. Closing it sends the same
    // OnDismissAlert event, so it only goes away when the view model clears the flag. The empty
    // drag handle and zero insets let the options screen fill the sheet edge to edge.
    if(state.isShowingListOptions) {
        ModalBottomSheet (
            onDismissRequest = { viewModel.onEvent(NewsArticleEvent.OnDismissAlert) },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // The context must be an Activity; otherwise this cast throws.
            val parentActivity = context as Activity
            // The view model is asked for the game each time the sheet content composes.
            val game = viewModel.gameForListOptions()
            // checkNotNull throws an IllegalStateException if no ViewModelStoreOwner is provided
            // in this composition.
            val gameOptionsViewModel = gameListOptionsViewModel(
                game = game,
                storeOwner = checkNotNull(LocalViewModelStoreOwner.current),
                activity = parentActivity
            )

            // When the options screen finishes, it closes the sheet through the same dismiss
            // event.
            GameListOptionsScreen(
                viewModel = gameOptionsViewModel,
                paddingValues = paddingValues,
                snackbarHostState = snackbarHostState,
                onComplete = {
                    viewModel.onEvent(NewsArticleEvent.OnDismissAlert)
                }
            )
        }
    }
}
