/*
 * Shows one user's game review as a full-screen scrolling layout, with a row of ratings pinned to
 * the bottom, and all its content comes from the view model's state. The screen reads
 * viewModel.state on each recomposition and sends user actions back through viewModel.onEvent.
 * Navigation arrives one event at a time on viewModel.uiEvent and is passed on to the caller's two
 * callbacks. A local flag opens a bottom sheet of extra actions; the tag of the chosen item is
 * turned back into a ListActionType before it is sent as an event. The loading screen, the delete
 * prompt and the error alert are composed after the main layout.
 */
package com.fenlerel.profile_presentation.review.review

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.alert.Prompt
import com.fenlerel.core_ui.components.generic.ActionSheet
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.components.lists.UserHeader
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.model.ActionSheetItem
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.profile_presentation.R as ProfileR

/**
 * paddingValues comes from the host: its top and bottom values pad the whole layout, and the
 * bottom value is also added to the gradient height and to the column's bottom padding.
 */
@Composable
fun UserReviewScreen(
    viewModel: UserReviewViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit
) {
    //------------------------------------------------------------------------------- VARIABLES ->
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // States
    val state = viewModel.state
    // With skipPartiallyExpanded set to true, the extra-actions sheet opens straight to full
    // height and has no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet open across configuration changes. The flag is cleared only
    // by dismissing the sheet or picking an option.
    var isExtraOptionsSheetOpen by rememberSaveable { mutableStateOf(false) }

    //---------------------------------------------------------------------------------- EVENTS ->
    LaunchedEffect(key1 = true) {
        // The effect is keyed on the constant true, so collection starts once when the screen
        // enters composition and runs until it leaves. Any event other than NavigateUp or Navigate
        // is ignored.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.Navigate -> onNavigate(event)
                else -> {}
            }
        }
    }

    //--------------------------------------------------------------------------------- CONTENT ->
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        // Refs
        val (content, ratings) = createRefs()

        // Gradient
        val topMargin = 120.dp
        // This height is passed to the gradient as navBarHeight. For example, a bottom padding of
        // 48dp gives 120 + 48 = 168dp, which matches the 120dp reserved for the rating row plus
        // the bottom inset.
        val totalMargin = paddingValues.calculateBottomPadding() + topMargin
        // The gradient depends on the configuration, and reading it recomposes on configuration
        // changes.
        val configuration = LocalConfiguration.current
        // The brush is built here and handed to fadingEdge on the content column.
        val brush = Brush.bottomNavGradient(
            navBarHeight = totalMargin,
            config = configuration
        )

        // Scroll
        val scrollState = rememberScrollState()

        // Content layout
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    // Linking all four sides with fillToConstraints makes the column fill the
                    // whole layout. The rating row is then drawn over its bottom edge and does not
                    // push the column up. The extra bottom padding of 120dp plus the inset lets
                    // the last lines of the body scroll clear of that row.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    this.bottom.linkTo(parent.bottom)
                    this.top.linkTo(parent.top)
                    this.height = Dimension.fillToConstraints
                    this.width = Dimension.fillToConstraints
                }
                .fadingEdge(brush)
                .verticalScroll(scrollState)
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                    bottom = 120.dp + paddingValues.calculateBottomPadding()
                )
        ) {
            // Header (game cover, game name, extra actions)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(84.dp)
            ) {
                // Game cover
                AsyncImage(
                    model = state.gameCoverUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                    placeholder = painterResource(id = R.drawable.no_cover_placeholder),
                    error = painterResource(id = R.drawable.no_cover_placeholder),
                    contentScale = ContentScale.Fit
                )

                // Gap between the cover and the title column. The title column then takes all
                // remaining width through weight(1f).
                Spacer(modifier = Modifier.width(10.dp))

                // Game name
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 5.dp)
                ) {
                    // Review header
                    Text(
                        text = stringResource(id = ProfileR.string.review),
                        color = colors.secondaryTextColor,
                        fontSize = 14.sp,
                        lineHeight = 16.sp
                    )

                    // The game name gets a font-size range of 14 to 20sp and at most two lines.
                    // weight(1f) gives it the height left under the label inside the fixed 84dp
                    // row.
                    AutoResizeText(
                        text = state.gameName,
                        fontSizeRange = FontSizeRange(14.sp, 20.sp),
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        color = colors.primaryTextColor,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 22.sp,
                        maxLines = 2
                    )
                }

                // Extra actions
                if (state.extraActions.isNotEmpty()) {
                    // This spacer and the options button appear only when extra actions exist.
                    // With no actions, the title column runs to the row's end.
                    Spacer(modifier = Modifier.width(10.dp))

                    // A tap only sets the local flag. The sheet itself is composed outside the
                    // ConstraintLayout, further down.
                    Icon(
                        painter = painterResource(id = R.drawable.options_button),
                        contentDescription = "",
                        modifier = Modifier
                            .size(50.dp)
                            .clip(RoundedCornerShape(dimens.buttonCornerRadius))
                            .clickable { isExtraOptionsSheetOpen = true }
                            .padding(6.dp),
                        tint = colors.primaryTextColor
                    )
                }
            }

            // User header
            if (state.username.isNotBlank()) {
                // The spacer and the user header are both skipped when the username is blank, so
                // no empty gap is left.
                Spacer(modifier = Modifier.height(10.dp))

                // A tap sends OnUserSelected, and the view model decides what follows.
                UserHeader(
                    modifier = Modifier.padding(start = 40.dp),
                    title = stringResource(id = ProfileR.string.reviewed_by),
                    username = state.username,
                    avatarId = state.avatarId,
                    avatarUrl = state.avatarUrl,
                    onClick = {
                        viewModel.onEvent(UserReviewEvent.OnUserSelected)
                    }
                )
            }

            // This gap is always present, whether or not the tagline and user header are shown.
            Spacer(modifier = Modifier.height(15.dp))

            // Header (tagline)
            if (state.tagline.isNotBlank()) {
                // The tagline and the 20dp gap after it are shown only when the tagline is not
                // blank.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    text = state.tagline,
                    color = colors.primaryTextColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(20.dp))
            }

            // Body
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = state.body,
                color = colors.primaryTextColor,
                fontSize = 16.sp
            )
        }

        // Rating
        LazyRow(
            modifier = Modifier.constrainAs(ratings){
                // The rating row is pinned to the bottom with a fixed height of 120dp, the same
                // amount reserved in the column's bottom padding.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                height = Dimension.value(120.dp)
            },
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The item at index 0 gets an empty title, and every other item uses the string
            // resource of its rating type. With three ratings, item 0 shows no title, and items 1
            // and 2 show the titles of their types.
            items(state.ratings.size) { i ->
                UserReviewRatingColumn(
                    rating = state.ratings[i].rating,
                    title = if(i == 0) "" else stringResource(state.ratings[i].ratingType.title)
                )
            }
        }
    }

    // Loading
    if(state.isLoading) {
        // The loading screen is composed after the main layout for as long as state.isLoading is
        // true.
        LoadingScreen()
    }

    // Bottom sheet (extra options)
    if(isExtraOptionsSheetOpen) {
        // The sheet has no drag handle and zero window insets. The host's paddingValues are passed
        // to ActionSheet instead.
        ModalBottomSheet(
            onDismissRequest = { isExtraOptionsSheetOpen = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = {
                WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
            }
        ) {
            // For DELETE, the profile module's delete string replaces the type's own title. On
            // selection, the sheet flag is cleared first, then the tag is mapped back with
            // ListActionType.type; a tag that maps to null sends no event. The delete prompt and
            // the error alert below both send OnDismissAlert when dismissed.
            ActionSheet(
                options = state.extraActions.map { type ->
                    ActionSheetItem(
                        tag = type.value,
                        title = stringResource(if(type == ListActionType.DELETE) ProfileR.string.delete else type.title),
                        icon = type.iconResId,
                        type = type.actionSheetType
                    )
                },
                paddingValues = paddingValues,
                onSelect = { actionValue ->
                    isExtraOptionsSheetOpen = false

                    ListActionType.type(actionValue)?.let { key ->
                        viewModel.onEvent(UserReviewEvent.OnActionSelected(key))
                    }
                }
            )
        }
    }

    // Delete prompt/alert
    state.deletePrompt?.let { data ->
        Prompt(
            title = data.title.asString(context),
            message = data.message.asString(context),
            actions = data.actions,
            onDismiss = { viewModel.onEvent(UserReviewEvent.OnDismissAlert) }
        )
    }

    // Error
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = { viewModel.onEvent(UserReviewEvent.OnDismissAlert) }
        )
    }
}
