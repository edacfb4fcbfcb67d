/*
 * Base view model for screens that show one user list. It turns toolbar actions into navigation
 * events, share requests or subclass hooks, and it builds game cover URLs. Subclasses supply
 * `userList` and may override the reorder, delete and edit hooks. Before navigating, it stores the
 * selected list or game in an in-memory cache, so the destination screen can read it back. Events
 * go out through `_uiEvent`, which the UI collects.
 */
package com.fenlerel.profile_presentation.list

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.user.UserGameImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import com.fenlerel.games_presentation.navigation.GameRoute
import com.fenlerel.games_presentation.navigation.GameSearchRoute
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.ShareListData
import repository.ShareLinkRepository

abstract class BaseListViewModel(
    internal val userId: String,
    private val prefs: UserPreferences,
    internal val userRepository: UserRepository,
    internal val gameImageApi: GameImageApi,
    private val gameCache: GameInMemoryCache,
    private val searchCache: GameSearchInMemoryCache,
    private val shareLinkRepository: ShareLinkRepository,
    internal val userImageRepository: UserImageRepository
) : ViewModel() {

    /**
     * With the default replay of zero, an event emitted while nothing is collecting is dropped and
     * not delivered later.
     */
    internal val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Read fresh on each action, so ADD and share always use the subclass's current list.
     */
    abstract val userList: UserList

    fun isDeviceUser() = userRepository.isDeviceUser()

    /**
     * These hooks do nothing by default, so SORT, DELETE, EDIT and CUSTOMIZE have no effect unless
     * a subclass overrides them.
     */
    open fun reorderList() {}
    open fun deleteList() {}
    open fun editList() {}

    fun onAction(action: ListActionType, context: Context) {
        when (action) {
            ListActionType.SHARE -> shareList(context)
            ListActionType.ADD -> {
                // The cache is filled before the navigation event is emitted, so the search screen
                // already has its target list when it opens.
                searchCache.setSelectedList(userList)
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(GameSearchRoute))
                }
            }
            ListActionType.DELETE -> deleteList()
            ListActionType.SORT -> reorderList()
            ListActionType.EDIT, ListActionType.CUSTOMIZE -> editList()
            else -> {}
        }
    }

    fun gameCoverUrl(gameId: String): String {
        // An empty id short-circuits to an empty string, without calling either repository.
        if (gameId.isEmpty()) return ""
        // PRO users may have uploaded their own cover for a game
        if (userRepository.premiumTier() == PremiumTier.PRO) {
            val custom = userRepository.user()?.customGames?.firstOrNull { it.gameId == gameId }
            // The user-uploaded cover is used only when the tier is PRO and that game's custom
            // entry has `cover` set to true. A PRO user with no matching entry, or a non-PRO user,
            // falls through to the API cover.
            if (custom?.cover == true) return userImageRepository.imageUrl(UserGameImageType.COVER.url(gameId), userId)
        }
        return gameImageApi.url(gameId, GameImageType.COVER.key)
    }

    fun gameSelected(game: Game, platform: Platform = Platform.NONE) {
        // The game and platform are cached before the route is emitted, for the same reason as the
        // selected list for ADD.
        gameCache.setSelectedGame(game, platform)
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Navigate(GameRoute(game.id)))
        }
    }

    open fun shareList(context: Context) {
        val list = userList
        // When no user is loaded, sharing silently does nothing.
        userRepository.user()?.let { user ->
            val shareListData = ShareListData(
                userId,
                user.username,
                list.id,
                list.type.value,
                Platform.NONE,
                !isDeviceUser()
            )
            shareLinkRepository.shareList(shareListData, context)
        }
    }
}
