/*
 * Builds the screen state of one user news group and turns article clicks into navigation. The
 * group and the user's statuses arrive through assisted injection and are split once, in the state
 * initializer, into new and recent items. Nothing in the class assigns state again. A click first
 * stores the chosen item in the in-memory cache, then a coroutine emits the navigation event for
 * the screen to collect. userNewsGroupViewModel connects the Hilt entry point's factory to a
 * ViewModelStoreOwner the caller chooses.
 */
package com.fenlerel.news_feed_presentation.user_news

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.franchise.FranchiseImageType
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsItemUserStatusType
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_feed_domain.use_case.UserNewsUseCases
import com.fenlerel.news_feed_presentation.di.NewsFeedViewModelFactoryProvider
import com.fenlerel.news_feed_presentation.navigation.NewsArticleRoute
import com.fenlerel.news_feed_presentation.util.NewsArticleDateProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * One news group: articles the user has neither seen nor read come under "new", the rest under
 * "recent".
 */
class UserNewsGroupViewModel @AssistedInject constructor(
    private val useCases: UserNewsUseCases,
    private val gameImageApi: GameImageApi,
    private val newsInMemoryCache: NewsInMemoryCache,
    @Assisted val userNewsGroup: UserNewsGroup,
    @Assisted val statuses: List<NewsItemUserStatus>
) : ViewModel() {

    /**
     * partition keeps the group's order in both lists. An item goes to newItems unless some status
     * with its article id is SEEN or READ. For example, with items A, B and C, where B is READ and
     * C has no status, newItems is A, C and recentItems is B.
     */
    var state by mutableStateOf(
        userNewsGroup.newsItems.partition { item -> !isSeenOrRead(item) }.let { (new, recent) ->
            UserNewsGroupState(
                newItems = new,
                recentItems = recent,
                groupName = userNewsGroup.name,
                coverUrl = if (userNewsGroup.gameData != null) {
                    // A group with gameData uses the game cover URL; any other group uses the
                    // rectangular franchise logo. Both URLs are built from the group id.
                    gameImageApi.url(userNewsGroup.id, GameImageType.COVER.key)
                } else {
                    gameImageApi.url(userNewsGroup.id, FranchiseImageType.LOGO_RECT.key())
                }
            )
        }
    )
        private set

    /**
     * The flow has no replay and no buffer. emit waits until the collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        useCases.trackScreenViewed()
    }

    fun onEvent(event: UserNewsGroupEvent) {
        when (event) {
            is UserNewsGroupEvent.OnArticleClicked -> {
                // The item is stored synchronously, before the launched coroutine emits the
                // navigation event.
                newsInMemoryCache.setSelectedNewsItem(event.article)
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(NewsArticleRoute(event.article.article.id)))
                }
            }
        }
    }

    fun displayDate(newsItem: NewsFeedItem): UIText {
        return NewsArticleDateProvider.displayDate(newsItem)
    }

    /**
     * A single matching SEEN or READ status is enough, so duplicate statuses for one id change
     * nothing.
     */
    private fun isSeenOrRead(item: NewsFeedItem): Boolean = statuses.any {
        it.newsId == item.article.id &&
            (it.userStatus == NewsItemUserStatusType.SEEN || it.userStatus == NewsItemUserStatusType.READ)
    }

    @AssistedFactory
    interface Factory {
        fun create(userNewsGroup: UserNewsGroup, statuses: List<NewsItemUserStatus>): UserNewsGroupViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            userNewsGroup: UserNewsGroup,
            statuses: List<NewsItemUserStatus>
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored, and a UserNewsGroupViewModel is built every time. The
                // unchecked cast is what fits it to the generic signature.
                return assistedFactory.create(userNewsGroup, statuses) as T
            }
        }
    }
}

@Composable
fun userNewsGroupViewModel(
    newsGroup: UserNewsGroup,
    allStatuses: List<NewsItemUserStatus>,
    storeOwner: ViewModelStoreOwner
): UserNewsGroupViewModel {
    // The cast throws when the composition has no activity, because LocalActivity can be null.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        NewsFeedViewModelFactoryProvider::class.java
    ).userNewsGroupViewModelFactory()

    // The factory runs only when the owner has no instance yet. A later call with the same owner
    // returns the existing view model and ignores the group and statuses it is given. Owners
    // without default extras get CreationExtras.Empty.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = UserNewsGroupViewModel.provideFactory(factory, newsGroup, allStatuses),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
