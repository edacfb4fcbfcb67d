/*
 * Drives the game rating screen's view model through its events, using a fake rating repository
 * that records every list passed to a method whose name starts with saveRatings. The test checks
 * four things: the main rating starts at -1; asking to write a review before rating raises an
 * alert; a rating of 100 stays at 100 when incremented; and saving sends only the main rating and
 * emits one Success event.
 */
package com.fenlerel.games_presentation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.games_domain.di.GamesDomainActivityModule
import com.fenlerel.games_domain.fake
import com.fenlerel.games_presentation.rate.RateGameEvent
import com.fenlerel.games_presentation.rate.RateGameViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateGameViewModelTest {

    @Test
    fun ratingsAreEditedWithinBoundsAndOnlyRatedTypesSaved() {
        val saved = mutableListOf<UserGameRating>()
        // The fake returns a successful result for any method whose name contains Ratings and null
        // for every other call. saveRatings calls also append their first argument to saved.
        val ratings = fake<UserGameRatingRepository> { name, args ->
            @Suppress("UNCHECKED_CAST")
            if (name.startsWith("saveRatings")) saved += args[0] as List<UserGameRating>
            if (name.contains("Ratings")) Result.success("") else null
        }
        val viewModel = RateGameViewModel(
            GamesDomainActivityModule.provideRateGameUseCases(fake(), ratings, fake(), fake()),
            Game("g1", "Halo")
        )
        // The main rating starts at -1 before any edit.
        assertEquals(-1, viewModel.state.ratings.first { it.first == GameRatingType.MAIN }.second)

        // A review needs a main rating first.
        viewModel.onEvent(RateGameEvent.OnWriteReviewClicked)
        assertNotNull(viewModel.state.errorAlert)
        viewModel.onEvent(RateGameEvent.OnDismissAlert)

        // The rating is set to 100 and then incremented, and the next assert expects it to still
        // be 100, so 100 acts as the top of the range.
        viewModel.onEvent(RateGameEvent.OnRatingChanged(100))
        viewModel.onEvent(RateGameEvent.OnRatingIncremented)
        assertEquals(100, viewModel.state.ratings.first { it.first == GameRatingType.MAIN }.second)

        val events = mutableListOf<UIEvent>()
        // The collector is started before the save so that the event the save emits is gathered
        // into events. Idling the main looper then lets both the save and the collection run.
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
        viewModel.onEvent(RateGameEvent.OnSaveRatingsClicked)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the MAIN pair reaches the repository, since no other rating type was edited.
        assertEquals(listOf(GameRatingType.MAIN to 100), saved.map { it.ratingType to it.rating })
        assertEquals(listOf<UIEvent>(UIEvent.Success), events)
    }
}
