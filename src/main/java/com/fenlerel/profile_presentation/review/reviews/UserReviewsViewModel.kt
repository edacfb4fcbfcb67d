/*
 * Backs a screen listing one user's game reviews: creation starts a one-time load, sorts the
 * result through the sort use case with the current sort/filter data and publishes it in the
 * reviews StateFlow, while the Compose state holds the subtitle, toolbar actions, loading flag and
 * error alert. Local repositories are read directly, and for the device user later changes keep
 * being observed; an ExternalUserRepository is fetched once instead. A new sort/filter result
 * re-sorts the list already held, refreshes the subtitle and, for the device user, caches the
 * choice. Navigation goes out through the inherited _uiEvent flow.
 */
package com.fenlerel.profile_presentation.review.reviews

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.areax_user_domain.model.ratings.UserRatingSortType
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
import com.fenlerel.profile_domain.use_case.review.UserReviewsUseCases
import com.fenlerel.profile_domain.util.ratings.RatingsSortFilterProvider
import com.fenlerel.profile_presentation.R
import com.fenlerel.profile_presentation.list.BaseListViewModel
import com.fenlerel.profile_presentation.navigation.EditCustomListRoute
import com.fenlerel.profile_presentation.navigation.ReviewRoute
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import repository.ShareLinkRepository

/**
 * userId is supplied at runtime through Factory, and the repository handed to the base class is
 * the one userRepositoryProvider returns for that id.
 */
