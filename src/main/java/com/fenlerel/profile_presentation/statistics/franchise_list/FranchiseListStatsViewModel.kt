/*
 * Holds the state of one franchise statistics list, whose kind is passed in through Dagger
 * assisted injection. The title is set from the type at construction. A coroutine started in init
 * loads the stats, sorts them and replaces the state with isLoading set to false. provideFactory
 * wraps the assisted factory so the lifecycle ViewModel machinery can build the model for that
 * type.
 */
package com.fenlerel.profile_presentation.statistics.franchise_list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.profile_domain.model.statistics.FranchiseStatsType
import com.fenlerel.profile_domain.use_case.statistics.FranchiseListStatsUseCases
import com.fenlerel.profile_presentation.R

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

class FranchiseListStatsViewModel @AssistedInject constructor(
    private val useCases: FranchiseListStatsUseCases,
    @Assisted private val type: FranchiseStatsType
): ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(type: FranchiseStatsType): FranchiseListStatsViewModel
    }

    /**
     * Compose snapshot state, so composables that read it recompose when the init coroutine swaps
     * in the loaded copy.
     */
    var state by mutableStateOf(
        FranchiseListStatsState(title = title(type))
    )

    init {
        viewModelScope.launch {
            val stats = useCases.stats(type)
            // Only RATINGS asks sortStats to apply the rating threshold; the other types are
            // sorted without it.
            val applyRatingThreshold = type == FranchiseStatsType.RATINGS

            state = state.copy(
                isLoading = false,
                items = useCases.sortStats(stats, applyRatingThreshold)
            )
        }
    }

    private fun title(type: FranchiseStatsType): UIText {
        // The when is exhaustive, so a new FranchiseStatsType case without a title here will not
        // compile.
        return when(type) {
            FranchiseStatsType.TOTAL_GAMES -> UIText.StringResource(R.string.games_per_franchise)
            FranchiseStatsType.RATINGS -> UIText.StringResource(R.string.highest_rated_franchises)
            FranchiseStatsType.COMPLETED -> UIText.StringResource(R.string.completed_games_per_franchise)
            FranchiseStatsType.GOTY -> UIText.StringResource(R.string.franchises_awarded_game_of_year)
        }
    }

    companion object {

        fun provideFactory(
            assistedFactory: Factory,
            type: FranchiseStatsType
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Unchecked cast: whatever class is requested, this factory returns the model for
                // the captured type.
                return assistedFactory.create(type) as T
            }
        }
    }
}
