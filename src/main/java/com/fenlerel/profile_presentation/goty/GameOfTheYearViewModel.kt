/*
 * Backs the game-of-the-year screen: it loads a user's flat list of entries, regroups them into
 * one row per winning year with up to two runner-ups, and exposes the result as Compose state.
 * Initialisation first fills the empty-state texts and actions, then launches loading in
 * viewModelScope and records a screen view. Entries come from the use cases, with live updates for
 * the device user, or from a one-shot fetch when the repository is an ExternalUserRepository. Raw
 * entries live in gameOfTheYearData, and each load rebuilds state.items from them through
 * sortGotys.
 */
package com.fenlerel.profile_presentation.goty

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import com.fenlerel.profile_domain.model.goty.GameOfTheYearItems
import com.fenlerel.profile_domain.use_case.goty.GameOfTheYearUseCases
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.list.BaseListViewModel
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import repository.ShareLinkRepository

class GameOfTheYearViewModel @AssistedInject constructor(
    private val useCases: GameOfTheYearUseCases,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    userPreferences: UserPreferences,
    shareRepository: ShareLinkRepository,
    gameSearchInMemoryCache: GameSearchInMemoryCache,
    imageRepository: UserImageRepository,
    @Assisted userId: String
) : BaseListViewModel(
    userId,
    userPreferences,
    userRepositoryProvider.userRepository(userId),
    gameImageApi,
    gameCache,
    gameSearchInMemoryCache,
    shareRepository,
    imageRepository
) {

    override val userList: UserList = UserListType.GOTY.list()

    /**
     * Last loaded entries, with winners and runner-ups mixed; sortGotys reads only this field, so
     * it is assigned before each state update that calls it.
     */
    private var gameOfTheYearData = listOf<GameOfTheYearItem>()

    var state by mutableStateOf(GameOfTheYearState())
        private set

    init {
        // For another user the title formats their username, empty if the repository returns no
        // user, and the message is blank; only the device user gets the empty-state button.
        state = state.copy(
            items = listOf(),
            actions = listOf(ListActionType.SHARE, ListActionType.ADD, ListActionType.CUSTOMIZE),
            emptyStateTitle = if (isDeviceUser()) UIText.StringResource(R.string.empty_goty_title)
            else UIText.FormatString(
                R.string.user_has_empty_goty,
                text = UIText.DynamicString(
                    userRepository.user()?.username.orEmpty()
                )
            ),
            emptyStateMessage = if (isDeviceUser()) UIText.StringResource(R.string.empty_goty_message)
            else UIText.DynamicString(""),
            displayEmptyStateButton = isDeviceUser()
        )

        // Every branch of loadGameOfTheYears clears isLoading; on a failed fetch, items stay the
        // empty list set above.
        viewModelScope.launch {
            loadGameOfTheYears()
        }

        useCases.trackScreenViewed(userRepository.isDeviceUser())
    }

    fun onEvent(event: GameOfTheYearEvent) {
        when (event) {
            is GameOfTheYearEvent.OnDismissAlert -> {
                state = state.copy(
                    errorAlert = null
                )
            }

            is GameOfTheYearEvent.OnGameSelected -> {
                gameSelected(event.game)
            }
        }
    }
    /**
     * Emission runs in viewModelScope.launch so callers need not suspend; the route carries the
     * GOTY list id.
     */
    override fun editList() {
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(
                    route = EditCustomListRoute(UserListType.GOTY.listId())
                )
            )
        }
    }
    private suspend fun loadGameOfTheYears() {
        // Non-external repositories read through the use cases with the device-user flag; external
        // ones go through a fetch that returns a Result.
        if (userRepository !is ExternalUserRepository) {
            gameOfTheYearData = useCases.gameOfTheYears(userId, isDeviceUser())
            state = state.copy(
                isLoading = false,
                items = sortGotys()
            )

            // For the device user this collects live data and only returns when viewModelScope is
            // cancelled, so nothing placed after it in this coroutine would run.
            observeGotys()
        } else {
            val result = useCases.fetchGameOfTheYears(userRepository as ExternalUserRepository)
            if (result.exceptionOrNull() == null) {
                gameOfTheYearData = result.getOrThrow()
                state = state.copy(
                    isLoading = false,
                    items = sortGotys()
                )
            } else {
                state = state.copy(
                    isLoading = false,
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.gotys_fetch_failed),
                        message = UIText.DynamicString("")
                    )
                )
            }
        }
    }

    private suspend fun observeGotys() {
        // Users other than the device user keep the one-shot snapshot loaded above.
        if (!isDeviceUser()) return

        useCases.gameOfTheYearsLive(userId).asFlow().collect {
            gameOfTheYearData = it
            state = state.copy(
                items = sortGotys()
            )
        }
    }

    /**
     * Builds one row per non-runner-up entry, newest year first, and pairs it with the first two
     * runner-ups of the same year in list order; further runner-ups, and runner-ups of a year
     * without a winner, are left out. Example: winner A 2021, winner B 2022 and runner-ups C, D, E
     * for 2022 give [(B, C, D), (A, null, null)].
     */
    private fun sortGotys(): List<GameOfTheYearItems> {
        val newList = arrayListOf<GameOfTheYearItems>()
        val gameOfTheYears = gameOfTheYearData.filter { it.runnerUp == false }
            .sortedByDescending { it.year }

        val runnerUps = gameOfTheYearData.filter { it.runnerUp == true }

        gameOfTheYears.forEach { gotyItem ->
            val runerUpsForYear = runnerUps.filter { it.year == gotyItem.year }
            newList.add(
                GameOfTheYearItems(
                    gotyItem, runerUpsForYear.firstOrNull(), runerUpsForYear.getOrNull(1)
                )
            )
        }

        return newList
    }

    @AssistedFactory
    interface Factory {
        fun create(userId: String): GameOfTheYearViewModel
    }

    companion object {
        /**
         * Helper function to provide a Factory for Hilt AssistedInject
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory {
            // The returned factory ignores modelClass and always builds a GameOfTheYearViewModel
            // for the captured userId, hence the unchecked cast.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId) as T
                }
            }
        }
    }
}