class UserReviewsViewModel @AssistedInject constructor(
    private val useCases: UserReviewsUseCases,
    private val userRepositoryProvider: UserRepositoryProvider,
    gameCache: GameInMemoryCache,
    gameImageApi: GameImageApi,
    shareLinkRepository: ShareLinkRepository,
    searchInMemoryCache: GameSearchInMemoryCache,
    prefs: UserPreferences,
    userImageRepository: UserImageRepository,
    @Assisted userId: String
) : BaseListViewModel(userId, prefs, userRepositoryProvider.userRepository(userId), gameImageApi, gameCache, searchInMemoryCache, shareLinkRepository, userImageRepository) {

    override val userList: UserList = UserListType.REVIEWS.list()
    /**
     * Read by subtitle() and every sortReviews call, and replaced only in sortFilterResult; it is
     * declared before state because the state initializer calls subtitle().
     */
    private var sortFilter: UserRatingsSortFilterData = useCases.sortFilter.invoke()

    private val _reviews = MutableStateFlow<List<UserGameReview>>(listOf())
    val reviews: StateFlow<List<UserGameReview>> = _reviews.asStateFlow()

    /**
     * Actions depend on whose list it is: the device user gets FILTER, ADD and EXTRAS with SHARE
     * and CUSTOMIZE tucked under extras, anyone else gets FILTER and SHARE with no extras. The
     * empty-state title falls back to an empty name when the user is null.
     */
    var state by mutableStateOf(
        UserReviewsState(
            subtitle = subtitle(),
            actions = if (isDeviceUser()) listOf(ListActionType.FILTER, ListActionType.ADD, ListActionType.EXTRAS) else listOf(ListActionType.FILTER, ListActionType.SHARE),
            extraActions = if (isDeviceUser()) listOf(ListActionType.SHARE, ListActionType.CUSTOMIZE) else listOf(),
            emptyStateTitle = if (isDeviceUser()) UIText.StringResource(R.string.empty_reviews_title) else UIText.FormatString(R.string.user_has_empty_reviews, UIText.DynamicString(userRepository.user()?.username ?: "")),
            emptyStateMessage = if (isDeviceUser()) UIText.StringResource(R.string.empty_reviews_message) else UIText.DynamicString(""),
            displayEmptyStateButton = isDeviceUser()
        )
    )
        private set

    fun onEvent(event: UserReviewsEvent) {
        when(event) {
            is UserReviewsEvent.OnDismissAlert -> { state = state.copy(errorAlert = null) }
            is UserReviewsEvent.OnReviewSelected -> { reviewSelected(event.review) }
        }
    }

    fun sortFilterContent(): SortFilterContent = RatingsSortFilterProvider.reviewsSortFilterContent(sortFilter, userRepository.collectionPlatforms(false))

    fun sortFilterResult(result: SortFilterResult) {
        val data = RatingsSortFilterProvider.reviewsSortFilterData(result, sortFilter)

        // A null result is ignored, so neither the list nor the subtitle changes.
        if (data != null) {
            viewModelScope.launch {
                sortFilter = data
                // sortFilter is assigned first because sortReviews reads it; the current list is
                // re-sorted in place rather than reloaded.
                sortReviews(_reviews.value)

                // state is Compose snapshot state, so this write is forced onto the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    state = state.copy(subtitle = subtitle())
                }

                // Only the device user's choice is cached, so browsing another user's reviews
                // leaves the saved sort untouched.
                if(isDeviceUser()) {
                    useCases.cacheSortFilter.invoke(data)
                }
            }
        }
    }

    override fun editList() {
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Navigate(EditCustomListRoute(UserListType.REVIEWS.listId())))
        }
    }

    private suspend fun loadReviews() {
        if (userRepository !is ExternalUserRepository) {
            val reviews = useCases.reviews.invoke(userId, isDeviceUser())
            sortReviews(reviews)
            state = state.copy(isLoading = false)
            // Called after isLoading is cleared because collecting suspends here for as long as
            // the observed flow runs; a non-device user on a local repository gets this single
            // load only.
            observeReviews()
        } else {
            val result = useCases.fetchReviews.invoke(userRepository as ExternalUserRepository)

            // On failure the list keeps whatever it held before (empty on first load) and an alert
            // with an empty message is shown.
            if (result.exceptionOrNull() != null) {
                state = state.copy(
                    isLoading = false,
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.reviews_fetch_failed),
                        message = UIText.DynamicString("")
                    )
                )
            } else {
                // exceptionOrNull was null, so getOrThrow returns the fetched value here.
                val reviews = result.getOrThrow()
                sortReviews(reviews)
                state = state.copy(isLoading = false)
            }
        }
    }

    private fun reviewSelected(review: UserGameReview) {
        // Passes the external repository, or null when the repository is local, to the provider
        // before navigating.
        userRepositoryProvider.cacheExternalUser(userRepository as? ExternalUserRepository)
        viewModelScope.launch { _uiEvent.emit(UIEvent.Navigate(ReviewRoute(userId, review.game))) }
    }

    private suspend fun sortReviews(items: List<UserGameReview>) {
        _reviews.update {
            // The sort use case also receives the user's collection (empty when the user is null)
            // and list tags; update replaces the whole list each time.
            useCases.sortReviews.invoke(items, sortFilter, userRepository.user()?.collection ?: listOf(), userRepository.listTags())
        }
    }

    private fun subtitle(): UIText {
        // The when covers all six sort types, so a new UserRatingSortType value needs its own
        // subtitle branch here.
        return when(sortFilter.sortType) {
            UserRatingSortType.ASC -> UIText.StringResource(R.string.rating_ascending)
            UserRatingSortType.DESC -> UIText.StringResource(R.string.rating_descending)
            UserRatingSortType.OLDEST_RATED -> UIText.StringResource(R.string.date_rated_oldest_first)
            UserRatingSortType.RECENT_RATED -> UIText.StringResource(R.string.date_rated_newest_first)
            UserRatingSortType.OLDEST_RELEASE -> UIText.StringResource(R.string.release_date_oldest_first)
            UserRatingSortType.RECENT_RELEASE -> UIText.StringResource(R.string.release_date_newest_first)
        }
    }

    // Only the device user's reviews are observed for changes
    private suspend fun observeReviews() {
        if (!isDeviceUser()) {
            return
        } else {
            // Each emission is re-sorted with whatever sortFilter is current at that moment.
            useCases.observeReviews.invoke(userId).asFlow().collect {
                sortReviews(it)
            }
        }
    }

    /**
     * init sits after every property, so _reviews, sortFilter and state exist before loadReviews
     * can touch them; the screen-view event is sent without waiting for the load.
     */
    init {
        viewModelScope.launch {
            loadReviews()
        }
        useCases.trackScreenViewed.invoke(userRepository.isDeviceUser())
    }

    @AssistedFactory
    interface Factory {
        fun create(userId: String): UserReviewsViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds a UserReviewsViewModel for the
         * captured userId, casting it unchecked to T.
         */
        fun provideFactory(
            assistedFactory: Factory,
            userId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(userId) as T
            }
        }
    }
}
