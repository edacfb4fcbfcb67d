/*
 * Holds the review screen's state, built once from an assisted NewsReviewItem, and turns article
 * taps into navigation events. Hilt supplies the use cases, image API and shared news cache, while
 * the item comes through the assisted Factory, which provideFactory adapts for the lifecycle API.
 * A screen view is tracked once per instance, at construction.
 */
package com.fenlerel.news_feed_presentation.review

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsReviewItem
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_feed_domain.use_case.NewsReviewsUseCases
import com.fenlerel.news_feed_presentation.navigation.NewsArticleRoute
import com.fenlerel.news_feed_presentation.util.NewsArticleDateProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NewsReviewViewModel @AssistedInject constructor(
    private val useCases: NewsReviewsUseCases,
    private val gameImageApi: GameImageApi,
    private val newsInMemoryCache: NewsInMemoryCache,
    @Assisted val newsReviewItem: NewsReviewItem
): ViewModel() {

    /**
     * Built once and never rebuilt: displayRating is true only for a positive rating, so a rating
     * of 0 hides it, and the cover address comes from the image API with the game id and cover
     * key.
     */
    var state by mutableStateOf(
        NewsReviewState(
            newsReviewItem.newsItems,
            newsReviewItem.rating > 0,
            newsReviewItem.rating,
            newsReviewItem.gameName,
            gameImageApi.url(newsReviewItem.gameId, GameImageType.COVER.key)
        )
    )
        private set

    /**
     * With no replay or buffer, an event emitted while nothing collects uiEvent is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        useCases.trackScreenViewed()
    }

    fun onEvent(event: NewsReviewEvent) {
        when (event) {
            is NewsReviewEvent.OnArticleClicked -> {
                // The route carries only the article id, so the full item is put in the shared
                // cache before navigation is emitted.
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

    @AssistedFactory
    interface Factory {
        fun create(newsReviewItem: NewsReviewItem): NewsReviewViewModel
    }

    companion object {
        /**
         * modelClass is ignored, so the returned factory only ever builds a NewsReviewViewModel
         * for the captured item.
         */
        fun provideFactory(assistedFactory: Factory, newsReviewItem: NewsReviewItem): ViewModelProvider.Factory {
            return object: ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(newsReviewItem) as T
                }
            }
        }
    }
}
