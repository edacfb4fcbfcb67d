/*
 * Backs a news article screen by building its first state from the article found in the in-memory
 * news cache under the injected id. It works out a relative publish date when asked and turns user
 * events into analytics calls, state changes and one-shot UI events sent through a channel. Game
 * events fetch the article's first linked game once, keep it in completeGame, then navigate to it
 * or show list options. While isLoading is set, onEvent drops every event. A companion factory and
 * a composable helper create the instance with the article id through Dagger assisted injection.
 */
package com.fenlerel.news_feed_presentation.article

import android.content.res.Resources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.repository.GameInMemoryCache
import com.fenlerel.games_presentation.navigation.GameRoute
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_feed_domain.use_case.NewsArticleUseCases
import com.fenlerel.news_feed_domain.util.NewsArticleFormatter
import com.fenlerel.news_feed_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.news_feed_presentation.di.NewsFeedViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

class NewsArticleViewModel @AssistedInject constructor(
    private val useCases: NewsArticleUseCases,
    private val newsInMemoryCache: NewsInMemoryCache,
    private val gameImageApi: GameImageApi,
    private val gameCache: GameInMemoryCache,
    @Assisted val id: String
) : ViewModel() {

    /**
     * Set by fetchGame after a successful lookup and reused on later events, so the use case is
     * asked again only while this is still null.
     */
    private var completeGame: Game? = null
    /**
     * Computed once per instance, so relative text such as "5 mins ago" keeps its first value for
     * as long as the view model lives.
     */
    private var cachedDate: String? = null

    /**
     * An id missing from the cache falls back to NewsFeedItem.empty, and the state is then built
     * from that item.
     */
    private val newsArticle: NewsFeedItem = newsInMemoryCache.getNewsItem(id) ?: NewsFeedItem.empty
    private val components = NewsArticleFormatter.articleContent(newsArticle)

    /**
     * Uses the default locale and is reached only for articles 31 or more days old.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
    /**
     * A default Channel has no buffer, so send suspends until the screen collects, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    /**
     * Only the first game link is read; with no link, gameName and gameId are null and the cover
     * URL is built from an empty id.
     */
    var state by mutableStateOf(
        NewsArticleState(
            title = newsArticle.article.title,
            publisher = newsArticle.article.publisher,
            gameName = newsArticle.gameLinks.firstOrNull()?.gameName,
            gameId = newsArticle.gameLinks.firstOrNull()?.gameId,
            components = components,
            imageUrl = newsArticle.article.imageUrl ?: "",
            gameUrl = gameImageApi.url(
                gameId = newsArticle.gameLinks.firstOrNull()?.gameId ?: "",
                imageType = GameImageType.COVER.key
            )
        )
    )
        private set

    /**
     * The first call fixes the text, and an empty result is cached too because it is non-null.
     */
    fun displayDate(resources: Resources): String {
        if (cachedDate == null) {
            cachedDate = calculateArticleDate(resources)
        }
        return cachedDate ?: ""
    }

    /**
     * Before a fetch succeeds, returns a minimal Game built from state, with empty strings for a
     * missing id or name.
     */
    fun gameForListOptions(): Game {
        if (completeGame != null) return completeGame!!
        return Game(
            id = state.gameId ?: "",
            name = state.gameName ?: ""
        )
    }

    fun onEvent(event: NewsArticleEvent) {
        // This covers every event, so share, read-more and dismiss are also dropped while a fetch
        // runs.
        if (state.isLoading) return

        when (event) {
            is NewsArticleEvent.OnShowGame -> {
                // Loading is set before the coroutine starts so that a second tap is ignored;
                // fetchGame clears it on each of its return paths.
                setIsLoading(true)
                viewModelScope.launch {
                    fetchGame()?.let { showGame(it) }
                }
            }
            is NewsArticleEvent.OnAddGame -> {
                useCases.trackAddGameSelected()
                setIsLoading(true)
                viewModelScope.launch {
                    // List options open only when a game comes back; on failure fetchGame has
                    // already set errorAlert instead.
                    fetchGame()?.let { state = state.copy(isShowingListOptions = true) }
                }
            }
            is NewsArticleEvent.OnReadMore -> {
                useCases.trackReadMore()
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.OpenUrl(newsArticle.article.url))
                }
            }
            is NewsArticleEvent.OnShare -> {
                useCases.trackArticleShared()
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.ShareUrl(newsArticle.article.url))
                }
            }
            is NewsArticleEvent.OnDismissAlert -> state = state.copy(errorAlert = null, isShowingListOptions = false)
        }
    }

    private fun calculateArticleDate(resources: Resources): String {
        // A publishedAt below 10 counts as missing and gives an empty date.
        if (newsArticle.article.publishedAt < 10) return ""

        val now = Date()
        val then = Date(newsArticle.article.publishedAt.toLong())
        // Holds elapsed seconds. For example, 90 minutes gives 5400, days are 0.0625 and hours are
        // 1.5, so the result is one_hour_ago.
        val ms = (now.time - newsArticle.article.publishedAt) / 1000

        val secondsInADay = 60 * 60 * 24.0
        val elapsedDays = ms / secondsInADay
        if (elapsedDays < 1) {
            val secondsInAnHour = 60 * 60.0
            val elapsedHours = ms / secondsInAnHour
            if (elapsedHours < 1) {
                val secondsInAMinute = 60.0
                val elapsedMinutes = ms / secondsInAMinute
                // Up to one full minute shows "just now"; 150 seconds gives 2.5 minutes, which is
                // formatted as 2.
                if (elapsedMinutes <= 1) return resources.getString(R.string.just_now)
                return String.format(resources.getString(R.string.mins_ago), elapsedMinutes.toInt())
            }
            if (elapsedHours < 2) return resources.getString(R.string.one_hour_ago)
            return String.format(resources.getString(R.string.hours_ago), elapsedHours.toInt())
        }
        if (elapsedDays < 2) return resources.getString(R.string.one_day_ago)
        // 3 days (259200 seconds) formats as 3; from 31 days the absolute date is used instead.
        if (elapsedDays < 31) return String.format(resources.getString(R.string.days_ago), elapsedDays.toInt())
        return dateFormatter.format(then)
    }

    private suspend fun fetchGame(): Game? {
        if (completeGame != null) {
            setIsLoading(false)
            return completeGame
        }
        val id = newsArticle.gameLinks.firstOrNull()?.gameId ?: run { setIsLoading(false); return null }
        // A null result means failure and is not kept, so the next game event tries again.
        completeGame = useCases.fetchGame(id)
        state = state.copy(
            isLoading = false,
            errorAlert = if (completeGame == null) {
                UIAlert(
                    UIText.StringResource(R.string.fetch_game_failed_title),
                    UIText.StringResource(com.fenlerel.games_presentation.R.string.please_try_again)
                )
            }
            else {
                null
            }
        )
        return completeGame
    }

    private suspend fun showGame(game: Game) {
        // The game is stored as selected with Platform.ALL before the navigation event is sent.
        gameCache.setSelectedGame(game, Platform.ALL)
        _uiEvent.send(UIEvent.Navigate(GameRoute(game.id)))
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    init {
        // Runs once per instance, after the property initializers above.
        useCases.trackScreenViewed()
    }

    /**
     * Dagger generates the implementation and passes articleId in as the assisted id.
     */
    @AssistedFactory
    interface Factory {
        fun create(articleId: String): NewsArticleViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            articleId: String
        ) : ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Ignores modelClass and always returns a NewsArticleViewModel through an
                    // unchecked cast.
                    return assistedFactory.create(articleId) as T
                }
            }
        }
    }
}

/**
 * Composable helper to create [NewsArticleViewModel] with the factory from Activity context.
 */
@Composable
fun newsArticleViewModel(
    articleId: String,
    storeOwner: ViewModelStoreOwner,
): NewsArticleViewModel {
    val context = LocalActivity.current as Activity
    // The assisted factory is reached through a Hilt entry point on the current activity.
    val factoryProvider = EntryPointAccessors.fromActivity(
        context,
        NewsFeedViewModelFactoryProvider::class.java
    )
    val factory = factoryProvider.newsArticleViewModelFactory()

    // If storeOwner's store already holds a NewsArticleViewModel, that instance is returned and
    // the articleId passed here is not applied.
    return viewModel(
        modelClass = NewsArticleViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = NewsArticleViewModel.provideFactory(factory, articleId),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
