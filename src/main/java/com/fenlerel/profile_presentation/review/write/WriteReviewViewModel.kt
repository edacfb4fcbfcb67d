/*
 * Drives the review editor. State is seeded from the given game and rating, screen input arrives
 * through onEvent and reviewEdited, and a save runs the save use case in viewModelScope. State
 * lives in a Compose mutableStateOf, so each setState or copy replaces the whole WriteReviewState
 * and recomposes its readers. isLoading acts as a gate: it is set before the save coroutine starts
 * and cleared on either outcome, and onEvent drops events while it is true. Success is reported
 * once through the uiEvent channel, while a failure stays in state as errorAlert until the alert
 * is dismissed.
 */
package com.fenlerel.profile_presentation.review.write

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.profile_domain.use_case.review.WriteReviewUseCases
import com.fenlerel.profile_presentation.R

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class WriteReviewViewModel @AssistedInject constructor(
    private val useCases: WriteReviewUseCases,
    @Assisted("game") val game: Game,
    @Assisted("review") val review: UserGameRating,
) : ViewModel() {

    private val stateDelegate = mutableStateOf(
        WriteReviewState(
            title = if (!review.getReview().isNullOrBlank()) {
                UIText.StringResource(R.string.edit_review)
            } else {
                UIText.StringResource(R.string.new_review)
            },
            gameName = game.name,
            initialTagline = review.reviewTitle ?: "",
            initialBody = review.getReview() ?: ""
        )
    )
    val state: WriteReviewState
        get() = stateDelegate.value

    /**
     * A default rendezvous channel: send suspends until the screen collects, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    private fun setIsLoading(isLoading: Boolean) {
        stateDelegate.value = state.copy(
            isLoading = isLoading
        )
    }

    private fun setState(state: WriteReviewState) {
        stateDelegate.value = state
    }

    fun onEvent(event: WriteReviewEvent) {
        // Drops every event during a save, including alert dismissal, so a second press cannot
        // start another save.
        if (state.isLoading) return

        when (event) {
            is WriteReviewEvent.OnSaveReviewPressed -> {
                if (validateReview(event.review)) {
                    saveReview(event.tagline, event.review)
                }
            }
            is WriteReviewEvent.OnDismissAlert -> {
                setState(state.copy(errorAlert = null))
            }
        }
    }

    fun reviewEdited(review: String) {
        // Clears errors once the text is non-blank but never adds any; blank text keeps the last
        // error until the next save attempt.
        if (review.isNotBlank() && state.reviewErrors.isNotEmpty()) {
            setState(state.copy(reviewErrors = listOf()))
        }
    }

    private fun validateReview(review: String): Boolean {
        val errors = mutableListOf<UIText>()
        if (review.isBlank()) {
            errors.add(UIText.StringResource(R.string.review_empty_error))
        }
        // Writes the list even when it is empty, so a valid save attempt also clears earlier
        // errors.
        setState(state.copy(reviewErrors = errors))
        return errors.isEmpty()
    }

    private fun saveReview(tagline: String, reviewBody: String) {
        // Set synchronously before launching, so onEvent ignores any event that arrives before the
        // coroutine finishes.
        setIsLoading(true)
        viewModelScope.launch {
            val result = useCases.save(
                ratingId = review.id,
                tagline = tagline,
                review = reviewBody
            )
            if (result.isSuccess) {
                // Passes whether the rating already has a non-blank id.
                useCases.trackReviewSaved(review.id.isNotBlank())
                setIsLoading(false)
                // Loading is cleared before send because send suspends until the screen collects
                // the event.
                _uiEvent.send(UIEvent.Success)
            } else {
                // Copies the state as it is after the suspension, so changes made meanwhile, such
                // as cleared errors, are kept.
                setState(
                    state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.save_review_failed_title),
                            message = UIText.StringResource(R.string.please_try_again)
                        )
                    )
                )
            }
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            game: Game,
            review: UserGameRating,
        ): ViewModelProvider.Factory = object: ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is not checked; the assisted factory always builds a
                // WriteReviewViewModel.
                return assistedFactory.create(game, review) as T
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("game") game: Game,
            @Assisted("review") review: UserGameRating,
        ): WriteReviewViewModel
    }
}
