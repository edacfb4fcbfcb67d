/*
 * Runs the screen for one user-made game list. It builds the first state from the cached user's
 * list, loads that list's games once, and then keeps the state in step with a live stream of the
 * list. UI events come in through onEvent, which drops every event while the state is loading.
 * Removing a game updates the screen first and rolls back if the remote call fails. Sort order and
 * rating labels are rebuilt from the current list's order and layout types each time items change.
 * Navigation goes out through the base class's _uiEvent, and customListViewModel builds the
 * ViewModel through a Hilt assisted factory.
 */
package com.fenlerel.profile_presentation.custom_list

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache
import com.fenlerel.profile_domain.model.custom_list.CustomListGameItem
import com.fenlerel.profile_domain.use_case.custom_list.CustomListUseCases
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.list.BaseListViewModel
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import com.fenlerel.profile_presentation.navigation.ReorderListRoute
import com.fenlerel.profile_presentation.navigation.UserProfileRoute
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import repository.ShareLinkRepository
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

/**
 * userId and listId come from the assisted factory and the other dependencies are injected. The
 * base class receives the user repository for userId, and userRepository, userImageRepository and
 * _uiEvent used below all come from the base class.
 */
class CustomListViewModel @AssistedInject constructor(
    private val useCases: CustomListUseCases,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    private val userRepositoryProvider: UserRepositoryProvider,
    prefs: UserPreferences,
    shareLinkRepository: ShareLinkRepository,
    searchInMemoryCache: GameSearchInMemoryCache,
    userImageRepository: UserImageRepository,
    @Assisted("userId") userId: String,
    @Assisted("listId") listId: String
): BaseListViewModel(
    userId,
    prefs,
    userRepositoryProvider.userRepository(userId),
    gameImageApi,
    gameCache,
    searchInMemoryCache,
    shareLinkRepository,
    userImageRepository
) {
    /**
     * Compose reads this, and only this class replaces it, always through copy so that fields not
     * named keep their values.
     */
    var state by mutableStateOf(CustomListState())
        private set
    /**
     * Holds the latest known copy of the list: observeList replaces it on each update, and
     * removeGame restores its gameIds when removal fails.
     */
    private var customList: CustomList
    /**
     * Unsorted games loaded for customList, and the only source that sortGames turns into
     * displayed items.
     */
    private var games: List<Game>
    override val userList: UserList

    init {
        val user = userRepository.user()
        val list = user?.lists?.firstOrNull { it.id == listId }
        // Throws if the user is not cached or has no list with listId, so the cached user must
        // already hold the list before this ViewModel is built.
        customList = list!!
        games = listOf()
        // Set once from the first list and not refreshed when observeList replaces customList.
        userList = customList.toList()

        // The device user gets add and extras, with share, sort, customize and delete in extras,
        // and a button in the empty state. Any other user gets only share, and the empty-state
        // title and username show that user's name, or a blank if they have none.
        state = state.copy(
            title = customList.name,
            description = customList.description,
            iconResId = customList.iconType.iconResourceId() ?: UserListType.CUSTOM.iconResId,
            layout = customList.displayType,
            actions = if (isDeviceUser())
                listOf(ListActionType.ADD, ListActionType.EXTRAS)
            else listOf(ListActionType.SHARE),
            extraActions = if (isDeviceUser())
                listOf(ListActionType.SHARE, ListActionType.SORT, ListActionType.CUSTOMIZE, ListActionType.DELETE)
            else listOf(),
            emptyStateTitle = if (isDeviceUser())
                UIText.StringResource(R.string.empty_custom_list_title)
            else UIText.FormatString(
                R.string.user_has_empty_custom_list,
                UIText.DynamicString(userRepository.user()?.username ?: "")
            ),
            emptyStateMessage = if (isDeviceUser())
                UIText.StringResource(R.string.empty_custom_list_message)
            else UIText.DynamicString(""),
            displayEmptyStateButton = isDeviceUser(),
            username = if(!isDeviceUser()) (userRepository.user()?.username ?: "") else "",
            avatarId = userRepository.user()?.avatarId,
            avatarUrl = useCases.userAvatar(userId),
            canDeleteGames = isDeviceUser()
        )

        // Games are fetched before collection starts, so the first items come from the initial
        // list. observeList never returns while the flow is active, so it must stay last in this
        // coroutine.
        viewModelScope.launch {
            games = useCases.games(list = customList, cache = isDeviceUser())
            state = state.copy(isLoading = false, items = sortGames())
            observeList()
        }
        // Runs at once during init, without waiting for the games to load.
        useCases.trackScreenViewed(userRepository.isDeviceUser())
    }

    fun onEvent(event: CustomListEvent) {
        // Drops every event while loading, including dismiss, so an alert that is set together
        // with isLoading = false can still be dismissed.
        if (state.isLoading) return
        when (event) {
            is CustomListEvent.OnGameSelected -> gameSelected(event.game, Platform.ALL)
            is CustomListEvent.OnRemoveGame -> removeGame(event.game)
            is CustomListEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null, deleteListPrompt = null)
            }
            is CustomListEvent.OnUserSelected -> {
                // Loading is set before the fetch so repeated taps are dropped until showUser
                // clears it.
                setIsLoading(true)
                viewModelScope.launch { showUser(userId) }
            }
        }
    }

    private fun removeGame(game: Game) {
        // The game disappears from state before the remote removal finishes; it is restored and
        // an alert is shown if removeGame fails.
        val gameIds = customList.gameIds
        games = games.filter { it.id != game.id }
        state = state.copy(items = sortGames())
        viewModelScope.launch {
            val result = useCases.removeGame(
                gameId = game.id,
                list = customList,
                userId = userId
            )
            if (result.isFailure) {
                // removeGame has already taken the game out of customList.gameIds.
                customList.gameIds = gameIds
                // The guard keeps the game from being added twice if an update from observeList
                // has already brought it back. Its place at the end does not matter, because
                // sortGames reorders the list.
                if (games.none { it.id == game.id }) games = games + game
                state = state.copy(
                    items = sortGames(),
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.please_try_again),
                        message = UIText.DynamicString("")
                    )
                )
            }
        }
    }

    /**
     * Null emissions are skipped, so the screen keeps its last list.
     */
    private suspend fun observeList() {
        useCases.listLive(customList.id).asFlow().collect { updatedList ->
            if (updatedList == null) return@collect
            // Refetch games only when the list's contents changed
            if (customList.gameIds != updatedList.gameIds) {
                games = useCases.games(
                    list = updatedList,
                    cache = isDeviceUser()
                )
            }
            // Must come before sortGames, which reads order, layout, ranked and gameIds from
            // customList.
            customList = updatedList
            val newGames = sortGames()
            // iconUrl is blank when the list has no icon image id. Fields not named here, such as
            // actions, keep their values from init.
            state = state.copy(
                title = updatedList.name,
                description = updatedList.description,
                iconResId = updatedList.iconType.iconResourceId() ?: UserListType.CUSTOM.iconResId,
                iconUrl = if (updatedList.displayConfig.iconImageId.isNotBlank())
                        userImageRepository.imageUrl(updatedList.displayConfig.iconImageId, userRepository.userId())
                    else "",
                layout = updatedList.displayType,
                items = newGames
            )
        }
    }

    /**
     * A rating order keeps its layout only when that layout shows a rating; otherwise the layout
     * is treated as DEFAULT. Example: RATING with USER_RATING sorts by the user's scores, while
     * RATING with DEFAULT sorts by highestRating.
     */
    private fun sortGames(): List<CustomListGameItem> {
        val games = if (customList.orderType == CustomListOrderType.RATING &&
            (customList.layoutType == CustomListLayoutType.USER_RATING || customList.layoutType == CustomListLayoutType.META_RATING)
        ) {
            sortGames(customList.orderType, customList.layoutType)
        }
        else {
            sortGames(customList.orderType, CustomListLayoutType.DEFAULT)
        }

        // Read once for each rebuild and shared by every item; the list is empty when there is no
        // user.
        val userRatings = userRepository?.user()?.mainRatings ?: listOf()
        return games.map { CustomListGameItem(
            game = it,
            imageUrl = gameCoverUrl(it.id),
            rating = rating(it, customList.layoutType, userRatings),
            ranked = customList.ranked
        ) }
    }

    /**
     * ALPHABETICAL ignores case through lowercase. CUSTOM follows gameIds and drops ids with no
     * loaded game: ids [b, a, c] with games a and b loaded give [b, a].
     */
    private fun sortGames(orderType: CustomListOrderType, layoutType: CustomListLayoutType): List<Game> {
        return when (orderType) {
            CustomListOrderType.ALPHABETICAL -> games.sortedBy { it.name.lowercase() }
            CustomListOrderType.CUSTOM -> customList.gameIds.mapNotNull { id -> games.firstOrNull { it.id == id } }
            CustomListOrderType.RATING -> {
                when (layoutType) {
                    CustomListLayoutType.META_RATING,
                    CustomListLayoutType.DEFAULT -> {
                        games.sortedByDescending { it.highestRating }
                    }
                    // A game with no MAIN rating from this user gets rating.orZero() as its sort
                    // key.
                    CustomListLayoutType.USER_RATING -> {
                        val userScores = userRepository?.user()?.mainRatings ?: listOf()
                        games.sortedByDescending { game ->
                            userScores.find { it.gameId == game.id && it.ratingType == GameRatingType.MAIN }?.rating.orZero()
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives the label shown on each item, and null for DEFAULT, which shows no rating.
     */
    private fun rating(
        game: Game,
        layoutType: CustomListLayoutType,
        userRatings: List<UserGameRating>
    ): String? {
        return when (layoutType) {
            CustomListLayoutType.META_RATING -> {
                // A negative rating shows as "NR" and others are capped at 100: 104 gives "100"
                // and 87 gives "87".
                game.highestRating.let { rating ->
                    if (rating < 0) "NR" else minOf(rating, 100).toString()
                }
            }
            CustomListLayoutType.DEFAULT -> {
                null
            }
            CustomListLayoutType.USER_RATING -> {
                // Takes the first rating with the game's id, of any ratingType, and gives "NR"
                // when there is none.
                userRatings.firstOrNull { it.gameId == game.id }?.rating?.toString() ?: "NR"
            }
        }
    }

    /**
     * Only shows the confirmation prompt. Cancel goes through onEvent as a dismiss, and delete
     * runs deleteListConfirmed.
     */
    override fun deleteList() {
        val actions = listOf(
            PromptAction(
                UIText.StringResource(R.string.cancel),
                action = { onEvent(CustomListEvent.OnDismissAlert) },
                type = PromptActionType.DISMISS
            ),
            PromptAction(
                UIText.StringResource(R.string.delete),
                action = { deleteListConfirmed() },
                type = PromptActionType.DESTRUCTIVE
            )
        )
        state = state.copy(deleteListPrompt = PromptData(
            title = UIText.StringResource(R.string.delete_list_confirm_title),
            message = UIText.StringResource(R.string.delete_list_confirm_message),
            actions = actions
        ))
    }

    /**
     * Passes the current gameIds so the reorder screen starts from the present custom order.
     */
    override fun reorderList() {
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(ReorderListRoute(
                    listId = customList.id,
                    listType = UserListType.CUSTOM,
                    gameIds = customList.gameIds,
                    platform = Platform.NONE
                ))
            )
        }
    }

    /**
     * The share is tracked only after the base class has handled it.
     */
    override fun shareList(context: Context) {
        super.shareList(context)
        useCases.trackListShared()
    }

    override fun editList() {
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Navigate(EditCustomListRoute(customList.id)))
        }
    }

    private fun deleteListConfirmed() {
        // Clears the prompt and sets loading, so no other event is handled until the deletion
        // result arrives.
        state = state.copy(isLoading = true, deleteListPrompt = null, errorAlert = null)
        viewModelScope.launch {
            val result = useCases.deleteList(customList.id)

            if (result.isSuccess) {
                setIsLoading(false)
                // On success the screen navigates up, because the list no longer exists.
                _uiEvent.emit(UIEvent.NavigateUp)
            }
            else {
                state = state.copy(
                    isLoading = false,
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.delete_list_failed_title),
                        message = UIText.StringResource(R.string.please_try_again)
                    )
                )
            }
        }
    }

    /**
     * The fetched user and settings are cached before navigating, so the profile route can find
     * them. Loading is cleared in both outcomes.
     */
    private suspend fun showUser(userId: String) {
        val result = useCases.fetchUser(userId = userId)
        if (result.isSuccess) {
            setIsLoading(false)
            val (user, settings) = result.getOrThrow()
            userRepositoryProvider.cacheExternalUser(user, settings)
            _uiEvent.emit(UIEvent.Navigate(UserProfileRoute(userId)))
        }
        else {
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

    /**
     * The "userId" and "listId" keys tell apart the two String parameters that Dagger would
     * otherwise not distinguish.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("userId") userId: String,
            @Assisted("listId") listId: String,
        ): CustomListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String,
            listId: String
        ): ViewModelProvider.Factory {
            // Ignores modelClass and always builds a CustomListViewModel with the captured userId
            // and listId, casting it unchecked to T.
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(userId, listId) as T
                }
            }
        }
    }
}

/**
 * Gets the assisted factory through the Hilt entry point of the current activity, and fails if
 * LocalActivity gives no activity.
 */
@Composable
fun customListViewModel(
    userId: String,
    listId: String,
    storeOwner: ViewModelStoreOwner
): CustomListViewModel {
    val activity = LocalActivity.current as Activity
    val entryPoint = EntryPointAccessors.fromActivity(
        activity,
        ProfileViewModelFactoryProvider::class.java
    )
    val assistedFactory = entryPoint.customListViewModelFactory()
    val factory = CustomListViewModel.provideFactory(assistedFactory, userId, listId)
    // With a null key, the store owner keeps one CustomListViewModel, and later calls get that
    // same instance whatever userId and listId they pass. The owner's default creation extras are
    // used when it has them, and Empty otherwise.
    return viewModel(
        CustomListViewModel::class,
        storeOwner,
        null,
        factory,
        if (storeOwner is HasDefaultViewModelProviderFactory)
            storeOwner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    )
}
