/*
 * Drives the achievements screen for one Steam game and user. It fetches achievement data through
 * the use cases, merges the game's schema with the user's unlock records into display items, and
 * publishes the result as Compose state. Loading starts in init and again on each OnRefresh event,
 * and both paths run the same coroutine. A failure shows an error alert unless it comes from a
 * background load while items are already on screen. Instances are built by Dagger assisted
 * injection through Factory, which provideFactory adapts to ViewModelProvider.
 */
package com.fenlerel.steam_network_presentation.achievement

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_domain.model.achievement.SteamAchievements
import com.fenlerel.steam_network_domain.use_case.achievement.SteamAchievementsUseCases
import com.fenlerel.steam_network_presentation.BaseSteamViewModel
import com.fenlerel.steam_network_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SteamAchievementsViewModel @AssistedInject constructor(
    private val useCases: SteamAchievementsUseCases,
    userRepositoryProvider: UserRepositoryProvider,
    loggedInUserRepository: LoggedInUserRepository,
    @Assisted("game") val game: SteamGame,
    @Assisted("userId") userId: String
) : BaseSteamViewModel(userId, userRepositoryProvider.userRepository(userId), loggedInUserRepository) {

    /**
     * The cover image and game name appear before any data arrives. The TAG action is offered only
     * when isDeviceUser() holds for this userId.
     */
    var state by mutableStateOf(
        SteamAchievementsState(
            coverImageUrl = game.headerUrl,
            extraActions = if (isDeviceUser()) listOf(ListActionType.TAG) else emptyList(),
            gameName = game.name
        )
    )

    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * This flag is set true only for user-initiated reloads, so the load started from init never
     * turns the refresh indicator on.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * The reload only launches a coroutine, so the screen-view tracking call runs without waiting
     * for the fetch.
     */
    init {
        reloadAchievements(userInitiated = false)
        useCases.trackScreenViewed(isDeviceUser())
    }

    fun onEvent(event: SteamAchievementEvent) {
        when (event) {
            is SteamAchievementEvent.OnRefresh -> reloadAchievements(userInitiated = true)
        }
    }

    private fun reloadAchievements(userInitiated: Boolean) {
        // Without a Steam ID the method returns before launching anything, so state and
        // isRefreshing stay as they were.
        val steamId = steamId() ?: return
        viewModelScope.launch {
            if (userInitiated) _isRefreshing.emit(true)

            useCases.fetchAchievements(game.appId, steamId)
                .onSuccess { updateAchievements(it) }
                .onFailure {
                    // The alert appears when the user asked for the refresh, or when nothing is
                    // shown yet, which covers a failed first load from init. A background failure
                    // with items already listed keeps those items and only stops loading.
                    if (userInitiated || state.achievements.isEmpty()) {
                        state = state.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                title = UIText.StringResource(R.string.steam_games_failed_title),
                                message = UIText.StringResource(R.string.steam_games_failed_message)
                            )
                        )
                    } else {
                        state = state.copy(isLoading = false)
                    }
                }

            // This line runs after either the success or the failure branch, so the indicator is
            // cleared even when it was never set.
            _isRefreshing.emit(false)
        }
    }

    private fun updateAchievements(achievements: SteamAchievements) {
        val items = achievementItems(achievements)
        val unlockedCount = items.count { it.unlocked }
        // For example, 7 unlocked of 12 gives 58.33, which rounds to 58. An empty list yields 0,
        // because 0/0f would be NaN and roundToInt throws on NaN.
        val progress = if (items.isNotEmpty()) ((unlockedCount / items.size.toFloat()) * 100).roundToInt() else 0

        state = state.copy(
            isLoading = false,
            earnedTotal = unlockedCount,
            percentage = progress,
            achievements = items
        )
    }

    /**
     * Builds one item per schema entry, in schema order. User records are matched by apiName equal
     * to schema.name, and the first match wins. An entry with no record counts as locked and uses
     * the gray icon. Missing icon URLs become empty strings.
     */
    private fun achievementItems(achievements: SteamAchievements): List<SteamAchievementItem> =
        achievements.gameSchema.achievements.map { schema ->
            val userAchievement = achievements.userGameStats.achievements
                .firstOrNull { it.apiName == schema.name }

            if (userAchievement != null) {
                SteamAchievementItem(
                    name = schema.displayName,
                    description = schema.description,
                    iconUrl = if (userAchievement.achieved)
                        schema.iconUrl.orEmpty()
                    else
                        schema.iconGrayUrl.orEmpty(),
                    unlocked = userAchievement.achieved
                )
            } else {
                SteamAchievementItem(
                    name = schema.displayName,
                    description = schema.description,
                    iconUrl = schema.iconGrayUrl.orEmpty(),
                    unlocked = false
                )
            }
        }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("game") game: SteamGame, @Assisted("userId") userId: String): SteamAchievementsViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
            game: SteamGame,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // This factory ignores modelClass and always builds a SteamAchievementsViewModel,
                // so it is valid only when requested for that class.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(game, userId) as T
            }
    }
}
