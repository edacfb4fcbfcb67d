/*
 * Runs a news feed screen with four sections: articles, reviews, user news groups and wishlist
 * videos. On creation it shows cached news, then reloads all four sections in separate coroutines.
 * Each coroutine writes its result into the Compose-observed state and records its section type in
 * newsTypesFetched. Once every type is recorded, cached news whose ids are not on screen is
 * cleared. onEvent turns selections into URL or navigation events sent through a channel, and for
 * articles, groups and reviews it first stores the selected item in the in-memory cache.
 */
package com.fenlerel.news_feed_presentation.feed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.navigation.YouTubeVideoRoute
import com.fenlerel.game_domain.model.franchise.FranchiseImageType
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.news_domain.model.GameVideoNewsItem
import com.fenlerel.news_domain.model.NewsFeedItem
import com.fenlerel.news_domain.model.NewsItemUserStatus
import com.fenlerel.news_domain.model.NewsItemUserStatusType
import com.fenlerel.news_domain.model.UserNewsGroup
import com.fenlerel.news_domain.repository.NewsInMemoryCache
import com.fenlerel.news_feed_domain.model.NewsFeedNewsType
import com.fenlerel.news_feed_domain.use_case.NewsFeedUseCases
import com.fenlerel.news_feed_domain.util.NewsReviewsSorterImpl
import com.fenlerel.news_feed_presentation.R
import com.fenlerel.news_feed_presentation.navigation.NewsArticleRoute
import com.fenlerel.news_feed_presentation.navigation.NewsGroupRoute
import com.fenlerel.news_feed_presentation.navigation.NewsReviewsRoute
import com.fenlerel.news_feed_presentation.util.NewsArticleDateProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NewsFeedViewModel @Inject constructor(
    private val newsUseCases: NewsFeedUseCases,
    private val newsInMemoryCache: NewsInMemoryCache,
    private val userRepository: LoggedInUserRepository,
    val gameImageApi: GameImageApi
): ViewModel() {

    /**
     * Stays false until an article page succeeds. fetchNextPageOfNews reads it to know whether a
     * call is the first fetch of the current reload, and reloadNews resets it.
     */
    private var hasFetchedNews = false
    /**
     * Backed by Compose state, so each assignment of a copied NewsFeedState triggers
     * recomposition; only this class can assign it.
     */
    private val _state = mutableStateOf(NewsFeedState())
    var state: NewsFeedState
        get() = _state.value
        private set(value) { _state.value = value }
    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event;
     * receiveAsFlow delivers each event to a single collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Holds the section types whose fetch finished in the current reload, whether it succeeded or
     * failed. updateCachedNews does nothing until this holds every NewsFeedNewsType entry.
     */
    private val newsTypesFetched: MutableList<NewsFeedNewsType> = mutableListOf()
    private val fetchedNewsTypeResult: MutableMap<NewsFeedNewsType, Boolean> = mutableMapOf()
    /**
     * Replaced only by the cached news handler. Until that runs it is empty, so every group
     * article counts as new.
     */
    private var userStatuses: MutableList<NewsItemUserStatus> = mutableListOf()

    /**
     * Drives the pull-to-refresh indicator, which only user-initiated reloads turn on.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * The cache coroutine and reloadNews both write state. The cache handler fills only lists that
     * are still empty, so cached items show until fresh results arrive and never overwrite them.
     */
    init {
        loadCachedNews()
        reloadNews(false)
    }

    fun onEvent(event: NewsFeedEvent) {
        when(event) {
            is NewsFeedEvent.OnRefresh -> reloadNews(userInitiated = true)
            is NewsFeedEvent.OnNewsArticleSelected -> {
                // Short articles open their url, longer ones open the in-app article screen
                if (event.item.article.description.length < 500) {
                    // send suspends, so each event is sent from a coroutine rather than from this
                    // non-suspending handler.
                    viewModelScope.launch {
                        _uiEvent.send(UIEvent.OpenUrl(event.item.article.url))
                    }
                } else {
                    // The article route carries only the id, so the destination screen reads the
                    // full item from the cache stored here.
                    newsInMemoryCache.setSelectedNewsItem(event.item)
                    viewModelScope.launch {
                        _uiEvent.send(UIEvent.Navigate(NewsArticleRoute(event.item.article.id)))
                    }
                }
            }
            is NewsFeedEvent.OnNewsGroupSelected -> {
                newsInMemoryCache.setSelectedNewsGroup(event.item)
                // The group's statuses are stored under the group id so the group screen gets the
                // read state without this class's userStatuses.
                newsInMemoryCache.setStatuses(id = event.item.id, statuses = statusesForUserNewsGroup(event.item))
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(NewsGroupRoute(event.item.id)))
                }
            }
            is NewsFeedEvent.OnReviewsSelected -> {
                newsInMemoryCache.setSelectedNewsReviews(event.item)
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(NewsReviewsRoute(event.item.gameId)))
                }
            }
            is NewsFeedEvent.OnVideoSelected -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(YouTubeVideoRoute(event.item.video.url)))
                }
            }
        }
    }

    /**
     * Delegates to NewsArticleDateProvider, which chooses the UIText from the item.
     */
    fun displayDate(newsItem: NewsFeedItem): UIText {
        return NewsArticleDateProvider.displayDate(newsItem)
    }

    private fun reloadNews(userInitiated: Boolean) {
        if (userInitiated) {
            viewModelScope.launch {
                _isRefreshing.emit(true)
                // The indicator stays visible for a fixed 2000 ms, whether or not the fetches have
                // finished.
                delay(2000L)
                _isRefreshing.emit(false)
            }
        }

        // Clearing the progress tracking before the fetches start makes updateCachedNews wait for
        // all four sections of this reload.
        hasFetchedNews = false
        newsTypesFetched.clear()
        fetchedNewsTypeResult.clear()
        state = state.copy(
            loadingArticles = true,
            loadingReviews = true,
            loadingUserNews = true,
            loadingVideos = true,
            newsArticles = emptyList(),
            reviews = emptyList(),
            videos = emptyList(),
            userNews = emptyList(),
        )
        // Passes true because loadingArticles was just set to true and would otherwise make the
        // call return at once. The four fetches run as independent coroutines and may finish in
        // any order.
        fetchNextPageOfNews(true)
        fetchReviews()
        fetchUserNews()
        fetchVideos()
    }

    /**
     * Each loading flag is cleared only when its cached part is non-empty. For example, 5 cached
     * articles and no cached videos set loadingArticles to false and leave loadingVideos as it
     * was.
     */
    private fun loadCachedNews() {
        viewModelScope.launch {
            newsUseCases.cachedNews(
                reviewsSorter = NewsReviewsSorterImpl(),
                newsHandler = { news ->
                    userStatuses = news.userStatuses.toMutableList()
                    state = state.copy(
                        loadingArticles = if (news.news.isEmpty()) state.loadingArticles else false,
                        loadingVideos = if (news.videos.isEmpty()) state.loadingVideos else false,
                        loadingReviews = if (news.reviews.isEmpty()) state.loadingReviews else false,

                        newsArticles = if (state.newsArticles.isEmpty()) news.news else state.newsArticles,
                        videos = if (state.videos.isEmpty()) newsVideoItems(news.videos) else state.videos,
                        reviews = if (state.reviews.isEmpty()) news.reviews else state.reviews)
                 },
                userNewsHandler = { newsGroups ->
                    state = state.copy(
                        loadingUserNews = if (newsGroups.isEmpty()) state.loadingUserNews else false,
                        userNews = if (state.userNews.isEmpty()) userNewsItems(newsGroups) else state.userNews
                    )
                }
            )

        }
    }

    /**
     * Also called for paging. The guard drops calls made while a page is loading, unless
     * ignoreLoadingState is true.
     */
    fun fetchNextPageOfNews(ignoreLoadingState: Boolean) {
        if (state.loadingArticles && !ignoreLoadingState) return
        state = state.copy(loadingArticles = true)

        viewModelScope.launch {
            val firstFetch = !hasFetchedNews
            val last = state.newsArticles.lastOrNull()
            // The publishedAt of the last shown article is the paging cursor; with no articles the
            // current time is used. Only the first page is cached, because cacheNews is true only
            // when no article is shown.
            val lastUpdatedDate = last?.article?.publishedAt?.toLong() ?: Date().time
            val hiddenNewsItems = userRepository.settings().displaySettings.hiddenNewsItems

            val newsResult = newsUseCases.fetchNews(
                pageSize = 20,
                direction = 0,
                timestamp = lastUpdatedDate,
                hiddenItems = hiddenNewsItems,
                cacheNews = last == null
            )

            if (newsResult.isSuccess) {
                val newsArticles = newsResult.getOrThrow()
                state = state.copy(
                    loadingArticles = false,
                    newsArticles = if (last != null) state.newsArticles + newsArticles else newsArticles
                )
                hasFetchedNews = true
                fetchedNewsTypeResult[NewsFeedNewsType.NEWS] = true
            } else {
                // On failure the articles already shown are kept and only the loading flag is
                // cleared.
                state = state.copy(loadingArticles = false)
            }

            // firstFetch is captured before the request, so only the first fetch of a reload marks
            // NEWS as done, even when it fails. Later pages never trigger cleanup.
            if (firstFetch) {
                newsTypesFetched.add(NewsFeedNewsType.NEWS)
                updateCachedNews()
            }
        }
    }

    private fun fetchReviews() {
        // Holds the moment 60 days before the current time, passed in milliseconds as the reviews
        // cutoff.
        val now = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -60) }
        viewModelScope.launch {
            val hidden = userRepository.settings().displaySettings.hiddenNewsItems
            val reviewResult = newsUseCases.fetchReviews(now.time.time, hidden, NewsReviewsSorterImpl())

            if (reviewResult.isSuccess) {
                state = state.copy(loadingReviews = false, reviews = reviewResult.getOrThrow())
                fetchedNewsTypeResult[NewsFeedNewsType.REVIEWS] = true
            } else {
                state = state.copy(loadingReviews = false)
            }

            // Recorded after success or failure, so a failed reviews request does not block
            // cleanup.
            newsTypesFetched.add(NewsFeedNewsType.REVIEWS)
            updateCachedNews()
        }
    }

    private fun fetchUserNews() {
        viewModelScope.launch {
            val newsGroupsResult = newsUseCases.fetchUserNews()
            if (newsGroupsResult.isSuccess) {
                state = state.copy(
                    loadingUserNews = false,
                    userNews = userNewsItems(newsGroupsResult.getOrThrow())
                )
                fetchedNewsTypeResult[NewsFeedNewsType.USER_NEWS] = true
            } else {
                state = state.copy(loadingUserNews = false)
            }

            newsTypesFetched.add(NewsFeedNewsType.USER_NEWS)
            updateCachedNews()
        }
    }

    private fun fetchVideos() {
        // A null user or an empty wishlist gives no ids.
        val gameIds = userRepository.user()?.gameIds(UserListType.WISHLIST, Platform.ALL).orEmpty()

        // With no wishlist games no request is made, but VIDEOS is still marked done so cleanup
        // can proceed.
        if (gameIds.isEmpty()) {
            state = state.copy(loadingVideos = false)
            newsTypesFetched.add(NewsFeedNewsType.VIDEOS)
            updateCachedNews()
            return
        }

        viewModelScope.launch {
            val result = newsUseCases.fetchVideos(gameIds)
            if (result.isSuccess) {
                val videos = result.getOrThrow()
                state = state.copy(loadingVideos = false, videos = newsVideoItems(videos))
                fetchedNewsTypeResult[NewsFeedNewsType.VIDEOS] = true
                // The new videos are cached after the state update, so the UI does not wait for
                // caching.
                newsUseCases.cacheVideos(videos)
            } else {
                state = state.copy(loadingVideos = false)
            }

            newsTypesFetched.add(NewsFeedNewsType.VIDEOS)
            updateCachedNews()
        }
    }

    /**
     * Uses userStatuses as they stand when called, so groups built before the cache loads show
     * every article as new.
     */
    private fun userNewsItems(userNewsGroups: List<UserNewsGroup>): List<UserNewsGroupItem> {
        return userNewsGroups.map { group ->
            newsGroupItem(group, userStatuses)
        }
    }

    /**
     * Runs after each section finishes, and only the call that completes the set goes on. The ids
     * kept are the first 20 articles (the first page), every article in user groups and reviews,
     * and every video id, without duplicates.
     */
    private fun updateCachedNews() {
        // Old news is only cleared once every news type has been fetched
        val allFetched = NewsFeedNewsType.entries.all { newsTypesFetched.contains(it) }
        if (!allFetched) return

        val newsIds = mutableListOf<String>()
        newsIds.addAll(state.newsArticles.take(20).map { it.article.id })
        newsIds.addAll(state.userNews.flatMap { x -> x.newsGroup.newsItems.map { y -> y.article.id } })
        newsIds.addAll(state.reviews.flatMap { x -> x.newsItems.map { y -> y.article.id } })
        newsIds.addAll(state.videos.map { x -> x.video.id })

        viewModelScope.launch {
            newsUseCases.clearOldNews(newsIds.distinct())
        }
    }

    /**
     * Counts the statuses for this group's ids that are READ or SEEN and subtracts that count from
     * the group's article count. For example, 5 articles with 2 seen show the new-articles text
     * with 3. One article with none new shows the singular text, and 4 with none new show the
     * plural text with 4.
     */
    private fun newsGroupItem(
        userNewsGroup: UserNewsGroup,
        newsStatuses: List<NewsItemUserStatus>
    ): UserNewsGroupItem {
        val ids = userNewsGroup.newsIds
        val statuses = newsStatuses.filter { ids.contains(it.newsId) }
        val unread = statuses.filter { x -> x.userStatus == NewsItemUserStatusType.READ || x.userStatus == NewsItemUserStatusType.SEEN }

        val unreadArticlesCount = userNewsGroup.newsItems.size - unread.size
        val countDisplayText: UIText = if ((unreadArticlesCount) > 0) {
            UIText.FormatString(R.string.new_articles, UIText.DynamicString(unreadArticlesCount.toString()))
        } else if (userNewsGroup.newsItems.count() == 1) {
            UIText.StringResource(R.string.article)
        } else {
            UIText.FormatString(R.string.articles, UIText.DynamicString(userNewsGroup.newsItems.size.toString()))
        }

        return UserNewsGroupItem(
            newsGroup = userNewsGroup,
            count = countDisplayText,
            hasNewArticles = unreadArticlesCount > 0,
            isFranchise = userNewsGroup.franchiseData != null,
            imageUrl = imageUrl(userNewsGroup)
        )
    }

    /**
     * Groups with game data use the game cover for the group id; any other group uses the
     * franchise rectangular logo.
     */
    private fun imageUrl(newsGroup: UserNewsGroup): String {
        return if (newsGroup.gameData != null) {
            gameImageApi.url(newsGroup.id, GameImageType.COVER.key)
        } else {
            gameImageApi.url(newsGroup.id, FranchiseImageType.LOGO_RECT.key())
        }
    }

    /**
     * Takes the first status matching each article id; articles without a status are skipped.
     */
    private fun statusesForUserNewsGroup(newsGroup: UserNewsGroup): List<NewsItemUserStatus> {
        return newsGroup.newsItems.mapNotNull { item ->
            userStatuses.firstOrNull { status -> status.newsId == item.article.id }
        }
    }

    /**
     * The video url value is placed in the YouTube thumbnail path as the video id, and the cover
     * comes from the video's game id.
     */
    private fun newsVideoItems(videos: List<GameVideo>): List<GameVideoNewsItem> {
        return videos.map { video ->
            GameVideoNewsItem(
                coverUrl = gameImageApi.url(video.gameId, GameImageType.COVER.key),
                thumbnailUrl = "https://img.youtube.com/vi/${video.url}/maxresdefault.jpg",
                video = video
            )
        }
    }
}
