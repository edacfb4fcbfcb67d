/*
 * Provides the ratings-list screen's view model and a Compose helper that builds it for one user
 * id through a Hilt entry point and an assisted factory. On creation it fills UserRatingsState
 * according to whether the user is the device user, then loads ratings. An external user's ratings
 * are fetched once; other users' ratings are read locally, and the device user's are also observed
 * for later changes. Every load or sort/filter change runs the raw ratings through
 * useCases.sortRatings into the ratingItems flow, while state carries loading, alerts, actions and
 * the subtitle.
 */
package com.fenlerel.profile_presentation.ratings

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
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
import com.fenlerel.profile_domain.model.rating.UserRatingItem
import com.fenlerel.profile_domain.use_case.ratings.UserRatingsUseCases
import com.fenlerel.profile_domain.util.ratings.RatingsSortFilterProvider
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.list.BaseListViewModel
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ShareLinkRepository

@Composable
fun userRatingsViewModel(
    userId: String,
    storeOwner: ViewModelStoreOwner
): UserRatingsViewModel {
    // Requires an Activity in the composition; if LocalActivity is null, the cast throws.
    val activity = LocalActivity.current as Activity
    val factoryProvider = EntryPointAccessors
        .fromActivity(activity, ProfileViewModelFactoryProvider::class.java)
        .ratingsViewModelFactory()
    // Binds userId into the factory, so the view model is created for that user within this store
    // owner.
    val assistedFactory = UserRatingsViewModel.provideFactory(factoryProvider, userId)
    return viewModel<UserRatingsViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = assistedFactory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}

