/*
 * Loads one user's review of a game into Compose state and turns screen events into navigation or
 * dialogs. The composable builds the view model through a Hilt entry point and an assisted factory
 * that take the user id and game. At start, init fetches the ratings and fills state. For the
 * device user it then keeps observing changes; for other users it may refetch all ratings and
 * fills the profile header. Events go through onEvent, which drops everything while isLoading is
 * true, and one-shot navigation travels through a channel read as a flow.
 */
package com.fenlerel.profile_presentation.review.review

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.profile_domain.use_case.review.UserReviewUseCases
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.navigation.UserProfileRoute
import com.fenlerel.profile_presentation.navigation.WriteReviewRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Composable
fun userReviewViewModel(
    userId: String,
    game: Game,
    storeOwner: ViewModelStoreOwner
): UserReviewViewModel {
    // The entry point is read from the hosting activity, so this composable must run inside an
    // Activity; the cast throws otherwise.
    val entryPoint = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        ProfileViewModelFactoryProvider::class.java
    )

    // The view model is scoped to storeOwner, so the factory runs only the first time; later calls
    // for the same owner return the existing instance with its original userId and game.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = UserReviewViewModel.provideFactory(
            assistedFactory = entryPoint.reviewViewModelFactory(),
            userId = userId,
            game = game,
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}

class UserReviewViewModel @AssistedInject constructor(
    private val useCases: UserReviewUseCases,
    private val userRepositoryProvider: UserRepositoryProvider,
    private val gameImageApi: GameImageApi,
    @Assisted("userId") private val userId: String,
    @Assisted("game") private val game: Game,
) : ViewModel() {

    /**
     * The repository is chosen per userId, and its isDeviceUser answer decides observation,
     * editing rights and the header fill below.
     */
    private val userRepository: UserRepository = userRepositoryProvider.userRepository(userId)
    var state by mutableStateOf(UserReviewState())
        private set

    /**
     * A default Channel hands each event to a single collector, so a navigation event is consumed
     * once and send suspends until the screen reads it.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            // A failed review lookup leaves state at its defaults, with no alert.
            useCases.review(userRepository, game.id, userRepository.isDeviceUser()).getOrNull()?.let { ratings ->
                ratingsLoaded(ratings)
                // For the device user, collect suspends here for as long as the observation runs,
                // so the refetch below only follows for other users, for whom observeReview
                // returns at once.
                observeReview()
                // A list with more than one rating is kept as it is; only a single or empty result
                // triggers the full fetch.
                if (ratings.size > 1) { return@launch }

                // Fetch all ratings and show them with the main rating first
                val fetchedRatings = useCases.fetchRatings(userId, game.id)
                // Without a MAIN rating the first list stays on screen.
                val mainRating = fetchedRatings.find { it.ratingType == GameRatingType.MAIN } ?: return@launch
                // Reorders so MAIN leads, since ratingsLoaded reads tagline and body from the
                // first entry: fetched [A, M(MAIN), B] becomes [M, A, B].
                ratingsLoaded(fetchedRatings.filter { it.ratingType != GameRatingType.MAIN }.toMutableList().also { it.add(0, mainRating) })
            }
        }
        // Runs synchronously in init; the device user keeps the empty username and null avatar
        // fields.
        if (!userRepository.isDeviceUser()) {
            state = state.copy(
                username = userRepository.user()?.username ?: "",
                avatarUrl = useCases.userAvatar(userId),
                avatarId = userRepository.user()?.avatarId
            )
        }
    }

    fun onEvent(event: UserReviewEvent) {
        // While loading, every event is ignored, including dismissing an alert.
        if (state.isLoading) { return }
        when (event) {
            is UserReviewEvent.OnActionSelected -> onAction(event.action)
            is UserReviewEvent.OnDismissAlert -> state = state.copy(deletePrompt = null, errorAlert = null)
            is UserReviewEvent.OnUserSelected -> {
                // Loading is set before the launch so repeated taps hit the guard above until
                // showUser finishes.
                setIsLoading(true)
                viewModelScope.launch { showUser(userId) }
            }
        }
    }

    private fun onAction(action: ListActionType) {
        when (action) {
            ListActionType.EDIT -> {
                // Editing needs the MAIN rating; without one the action does nothing.
                val rating = state.ratings.find { it.ratingType == GameRatingType.MAIN } ?: return
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(WriteReviewRoute(game, rating)))
                }
            }

            ListActionType.DELETE -> {
                // Cancel goes through onEvent, clearing both prompt and alert, while Delete calls
                // deleteReview directly.
                state = state.copy(deletePrompt = PromptData(
                    title = UIText.StringResource(R.string.delete_review_alert_title),
                    message = UIText.StringResource(R.string.delete_review_alert_message),
                    actions = listOf(
                        PromptAction(
                            title = UIText.StringResource(R.string.cancel),
                            action = { onEvent(UserReviewEvent.OnDismissAlert) },
                            type = PromptActionType.DISMISS
                        ),
                        PromptAction(
                            title = UIText.StringResource(R.string.delete),
                            action = { deleteReview() },
                            type = PromptActionType.DESTRUCTIVE
                        )
                    )
                ))
            }

            // Sharing is only tracked here; any other action is ignored.
            ListActionType.SHARE -> useCases.trackReviewShared()
            else -> {}
        }
    }

    private fun deleteReview() {
        // The prompt is cleared and loading set before the request; on success isLoading stays
        // true while the screen navigates up.
        state = state.copy(isLoading = true, deletePrompt = null)
        viewModelScope.launch {
            useCases.deleteReview(userId, game.id).onSuccess {
                _uiEvent.send(UIEvent.NavigateUp)
            }.onFailure {
                state = state.copy(
                    isLoading = false,
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.delete_review_failed_title),
                        message = UIText.StringResource(R.string.please_try_again)
                    )
                )
            }
        }
    }

    private suspend fun observeReview() {
        // Only the device user's own review is observed for changes.
        if (!userRepository.isDeviceUser()) { return }
        useCases.observeReview(userId, game.id).asFlow().collect { ratings ->
            ratingsLoaded(ratings)
        }
    }

    /**
     * An empty list gives an empty tagline and body but still sets the game name, cover URL and
     * actions.
     */
    private fun ratingsLoaded(ratings: List<UserGameRating>) {
        state = state.copy(
            gameName = game.name,
            tagline = ratings.firstOrNull()?.getQuotedTagline() ?: "",
            body = ratings.firstOrNull()?.getReview() ?: "",
            ratings = ratings,
            gameCoverUrl = gameImageApi.url(game.id, GameImageType.COVER.key),
            extraActions = if (userRepository.isDeviceUser()) listOf(ListActionType.EDIT, ListActionType.DELETE) else listOf()
        )
    }

    /**
     * Called with the view model's own userId. On success the fetched pair is cached before
     * navigating so the profile route can read it; on failure the alert carries an empty message.
     */
    private suspend fun showUser(userId: String) {
        useCases.fetchUser(userId).onSuccess { response ->
            setIsLoading(false)
            userRepositoryProvider.cacheExternalUser(response.first, response.second)
            _uiEvent.send(UIEvent.Navigate(UserProfileRoute(userId)))
        }.onFailure {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(R.string.failed_to_fetch_user),
                    message = UIText.DynamicString("")
                )
            )
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("userId") userId: String,
            @Assisted("game") game: Game
        ): UserReviewViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds a UserReviewViewModel, so the
         * unchecked cast holds only when that class is requested.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
            game: Game
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(userId, game) as T
            }
        }
    }
}
