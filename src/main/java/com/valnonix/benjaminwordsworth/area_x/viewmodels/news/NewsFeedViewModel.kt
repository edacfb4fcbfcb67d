/*
 * Builds and maintains the one flat list of rows behind the news feed screen: eight fixed header
 * and carousel rows, then paged articles with adverts and surveys mixed in. loadCache fills the
 * feed from NewsArticleRepo first. nextPage, previousPage and the three fetch methods then overlay
 * network results and write them back to the repo. The user news, videos and reviews carousels are
 * nested adapters at fixed slots, and the article ids in currentIds keep overlapping pages from
 * duplicating rows. After four loads counted by checkLoad, stored articles are pruned, and reset
 * returns all state to its initial layout.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.news

import android.content.Context
import androidx.recyclerview.widget.AsyncDifferConfig
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedAdapterItem
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.reviews.NewsReviewsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.reviews.NewsReviewsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.usernews.UserNewsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.usernews.UserNewsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.videos.NewsVideosAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.videos.NewsVideosDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.news.NewsGameVideosService
import com.valnonix.benjaminwordsworth.area_x.engine.news.NewsReviewsService
import com.valnonix.benjaminwordsworth.area_x.engine.news.NewsService
import com.valnonix.benjaminwordsworth.area_x.engine.news.SurveyResponseService
import com.valnonix.benjaminwordsworth.area_x.engine.news.UserNewsService
import com.valnonix.benjaminwordsworth.area_x.engine.news.profileadverts.ProfileAdvertDisplayCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.enums.news.SurveyType
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsUserStatusProvider
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsEmptyState
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyAnswerRsp
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyRsp
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.FetchSurveysTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLGameRepo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * userCoordinator goes to the base class and to each service below; newsArticleRepo is the
 * instance used for every cache read and write here, while the services are given their own
 * NewsArticleRepo instances.
 */