class UserRatingsViewModel @AssistedInject constructor(
    private val useCases: UserRatingsUseCases,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    userRepositoryProvider: UserRepositoryProvider,
    prefs: UserPreferences,
    shareLinkRepository: ShareLinkRepository,
    searchInMemoryCache: GameSearchInMemoryCache,
    userImageRepository: UserImageRepository,
    @Assisted userId: String
) : BaseListViewModel(
    userId = userId,
    prefs = prefs,
    userRepository = userRepositoryProvider.userRepository(userId),
    gameImageApi = gameImageApi,
    gameCache = gameCache,
    searchCache = searchInMemoryCache,
    shareLinkRepository = shareLinkRepository,
    userImageRepository = userImageRepository
) {
    /**
     * Supplies the ratings list as this view model's list for the inherited base-list behaviour.
     */
    override val userList: UserList = UserListType.RATINGS.list()

    @AssistedFactory
    interface Factory {
        fun create(userId: String): UserRatingsViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always returns the assisted instance cast to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(userId) as T
        }
    }

    var state by mutableStateOf(UserRatingsState())
        private set

    /**
     * Unsorted ratings as last loaded; sortRatings derives ratingItems from this list and
     * sortFilter.
     */
    private var ratings = listOf<UserGameRatingItem>()
    /**
     * Starts from the use cases' stored sort/filter; sortFilterResult replaces it and hands the
     * new value to cacheRatingsSortFilter.
     */
    private var sortFilter: UserRatingsSortFilterData = useCases.sortFilter()
    private val _ratings = MutableStateFlow<List<UserRatingItem>>(emptyList())
    val ratingItems = _ratings.asStateFlow()

    init {
        // Device users get add, extras, share-in-extras and customize, plus deletion and the
        // empty-state button; other users get filter and share only, and an empty-state title with
        // their username, or an empty name if user() is null.
        state = state.copy(
            subtitle = subtitle(),
            actions = if (isDeviceUser()) {
                listOf(
                    ListActionType.FILTER,
                    ListActionType.ADD,
                    ListActionType.EXTRAS
                )
            } else {
                listOf(
                    ListActionType.FILTER,
                    ListActionType.SHARE,
                )
            },
            extraActions = if (isDeviceUser()) {
                listOf(
                    ListActionType.SHARE,
                    ListActionType.CUSTOMIZE,
                )
            } else {
                emptyList()
            },
            emptyStateTitle = if (isDeviceUser()) {
                UIText.StringResource(R.string.empty_ratings_title)
            } else {
                UIText.FormatString(
                    R.string.user_has_empty_ratings,
                    UIText.DynamicString(userRepository.user()?.username ?: ""),
                )
            },
            emptyStateMessage = if (isDeviceUser()) {
                UIText.StringResource(R.string.empty_ratings_message)
            } else {
                UIText.DynamicString("")
            },
            displayEmptyStateButton = isDeviceUser(),
            canDeleteGames = isDeviceUser(),
        )

        // Runs after state is set, so isLoading stays true until loadRatings finishes either
        // branch.
        viewModelScope.launch { loadRatings() }

        // Tracked immediately, before the launched load has finished.
        useCases.trackScreenViewed(userRepository.isDeviceUser())
    }

    fun onEvent(event: UserRatingsEvent) {
        // Dismissing clears errorAlert; selecting a game is handed to the inherited gameSelected.
        when (event) {
            is UserRatingsEvent.OnDismissAlert -> state = state.copy(errorAlert = null)
            is UserRatingsEvent.OnGameSelected -> gameSelected(event.game)
        }
    }

    /**
     * Builds the sort/filter sheet from the current sortFilter plus the platforms returned by
     * collectionPlatforms(false).
     */
    fun sortFilterContent(): SortFilterContent = RatingsSortFilterProvider.ratingsSortFilterContent(
        data = sortFilter,
        platforms = userRepository.collectionPlatforms(false)
    )

    fun sortFilterResult(result: SortFilterResult) {
        // When the provider returns null, nothing changes and nothing is cached.
        RatingsSortFilterProvider.ratingsSortFilterData(result, sortFilter)?.let {
            viewModelScope.launch {
                // Assigned before sortRatings so the re-sort uses the new settings; the subtitle
                // then follows the new rating type.
                sortFilter = it
                sortRatings()
                withContext(Dispatchers.Main) {
                    state = state.copy(subtitle = subtitle())
                }
                // Persisted only after the list and subtitle are updated.
                useCases.cacheRatingsSortFilter(it)
            }
        }
    }

    override fun editList() {
        viewModelScope.launch {
            // Opens the custom-list editor for the ratings list through the inherited UI event
            // flow.
            _uiEvent.emit(UIEvent.Navigate(EditCustomListRoute(listId = UserListType.RATINGS.listId())))
        }
    }

    // External users' ratings are fetched remotely; local ratings are loaded and then observed for changes
    private suspend fun loadRatings() {
        val repository = userRepository
        // Example: with an external repository, a failed fetch leaves ratings empty, ends loading
        // and shows the fetch-failed alert; a successful fetch is sorted once and never observed.
        if (repository is ExternalUserRepository) {
            useCases.fetchRatings(repository).fold(
                onSuccess = {
                    ratings = it
                    sortRatings()
                    state = state.copy(isLoading = false)
                },
                onFailure = {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.ratings_fetch_failed),
                            message = UIText.DynamicString("")
                        )
                    )
                }
            )
        } else {
            // Only the device user's ratings are loaded with cacheGames set.
            ratings = useCases.ratings(userId = userId, cacheGames = isDeviceUser())
            sortRatings()
            state = state.copy(isLoading = false)
            // For the device user, collection does not return, so this coroutine stays suspended
            // here until viewModelScope is cancelled.
            observeRatings()
        }
    }

    private suspend fun observeRatings() {
        // Other non-external users keep the single snapshot loaded in loadRatings.
        if (!isDeviceUser()) return

        useCases.ratingsLive(userId).asFlow().collect {
            // A null emission is treated as no ratings.
            ratings = it ?: emptyList()
            sortRatings()
        }
    }

    private suspend fun sortRatings() {
        // Replaces the previous value wholesale; collection, premium tier, user and tags are read
        // fresh from the repository on every sort.
        _ratings.update { _ ->
            useCases.sortRatings(
                ratings = ratings,
                sortFilter = sortFilter,
                collection = userRepository.user()?.collection ?: listOf(),
                gameImageApi = gameImageApi,
                userImageRepository = userImageRepository,
                premiumTier = userRepository.premiumTier(),
                user = userRepository.user(),
                tags = userRepository.listTags()
            )
        }
    }

    /**
     * The subtitle is the title resource of the current rating type, so it changes only when
     * sortFilter does.
     */
    private fun subtitle(): UIText = UIText.StringResource(sortFilter.ratingType.title)
}
