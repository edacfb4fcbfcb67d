/*
 * Holds the state for one company statistics list, picked by a GamesByCompanyType that Dagger
 * assisted injection passes in at construction. The state starts with a title chosen from the
 * type. A coroutine launched in init then loads the stats, runs them through sortStats and stores
 * the result. The companion's provideFactory wraps the assisted factory in a
 * ViewModelProvider.Factory, so the lifecycle library can build the model with the type already
 * bound.
 */
package com.fenlerel.profile_presentation.statistics.company

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType
import com.fenlerel.profile_domain.use_case.statistics.CompanyStatsUseCases
import com.fenlerel.profile_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class CompanyStatsViewModel  @AssistedInject constructor (
    private val useCases: CompanyStatsUseCases,
    @Assisted private val type: GamesByCompanyType
): ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(type: GamesByCompanyType): CompanyStatsViewModel
    }


    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            type: GamesByCompanyType
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and builds a model for the captured type, so the
                    // unchecked cast holds only when T is CompanyStatsViewModel.
                    val model = assistedFactory.create(type)
                    return model as T
                }
            }
        }
    }

    /**
     * The title is set before loading starts, so it is there from the first frame. Only this class
     * replaces state, and each change is a fresh copy that Compose observes.
     */
    var state by mutableStateOf(CompanyStatsState(title = title(type = type)))
        private set

    init {
        viewModelScope.launch {
            val stats = useCases.stats(type = type)
            // True only for the two average-rating types. For example, PUBLISHER_AVERAGE_RATING
            // gives true and DEVELOPER_COMPLETED gives false.
            val sort = (type == GamesByCompanyType.DEVELOPER_AVERAGE_RATING) ||
                    (type == GamesByCompanyType.PUBLISHER_AVERAGE_RATING)
            state = state.copy(isLoading = false, items = useCases.sortStats(stats, sort))
        }
    }

    /**
     * The when is exhaustive over the enum, so a new GamesByCompanyType constant will not compile
     * until it gets a title here.
     */
    private fun title(type: GamesByCompanyType): UIText {
        return when(type) {
            GamesByCompanyType.DEVELOPER_COLLECTION -> UIText.StringResource(R.string.total_games_by_dev)
            GamesByCompanyType.PUBLISHER_COLLECTION -> UIText.StringResource(R.string.total_games_by_publisher)
            GamesByCompanyType.DEVELOPER_COMPLETED -> UIText.StringResource(R.string.total_completed_games_by_dev)
            GamesByCompanyType.PUBLISHER_COMPLETED -> UIText.StringResource(R.string.total_completed_games_by_publisher)
            GamesByCompanyType.DEVELOPER_AVERAGE_RATING ->UIText.StringResource(R.string.average_rating_by_developer)
            GamesByCompanyType.PUBLISHER_AVERAGE_RATING -> UIText.StringResource(R.string.average_rating_by_publisher)
        }
    }
}