class NewsFeedViewModel (userCoordinator: LoggedInUserCoordinator, private val newsArticleRepo: NewsArticleRepo) : BaseNewsFeedViewModel(userCoordinator),
    NewsUserStatusProvider {

    /**
     * Built with the hidden items CSV as it is at construction; checkNeedsReset compares the
     * service's hiddenItems with the current setting, and reset builds a fresh service, which also
     * restarts paging.
     */
    private var newsFeedService = NewsService(userCoordinator.settings.displaySettings.hiddenNewsItemsCsv)
    private var userNewsService = UserNewsService(GameRepo(), PSNGameRepo(), XBLGameRepo(), NewsArticleRepo(), userCoordinator)
    private var reviewsService = NewsReviewsService(userCoordinator)
    private var videosService = NewsGameVideosService(NewsArticleRepo(), userCoordinator)
    private val surveyService = SurveyResponseService()
    /**
     * Set only after a successful survey fetch and cleared only by reset, so surveys are requested
     * once per feed cycle.
     */
    private var hasFetchedSurveys = false
    /**
     * Counts finished loads for checkLoad; from loadMax on, every call prunes the database.
     */
    private var loadCounter = 0
    private val profileAdvertService =
        ProfileAdvertDisplayCoordinator(userCoordinator, GameRepo())
    /**
     * Ids of every article row placed in the feed; nextPage and previousPage drop response items
     * already listed here, so overlapping pages never add a row twice.
     */
    private var currentIds = mutableListOf<String>()
    /**
     * Each flag is set before its request and cleared in its callback, so calls made while a
     * request is in flight return at once.
     */
    private var isFetching = AtomicBoolean(false)
    private var isFetchingPrevious = AtomicBoolean(false)
    private var isFetchingSurveys = AtomicBoolean(false)
    /**
     * Passed to profileAdvertService.nextAdverts on each page and emptied by reset.
     */
    private var currentProfileAds = mutableListOf<FeedProfileAdvertItem>()
    /**
     * Adverts already reported as displayed; reset does not clear it.
     */
    private var profileAdsMarkedSeen = mutableListOf<FeedProfileAdvertItem>()
    /**
     * Ordered survey backlog filled by fetchSurveys and drained one at a time by nextSurvey.
     */
    private var surveyQueue = mutableListOf<SurveyRsp>()
    /**
     * Epoch milliseconds of the last previousPage attempt, or null; previousPage refuses to run
     * within 60 seconds of it. nextPage stamps it on the first load and a previousPage that finds
     * new items clears it.
     */
    private var datePreviousPageAttempted: Long? = null
    /**
     * Shared by every row item so all dates use one pattern; SimpleDateFormat without a locale
     * uses the device default.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Each carousel adapter diffs its list through AsyncDifferConfig and is given this view model,
     * which implements NewsUserStatusProvider.
     */
    val userNewsAdapter = UserNewsAdapter(
        AsyncDifferConfig.Builder<UserNewsGroup>(UserNewsDiffUtil()).build(),
        GameRepo(), this, this)
    val reviewsAdapter = NewsReviewsAdapter(
        AsyncDifferConfig.Builder<NewsReviewItem>(NewsReviewsDiffUtil()).build(),this)
    val videosAdapter = NewsVideosAdapter(
        AsyncDifferConfig.Builder<GameVideoNewsItem>(NewsVideosDiffUtil()).build(), this, this)
    /**
     * The backing list of the feed. Rows below newsIndex are fixed headers and carousels; article,
     * advert and survey rows start at newsIndex. On first load nextPage hands this same list to
     * its caller.
     */
    var newsFeedItems = mutableListOf<NewsFeedAdapterItem>()
    /**
     * In-memory read and seen statuses; reloadStatuses replaces the whole list and
     * updateUserStatusForVideo adds to it.
     */
    var userStatuses = mutableListOf<NewsItemUserStatus>()
    private var cachedItems = mutableListOf<NewsFeedItem>()
    /**
     * Article rows of the cache or the first page; once non-empty, loadCache no longer rewrites
     * the feed.
     */
    private var newsItems = mutableListOf<NewsFeedAdapterItem>()
    /**
     * The latest carousel contents; an empty list means nothing is loaded yet, which lets
     * loadCache fill it.
     */
    private var userNewsGroups = listOf<UserNewsGroup>()
    private var newsReviews = listOf<NewsReviewItem>()
    private var newsVideos = listOf<GameVideoNewsItem>()

    /**
     * Number of checkLoad calls before pruning starts; the first nextPage load, each previousPage
     * with new items and each of the three fetch methods count as one.
     */
    private var loadMax = 4

    /**
     * True until the first page arrives and set again by reset. While true, previousPage does
     * nothing and nextPage replaces rows instead of appending.
     */
    var isFirstLoad: Boolean = true

    /**
     * Positions as laid out by init: 0 home title, 1 for-you title, 2 user news carousel, 3 videos
     * title, 4 videos carousel, 5 reviews title, 6 reviews carousel, 7 latest news title, 8 first
     * article. Reordering init means changing these.
     */
    val newsIndex = 8
    val userNewsIndex = 2
    val videosIndex = 4
    val reviewsIndex = 6


    init {
        newsFeedItems.add(NewsFeedAdapterItem(AppContext.instance.getString(R.string.page_type_home), dateFormatter))
        newsFeedItems.add(NewsFeedAdapterItem(AppContext.instance.getString(R.string.for_you), dateFormatter))
        newsFeedItems.add(NewsFeedAdapterItem(userNewsAdapter, dateFormatter))
        newsFeedItems.add(NewsFeedAdapterItem(AppContext.instance.getString(R.string.new_videos), dateFormatter))
        newsFeedItems.add(NewsFeedAdapterItem(videosAdapter, dateFormatter))
        newsFeedItems.add(NewsFeedAdapterItem(AppContext.instance.getString(R.string.news_reviews), dateFormatter))
        newsFeedItems.add(NewsFeedAdapterItem(reviewsAdapter, dateFormatter))
        newsFeedItems.add(NewsFeedAdapterItem(AppContext.instance.getString(R.string.latest_news), dateFormatter))
        // Two loading rows sit at newsIndex until the cache or the first page replaces everything
        // from newsIndex on.
        newsFeedItems.add(NewsFeedAdapterItem(NewsFeedAdapter.ViewHolderType.LOADING, dateFormatter))
        newsFeedItems.add(NewsFeedAdapterItem(NewsFeedAdapter.ViewHolderType.LOADING, dateFormatter))
    }

    // Load the cache response from the news Repo
    fun loadCache(completion: () -> Unit) {
        // The repo returns articles, statuses and carousel data together; each part is applied
        // only while nothing is shown for it yet, so a late cache result cannot overwrite network
        // data.
        newsArticleRepo.cachedNewsArticles(userNewsService) { newsCollection ->
            userStatuses.addAll(newsCollection.userStatuses)
            if (newsItems.isEmpty()) {
                // Cached articles are sorted newest first by publishedAt before display.
                this.newsItems = newsCollection.news.sortedByDescending { it.item.publishedAt }.map { NewsFeedAdapterItem(it,dateFormatter) }.toMutableList()
                cachedItems = newsCollection.news.toMutableList()
                // Drops the loading rows at newsIndex onward so the cached articles follow the
                // fixed rows; the initial 10-row list is cut back to 8.
                if (this.newsFeedItems.size>newsIndex) {
                    this.newsFeedItems.subList(newsIndex, this.newsFeedItems.size).clear()
                }
                this.newsFeedItems.addAll(newsItems)
            }
            if (newsCollection.userNews.isNotEmpty() && userNewsGroups.isEmpty()) {
                userNewsAdapter.isLoading = false
                userNewsGroups = newsCollection.userNews
                userNewsAdapter.replaceItems(userNewsGroups)
            }
            if (newsCollection.reviews.newsItems.isNotEmpty() && newsReviews.isEmpty()) {
                reviewsAdapter.isLoading = false
                newsReviews = reviewsService.sortNewsReviews(newsCollection.reviews)
                reviewsAdapter.replaceItems(newsReviews)
            }
            if (newsCollection.videos.isNotEmpty() && newsVideos.isEmpty()) {
                videosAdapter.isLoading = false
                newsVideos = newsCollection.videos
                videosAdapter.replaceItems(newsVideos)
            }
            // Runs whether or not any part was applied.
            completion()
        }
    }

    fun nextPage(handler: (Result<MutableList<NewsFeedAdapterItem>>) -> Unit) {

        // Returns without calling handler when a page is in flight or the service reports no more
        // pages.
        if (isFetching.get() || newsFeedService.hasFinished) {
            return
        }

        isFetching.set(true)

        if (isFirstLoad) {
            // Stamping the first load means previousPage stays idle for 60 seconds after the first
            // fetch begins.
            datePreviousPageAttempted = Date().time
        }

        // Fetch news surveys in the meantime
        fetchSurveys()

        // Surveys are requested alongside the page, so a survey is placed only if fetchSurveys
        // finished before the adverts come back; otherwise the queue is empty and a later page
        // places it.
        newsFeedService.nextPage(newsFeedService.pageSize) { result ->
            if (result.isFailure) {
                isFetching.set(false)
                // The flag is cleared before reporting so the caller can retry.
                handler(Result.failure(result.exceptionOrNull()!!))
                return@nextPage
            }

            val items = result.getOrThrow()

            // Now get some adverts to display
            profileAdvertService.nextAdverts(currentProfileAds) { types ->

                if (isFirstLoad) {
                    // Replaces the cache or loading rows from newsIndex on with this page, in the
                    // order the service returned.
                    this.newsItems = items.map { NewsFeedAdapterItem(it,dateFormatter) }.toMutableList()
                    if (this.newsFeedItems.size>newsIndex) {
                        this.newsFeedItems.subList(newsIndex, this.newsFeedItems.size).clear()
                    }
                    this.newsFeedItems.addAll(newsItems)
                    isFirstLoad = false
                    currentIds = items.map { it.item.id }.toMutableList()
                    // Only the first page is cached and counted by checkLoad; later pages are
                    // neither.
                    newsArticleRepo.cacheNewsArticles(items)
                    checkLoad()

                    if (types.isNotEmpty()) {
                        // Each advert goes at newsIndex + (index+1)*10, counted after earlier
                        // inserts. With 25 articles the first lands at row 18 and the second at
                        // row 28, so ten articles precede the first and nine sit between them; a
                        // list too short gets the advert appended.
                        types.forEachIndexed { index, advert ->
                            if (newsFeedItems.size > newsIndex + (index+1) * 10) {
                                newsFeedItems.add(newsIndex + (index+1) * 10, NewsFeedAdapterItem(advert,dateFormatter))
                            } else {
                                newsFeedItems.add(NewsFeedAdapterItem(advert,dateFormatter))
                            }
                        }
                    }

                    val survey = nextSurvey()
                    if (survey != null) {
                        // The survey goes at row 12, after four articles, only when the list has
                        // more than 13 rows; otherwise it is appended.
                        if (newsFeedItems.size>newsIndex+5) {
                            newsFeedItems.add(newsIndex+4, NewsFeedAdapterItem(survey, dateFormatter))
                        } else {
                            newsFeedItems.add(NewsFeedAdapterItem(survey, dateFormatter))
                        }
                    }

                    isFetching.set(false)
                    handler(Result.success(newsFeedItems)) // send in the whole refreshed feed list
                } else {
                    // Next page response must exclude items already shown
                    var filteredResponse = items.filter { !currentIds.contains(it.item.id) }
                    // When every item was already shown, only the flag is cleared and handler is
                    // not called.
                    if (filteredResponse.isNotEmpty()) {
                        var outputResponse = filteredResponse.map { NewsFeedAdapterItem(it,dateFormatter) }.toMutableList()

                        if (types.isNotEmpty()) {
                            types.forEachIndexed { index, advert ->
                                if (outputResponse.size > (index+1) * 10) {
                                    outputResponse.add((index+1) * 10, NewsFeedAdapterItem(advert,dateFormatter))
                                } else {
                                    outputResponse.add(NewsFeedAdapterItem(advert,dateFormatter))
                                }
                            }
                        }

                        val survey = nextSurvey()
                        if (survey != null) {
                            // Placed at position 4 of the batch only when the batch has more than
                            // 10 rows; smaller batches get it at the end.
                            if (outputResponse.size>10) {
                                outputResponse.add(4, NewsFeedAdapterItem(survey, dateFormatter))
                            } else {
                                outputResponse.add(NewsFeedAdapterItem(survey, dateFormatter))
                            }
                        }

                        // Appended after everything already in the feed, while handler receives
                        // only these new rows.
                        this.newsFeedItems.addAll(outputResponse)
                        currentIds.addAll(filteredResponse.map { it.item.id })
                        isFetching.set(false)
                        handler(Result.success(outputResponse))
                    } else {
                        isFetching.set(false)
                    }
                }
            }
        }
    }

    fun previousPage(handler: (Result<List<NewsFeedAdapterItem>>) -> Unit) {

        // There is nothing to refresh above articles that have not been loaded yet.
        if (isFirstLoad) {
            return
        }

        datePreviousPageAttempted?.let {
            // Example: a last attempt 45000 ms ago gives 45 seconds, under 60, so the call returns
            // without calling handler.
            val diffInMs: Long = Date().time - it
            val diffInSec: Long = diffInMs / 1000

            // If we attempted to fetch before a minute has passed, just return
            if (diffInSec < 60) {
                return
            }
        }

        if (isFetchingPrevious.get()) {
            return
        }

        isFetchingPrevious.set(true)
        // Stamped before the request so a failed or empty refresh also throttles the next one.
        datePreviousPageAttempted = Date().time

        newsFeedService.previousPage { result ->
            isFetchingPrevious.set(false)
            if (result.isFailure) {
                handler(Result.failure(result.exceptionOrNull()!!))
                return@previousPage
            }

            val items = result.getOrThrow()

            // Only add the items that are new
            val filteredResponse = items.filter { !currentIds.contains(it.item.id) }
            if (filteredResponse.isNotEmpty()) {
                // A refresh that found new items clears the throttle so the next pull can run at
                // once; one that found none keeps the stamp and waits the full minute.
                datePreviousPageAttempted = null
                val outputResponse = filteredResponse.map { NewsFeedAdapterItem(it,dateFormatter) }
                // New items go at newsIndex, directly above the existing articles and below the
                // fixed rows.
                this.newsFeedItems.addAll(newsIndex, outputResponse)
                currentIds.addAll(filteredResponse.map { it.item.id })
                newsArticleRepo.cacheNewsArticles(filteredResponse)
                checkLoad()
                handler(Result.success(outputResponse))
            }
        }
    }

    fun fetchUserNews(handler: (Boolean) -> Unit) {
        userNewsService.fetch { result ->
            GlobalScope.launch(Dispatchers.Main) {
                if (result.isFailure) {
                    // Only a spinner still showing needs a refresh; groups already shown from the
                    // cache stay on failure.
                    if (userNewsAdapter.isLoading) {
                        userNewsAdapter.isLoading = false
                        userNewsAdapter.notifyDataSetChanged()
                    }
                    handler(false)
                } else {
                    val groups = result.getOrThrow()
                    userNewsAdapter.isLoading = false
                    userNewsGroups = groups
                    userNewsAdapter.replaceItems(userNewsGroups)
                    newsArticleRepo.cacheNewsGroups(groups)
                    // An empty result swaps the carousel row for an empty-state row; a later
                    // non-empty result or reset puts the adapter back.
                    if (groups.isEmpty()) {
                        val state = NewsEmptyState(AppContext.instance.getString(R.string.empty_user_news))
                        newsFeedItems[userNewsIndex] = NewsFeedAdapterItem(state, dateFormatter)
                    } else {
                        newsFeedItems[userNewsIndex] = NewsFeedAdapterItem(userNewsAdapter, dateFormatter)
                    }
                    handler(true)
                }
                // Counts toward checkLoad on failure as well as success.
                checkLoad()
            }
        }
    }

    fun fetchReviews(handler: (Boolean) -> Unit) {
        reviewsService.fetch { result ->
            GlobalScope.launch(Dispatchers.Main) {
                // Unlike the videos carousel, the reviews header and row stay in place whatever
                // the result.
                if (result.isFailure) {
                    handler(false)
                    if (reviewsAdapter.isLoading) {
                        reviewsAdapter.isLoading = false
                        reviewsAdapter.notifyDataSetChanged()
                    }
                } else {
                    val reviews: List<NewsReviewItem> = result.getOrThrow()
                    reviewsAdapter.isLoading = false
                    newsReviews = reviews
                    reviewsAdapter.replaceItems(newsReviews)
                    newsArticleRepo.cacheNewsReviews(reviews)
                    handler(true)
                }
                checkLoad()
            }
        }
    }

    fun fetchVideos(handler: (Boolean) -> Unit) {
        videosService.fetch { result ->
            GlobalScope.launch(Dispatchers.Main) {
                if (result.isFailure) {
                    handler(false)
                    // On failure with nothing loaded, the videos header and carousel become
                    // UNKNOWN rows instead of a lasting spinner; videos already shown stay.
                    if (videosAdapter.isLoading || newsVideos.isEmpty()) {
                        videosAdapter.isLoading = false
                        if (newsVideos.isEmpty()) {
                            newsFeedItems[videosIndex-1] = NewsFeedAdapterItem(NewsFeedAdapter.ViewHolderType.UNKNOWN,dateFormatter)
                            newsFeedItems[videosIndex] = NewsFeedAdapterItem(NewsFeedAdapter.ViewHolderType.UNKNOWN,dateFormatter)
                        }
                        videosAdapter.notifyDataSetChanged()
                    }
                } else {
                    val videos: List<GameVideoNewsItem> = result.getOrThrow()
                    videosAdapter.isLoading = false
                    newsVideos = videos
                    videosAdapter.replaceItems(newsVideos)
                    newsArticleRepo.cacheNewsVideos(videos)
                    if (newsVideos.isEmpty()) {
                        newsFeedItems[videosIndex-1] = NewsFeedAdapterItem(NewsFeedAdapter.ViewHolderType.UNKNOWN,dateFormatter)
                        newsFeedItems[videosIndex] = NewsFeedAdapterItem(NewsFeedAdapter.ViewHolderType.UNKNOWN,dateFormatter)
                    } else {
                        // A non-empty result restores the header and carousel that an earlier
                        // empty or failed fetch may have replaced.
                        newsFeedItems[videosIndex-1] = NewsFeedAdapterItem(AppContext.instance.getString(R.string.new_videos),dateFormatter)
                        newsFeedItems[videosIndex] = NewsFeedAdapterItem(videosAdapter, dateFormatter)
                    }
                    handler(true)
                }
                checkLoad()
            }
        }
    }

    fun checkNeedsReset(): Boolean {
        // If the hidden news items changed, reset the feed so they are hidden
        val hiddenItems = userCoordinator.settings.displaySettings.hiddenNewsItemsCsv
        // Compares with the CSV the current NewsService was built from; a true return tells the
        // caller the feed was reset and needs reloading.
        if (newsFeedService.hiddenItems != hiddenItems) {
            reset()
            return true
        }
        return false
    }

    fun reset() {
        newsFeedService = NewsService(userCoordinator.settings.displaySettings.hiddenNewsItemsCsv)
        // Cuts the list back to the eight fixed rows and adds the two loading rows, matching init,
        // so the next nextPage takes the first-load path.
        this.newsFeedItems.subList(newsIndex, this.newsFeedItems.size).clear()
        // Undoes an empty-state row that fetchUserNews may have placed.
        this.newsFeedItems[userNewsIndex] = NewsFeedAdapterItem(userNewsAdapter, dateFormatter)
        this.newsFeedItems.add(NewsFeedAdapterItem(NewsFeedAdapter.ViewHolderType.LOADING,dateFormatter))
        this.newsFeedItems.add(NewsFeedAdapterItem(NewsFeedAdapter.ViewHolderType.LOADING,dateFormatter))
        this.newsItems.clear()
        userNewsGroups = listOf()
        newsReviews = listOf()
        newsVideos = listOf()
        currentIds.clear()
        currentProfileAds.clear()
        surveyQueue.clear()
        this.isFirstLoad = true
        isFetching.set(false)
        isFetchingPrevious.set(false)
        hasFetchedSurveys = false
        // Restarting the count makes pruning wait for four more loads.
        loadCounter = 0
        userNewsAdapter.isLoading = true
        reviewsAdapter.isLoading = true
        videosAdapter.isLoading = true
    }

    fun updateSurvey(survey: SurveyRsp, answers: List<SurveyAnswerRsp>) {
        // Records the completion with the chosen answer ids, then adds one to the local count of
        // each chosen answer.
        surveyService.userCompletedSurvey(survey, answers.map { it.id })
        val surveyAnswers = survey.answers ?: listOf()
        surveyAnswers.forEach { answer ->
            val checked = answers.firstOrNull { (it.id == answer.id) }
            if (checked != null) {
                // A null count starts at 0; a chosen answer with count 7 becomes 8, while answers
                // not chosen keep their count.
                answer.count = (answer.count ?: 0) + 1
            }
        }
        // Written back so a null answers list becomes an empty one.
        survey.answers = surveyAnswers
    }

    fun hasUserCompletedSurvey(survey: SurveyRsp): Boolean {
        return surveyService.hasUserCompletedSurvey(survey)
    }

    fun itemsDisplayedOnScreen(firstPosition: Int, lastPosition: Int) {
        // Does nothing unless lastPosition is inside the list; lastPosition itself is excluded by
        // until.
        if (newsFeedItems.size > lastPosition) {
            for (row in firstPosition until lastPosition) {
                val item = newsFeedItems[row]
                val displayedItem = item.item
                // Each advert is reported once, matched by equality in profileAdsMarkedSeen.
                if (displayedItem is FeedProfileAdvertItem && !profileAdsMarkedSeen.contains(displayedItem)) {
                    profileAdvertService.advertWasDisplayed(displayedItem)
                    profileAdsMarkedSeen.add(displayedItem)
                }
            }
        }
    }

    fun clearOldStatuses() {
        newsArticleRepo.clearOldStatuses()
    }

    // get a pair of the text describing the group's articles, plus its color
    override fun userStatusForNewsGroup(group: UserNewsGroup, context: Context): Pair<String, Int> {
        val newsIds = group.newsIds
        val statuses = userStatuses.filter { newsIds.contains(it.newsId) }
        // READ and SEEN both count as read.
        val read = statuses.filter { it.userStatus == NewsItemUserStatusType.READ || it.userStatus == NewsItemUserStatusType.SEEN }
        // Example: 5 articles with 2 read or seen gives 3, shown with the new articles text and
        // the highlight color; zero or less falls to the plain article count.
        val numNotRead = group.newsItems.size - read.size
        val display = if (numNotRead>0) {
            AppContext.instance.getString(R.string.new_articles).format(numNotRead)
        } else {
            // One article uses the unformatted singular text; more use the plural text with the
            // count.
            if (group.newsItems.size==1) {
                AppContext.instance.getString(R.string.article)
            } else {
                context.getString(R.string.articles).format(group.newsItems.size)
            }
        }
        // Highlight color while anything is unread, otherwise the theme's main text color with a
        // default fallback.
        val theme = if (numNotRead>0) R.color.psnLight else
            ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)
        return Pair(display, theme)
    }

    override fun userStatusesForNewsGroup(group: UserNewsGroup): List<NewsItemUserStatus> {
        val newsIds = group.newsIds
        return userStatuses.filter { newsIds.contains(it.newsId) }
    }

    override fun updateUserStatusForVideo(
        video: GameVideoNewsItem,
        status: NewsItemUserStatusType
    ) {
        // Video statuses are keyed by the video's id in the same list as article statuses.
        val existingStatus = userStatuses.firstOrNull { it.newsId == video.video.id }
        if (existingStatus != null) {
            // Don't start lowering user statuses if we initially read, and then just saw later
            if (existingStatus.userStatus.value < status.value) {
                existingStatus.userStatus = status
                // updatedAt holds epoch milliseconds as a Double.
                existingStatus.updatedAt = Date().time.toDouble()
                newsArticleRepo.insertStatus(existingStatus)
            }
        } else {
            // New status
            val userStatus = NewsItemUserStatus(video.video.id, status, Date().time.toDouble(), userCoordinator.user.id)
            // Persisted and also kept in memory so later lookups find it.
            newsArticleRepo.insertStatus(userStatus)
            userStatuses.add(userStatus)
        }
    }

    fun reloadStatuses(updateList: Boolean) {
        newsArticleRepo.statuses { statuses ->
            var firstStatusIndex: Int = -1
            val newStatusesCopy = statuses.toMutableList()
            if (updateList) {
                // Finds the first status that is new or raised compared with memory and belongs to
                // a user news group; only that group's row is refreshed, later changes are not.
                for (status in newStatusesCopy) {
                    val existingStatus = this.userStatuses.firstOrNull { it.newsId == status.newsId }
                    // We found something that was modified, break
                    if (existingStatus == null || existingStatus.userStatus.value < status.userStatus.value) {
                        // Find its index group
                        firstStatusIndex = this.userNewsGroups.indexOfFirst { it.newsIds.contains(status.newsId) }
                        if (firstStatusIndex>=0) { // ensure we found an index anyway
                            break
                        }
                    }
                }
            }
            GlobalScope.launch(Dispatchers.Main) {
                // The full copy replaces the in-memory list on the main thread, after the scan
                // above compared against the old list.
                this@NewsFeedViewModel.userStatuses = newStatusesCopy
                // The bounds check covers userNewsGroups changing before this block runs.
                if (updateList && (firstStatusIndex>=0 && firstStatusIndex<userNewsGroups.size)) {
                    userNewsAdapter.notifyItemChanged(firstStatusIndex)
                }
            }
        }
    }

    private fun fetchSurveys() {
        // Don't fetch surveys again if we have fetched before
        if (hasFetchedSurveys || isFetchingSurveys.get()) {
            return
        }
        isFetchingSurveys.set(true)
        FetchSurveysTask().fetchSurveys(networkCoordinator) { result ->
            isFetchingSurveys.set(false)
            if (result.isFailure) {
                return@fetchSurveys
            }
            val surveys = result.getOrThrow()
            // Surveys of UNKNOWN type are dropped from both lists.
            val unCompleted = surveys.filter {
                // skip completed surveys and unknown types
                !(surveyService.hasUserCompletedSurvey(it) || it.type == SurveyType.UNKNOWN)
            }
            // completed surveys of a known type
            val completed = surveys.filter { surveyService.hasUserCompletedSurvey(it) && it.type != SurveyType.UNKNOWN }
            surveyQueue.addAll(unCompleted) // Uncompleted survey have precedence
            surveyQueue.addAll(completed) // Add completed surveys
            hasFetchedSurveys = true
        }
    }

    private fun nextSurvey(): SurveyRsp? {
        return if (surveyQueue.isNotEmpty()) {
            // Taking from the front means each queued survey is placed once per cycle, uncompleted
            // ones first.
            surveyQueue.removeFirst()
        } else {
            null
        }
    }

    private fun checkLoad() {
        loadCounter += 1
        // Every call from the fourth on prunes again with the current keep list.
        if (loadCounter >= loadMax) {
            // Now we clear the unwanted values in the database
            val ids = newsFeedItems.mapNotNull { (it.item as? NewsFeedItem)?.item?.id }.take(20).toMutableList()
            ids += userNewsGroups.flatMap { it.newsIds }
            ids += newsReviews.flatMap { it.newsIds() }
            ids += newsVideos.map { it.video.id }
            // distinct removes ids shared between articles and carousel items.
            newsArticleRepo.clearNewsItemsNotIn(ids.distinct())
        }
    }
}
