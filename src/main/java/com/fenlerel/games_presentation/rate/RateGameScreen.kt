/*
 * Shows a rating editor for one game, driven entirely by the view model's state. A progress circle
 * shows the score of the active rating type, a remove link and a slider edit that score, a
 * horizontal row switches between rating types, and two buttons ask for a review or a save. Every
 * user action goes to the view model as a RateGameEvent, and the screen never changes state
 * itself. Two collectors turn one-shot view-model events into snackbars, the onComplete callback
 * or the onWriteReview callback, while the loading overlay and error alert are read from the same
 * state.
 */
package com.fenlerel.games_presentation.rate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.components.forms.AdjustableSlider
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.Loading
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.games_presentation.R
import kotlin.math.roundToInt

@Composable
fun RateGameScreen(
    viewModel: RateGameViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit,
    onWriteReview: (game: Game, newRating: UserGameRating?) -> Unit
) {

    //Theme
    val colors = localAreaXColors.current

    //Context
    val context = LocalContext.current

    //State
    val state = viewModel.state
    
    state.apply {
        // Picks the (type, score) pair whose type matches activeRating; if none matches, as with
        // an empty ratings list, it falls back to MAIN with -1, which the code below treats as "no
        // score", dimming the remove link and putting the slider at zero.
        val currentRating = ratings.firstOrNull { it.first == activeRating } ?: (GameRatingType.MAIN to -1)
        
        // The constant key starts collection once, when the screen enters composition, so
        // recompositions don't restart it; the coroutine is cancelled when the screen leaves.
        LaunchedEffect(key1 = true) {
            viewModel.uiEvent.collect { event ->
                if (event is UIEvent.ShowSnackbar) {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so later
                    // events in this collector wait until then.
                    snackbarHostState.showSnackbar(
                        message = event.message.asString(context),
                        duration = if (event.type == SnackbarType.FAILURE) {
                            // Failure messages stay on screen longer than other snackbars.
                            SnackbarDuration.Long
                        } else {
                            SnackbarDuration.Short
                        }
                    )
                }
                if (event is UIEvent.Success) {
                    // onComplete runs before the success snackbar, so the caller's reaction
                    // doesn't wait for the snackbar to finish; the message uses the host state
                    // passed in by the caller.
                    onComplete()
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.success),
                        duration = SnackbarDuration.Short
                    )
                }
            }
        }
        
        // A second, separate collector means a review request isn't queued behind a snackbar that
        // the first collector is still showing.
        LaunchedEffect(key1 = true) {
            viewModel.rateGameUiEvent.collect { event ->
                if (event is RateGameUiEvent.WriteReview) {
                    onWriteReview.invoke(event.game, event.rating)
                }
            }
        }
        
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.displayViewBackgroundColor)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        bottom = paddingValues.calculateBottomPadding(),
                        top = 20.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Progress gets the raw score, for example 75, or -1 when unset, not the 0..1
                // fraction the slider uses below.
                ProgressCircle(
                    modifier = Modifier
                        .size(180.dp),
                    size = 160.dp,
                    foregroundIndicatorColor = Color.PSNLight,
                    textColor = colors.primaryTextColor,
                    indicatorThickness = 14.dp,
                    progress = currentRating.second.toFloat(),
                    showValue = true,
                    showPercentage = false,
                    subtitle = stringResource(currentRating.first.title),
                    valueFontSize = 40.sp
                )
                
                // The link is dimmed to 0.25 alpha when the score is -1, but it stays clickable,
                // and the view model receives the event either way.
                Text(
                    modifier = Modifier
                        .padding(10.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .alpha(if (currentRating.second > -1) 1f else 0.25f)
                        .clickable {
                            viewModel.onEvent(RateGameEvent.OnRemoveRatingClicked)
                        },
                    text = stringResource(R.string.remove_rating),
                    color = colors.destructiveAction,
                    fontSize = 14.sp
                )
                
                // The score maps to a 0..1 fraction: 75 gives 0.75, while 0 and -1 both give 0.
                // Slider moves convert back by rounding, so 0.754 becomes 75.4 and then 75. The
                // step size for increment and decrement is left to the view model.
                AdjustableSlider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(horizontal = 10.dp),
                    value = if (currentRating.second > 0) currentRating.second.toFloat() / 100.0f else 0f,
                    onValueChanged = { progress ->
                        viewModel.onEvent(RateGameEvent.OnRatingChanged((progress * 100f).roundToInt()))
                    },
                    onValueIncremented = {
                        viewModel.onEvent(RateGameEvent.OnRatingIncremented)
                    },
                    onValueDecremented = {
                        viewModel.onEvent(RateGameEvent.OnRatingDecremented)
                    }
                )
                
                
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(horizontal = 20.dp)
                ) {
                    // Items are keyed by each rating type's value so they keep their identity when
                    // the list changes; LazyRow requires these keys to be unique, so two entries
                    // with the same type would fail.
                    items(
                        count = ratings.size,
                        key = { index ->
                            ratings[index].first.value
                        }
                    ) { index ->
                        val rating = ratings[index]
                        // Tapping a column sends its type to the view model; once activeRating
                        // changes, currentRating is derived again and the circle and slider show
                        // that type's score.
                        RateGameRatingTypeColumn(
                            title = stringResource(rating.first.title),
                            icon = rating.first.icon,
                            rating = rating.second,
                            isSelected = rating.first == activeRating
                        ) {
                            viewModel.onEvent(RateGameEvent.OnRatingTypeClicked(rating.first))
                        }
                    }
                }
                
                Spacer(modifier = Modifier.height(20.dp))
                
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                )
                
                Spacer(modifier = Modifier.height(20.dp))
                
                // This button doesn't navigate by itself: the view model answers with
                // RateGameUiEvent.WriteReview, which the second collector passes to onWriteReview.
                FormButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    text = stringResource(R.string.write_review),
                    onClick = {
                        viewModel.onEvent(RateGameEvent.OnWriteReviewClicked)
                    }
                )
                
                Spacer(modifier = Modifier.height(20.dp))
                
                FormButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    text = stringResource(R.string.save),
                    onClick = {
                        viewModel.onEvent(RateGameEvent.OnSaveRatingsClicked)
                    }
                )

            }
            
            // Loading is placed after the Column in the same centered Box, so it draws on top of
            // the form instead of replacing it.
            if (isLoading) {
                Loading()
            }
        }
        
        //Handle Alert
        errorAlert?.let { alert ->
            ErrorAlert(
                title = alert.title.asString(context),
                message = alert.message.asString(context),
                onDismiss = {
                    viewModel.onEvent(RateGameEvent.OnDismissAlert)
                }
            )
        }
    }
}
