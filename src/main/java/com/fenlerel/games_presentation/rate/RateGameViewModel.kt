/*
 * Holds the editable state of a game-rating screen and applies user events to it. On creation and
 * on each reset it loads the per-type ratings for the current game and records a screen view.
 * Edits change only the pair whose type equals activeRating. Saving hands the whole ratings list
 * to the save use case in viewModelScope, and isLoading makes onEvent drop every event until that
 * save finishes. Results go out through two channels: general UI events (a failure snackbar or
 * Success) and a WriteReview event that carries the stored main rating.
 */
package com.fenlerel.games_presentation.rate

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.games_domain.use_case.RateGameUseCases
import com.fenlerel.games_presentation.R
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class RateGameViewModel @AssistedInject constructor(
    private val useCases: RateGameUseCases,
    @Assisted var game: Game
) : ViewModel() {
    /**
     * Compose observes this state, so each copy assigned here recomposes its readers, and only
     * this class can replace it.
     */
    var state by mutableStateOf(RateGameState())
        private set

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the event, and receiveAsFlow hands each event to one collector only.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private val _rateGameUiEvent = Channel<RateGameUiEvent>()
    val rateGameUiEvent = _rateGameUiEvent.receiveAsFlow()

    init {
        state = state.copy(
            ratings = useCases.ratings(game.id)
        )
        useCases.trackScreenViewed()
    }

    /**
     * Only ratings are replaced, so activeRating, errorAlert and isLoading carry over from the previous
     * game.
     */
    fun reset(game: Game) {
        this.game = game
        state = state.copy(
            ratings = useCases.ratings(game.id)
        )
        useCases.trackScreenViewed()
    }

    fun onEvent(event: RateGameEvent) {
        // Every event is ignored while a save runs, alert dismissal included, so the ratings
        // cannot change under the save.
        if (state.isLoading) return
        when (event) {
            is RateGameEvent.OnRatingChanged -> updateRating(newValue = event.newValue, type = state.activeRating)
            is RateGameEvent.OnRatingIncremented -> incrementRating(state.activeRating)
            is RateGameEvent.OnRatingDecremented -> decrementRating(state.activeRating)
            is RateGameEvent.OnSaveRatingsClicked -> saveRatings(isForReview = false)
            is RateGameEvent.OnWriteReviewClicked -> {
                // Writing a review needs a positive MAIN rating first, and without one this only
                // raises an alert and saves nothing.
                if (!hasUserGivenGameMainRatingForReview()) return

                saveRatings(isForReview = true)
            }
            is RateGameEvent.OnRatingTypeClicked -> {
                // Clicking the type that is already active leaves state untouched.
                if (state.activeRating != event.type) {
                    state = state.copy(
                        activeRating = event.type
                    )
                }
            }
            is RateGameEvent.OnRemoveRatingClicked -> removeRating(state.activeRating)
            is RateGameEvent.OnDismissAlert -> state = state.copy(
                errorAlert = null
            )
        }
    }

    private fun hasUserGivenGameMainRatingForReview(): Boolean {
        // A missing MAIN pair, 0, or the removed marker -1 all count as invalid. For example,
        // (MAIN, 0) gives false and (MAIN, 55) gives true.
        val isValid = state.ratings.firstOrNull { it.first == GameRatingType.MAIN }?.second?.let { it > 0 } ?: false

        if (!isValid) {
            state = state.copy(
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.write_review_error_no_rating_title),
                    message = UIText.StringResource(R.string.write_review_error_no_rating_message)
                )
            )
            return false
        }

        return true
    }

    private fun saveRatings(isForReview: Boolean) {
        // Loading is set before the coroutine starts, so a second click that arrives before the
        // save ends is already rejected by onEvent.
        setIsLoading(true)
        useCases.trackGameRated()
        viewModelScope.launch {
            val result = useCases.save(state.ratings, game)

            if (result.isFailure) {
                setIsLoading(false)
                _uiEvent.send(
                    UIEvent.ShowSnackbar(
                        type = SnackbarType.FAILURE,
                        message = UIText.StringResource(R.string.failed_to_save_ratings)
                    )
                )
                return@launch
            }

            // A plain save ends here. Only the review path reads back the stored main rating.
            if (!isForReview) {
                setIsLoading(false)
                _uiEvent.send(UIEvent.Success)
                return@launch
            }

            // The main rating is read from the use case after saving, not from state. If it
            // returns null, this path ends with Success, the same as a plain save.
            val userRating = useCases.mainRating(game.id)

            setIsLoading(false)
            if (userRating != null) {
                _rateGameUiEvent.send(
                    RateGameUiEvent.WriteReview(
                        rating = userRating,
                        game = game
                    )
                )
            } else {
                _uiEvent.send(UIEvent.Success)
            }
        }
    }

    /**
     * A null type matches no pair, so ratings stay unchanged. Unlike increment and decrement,
     * newValue is not clamped here.
     */
    private fun updateRating(newValue: Int, type: GameRatingType?) {
        val newRatings = state.ratings.map {
            if (it.first == type) Pair(it.first, newValue)
            else it
        }
        state = state.copy(ratings = newRatings)
    }

    private fun incrementRating(type: GameRatingType?) {
        val newRatings = state.ratings.map {
            // Values stay within 0..100. For example, 100 stays 100, and a removed -1 becomes 0.
            // In decrementRating, -1 also becomes max(0, -2) = 0.
            if (it.first == type) Pair(it.first, min(100, it.second + 1))
            else it
        }
        state = state.copy(ratings = newRatings)
    }

    private fun decrementRating(type: GameRatingType?) {
        val newRatings = state.ratings.map {
            if (it.first == type) Pair(it.first, max(0, it.second - 1))
            else it
        }
        state = state.copy(ratings = newRatings)
    }

    // A value of -1 marks the rating as removed
    private fun removeRating(type: GameRatingType?) {
        val newRatings = state.ratings.map {
            if (it.first == type) Pair(it.first, -1)
            else it
        }
        state = state.copy(ratings = newRatings)
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    @AssistedFactory
    interface Factory {
        fun create(game: Game): RateGameViewModel
    }

    companion object {

        /**
         * Ignores modelClass and always builds a RateGameViewModel through the assisted factory,
         * which is why the cast is unchecked.
         */
        fun provideFactory(
            assistedFactory: Factory,
            game: Game
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(game) as T
                }
            }
        }
    }
}

/**
 * Gets the assisted factory through the activity's Hilt entry point and scopes the instance to
 * storeOwner. Because viewModel returns the existing instance for that owner and class, game is
 * used only at first creation, and later games need reset.
 */
@Composable
fun rateGameViewModel(
    game: Game,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): RateGameViewModel {
    val factoryProvider = EntryPointAccessors.fromActivity(
        activity,
        GamesViewModelFactoryProvider::class.java
    )
    val factory = factoryProvider.rateGameViewModelFactory()

    return viewModel(
        modelClass = RateGameViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = RateGameViewModel.provideFactory(factory, game),
        extras =  if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
}
