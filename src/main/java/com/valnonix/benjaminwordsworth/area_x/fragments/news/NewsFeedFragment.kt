/*
 * Shows a scrolling news feed whose items, paging and side sections (user news, reviews, videos)
 * are kept by NewsFeedViewModel and drawn by NewsFeedAdapter. onCreateView builds a new recycler
 * view and adapter each time, then calls setup, which attaches the scroll and pull-to-refresh
 * listeners once per view and starts reloadData. onResume binds the host activity's callbacks,
 * cast from the context, to the adapters, and picks a full reload or a status refresh; onDetach
 * unbinds them. Scrolling near the end appends items, reaching the top inserts earlier ones, and
 * survey answers come back through the adapter listener into the view model.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.news

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.NewsFeedDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.services.AppRatingRequester
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.misc.AppRatingContext
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.interfaces.FragmentScrollListener
import com.valnonix.benjaminwordsworth.area_x.interfaces.SettingsDisplayer
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsArticleSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsGroupSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsReviewsSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsVideoSelector
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyAnswerRsp
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyRsp
import com.valnonix.benjaminwordsworth.area_x.storage.repos.news.NewsArticleRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsFeedViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsFeedViewModelFactory

class NewsFeedFragment: Fragment(), NewsFeedAdapter.SurveyResponseListener {

    /**
     * The factory's coordinator and repo are only used when the view model is first created for
     * this fragment's store; later views reuse the same view model and its item list.
     */
    private val viewModel: NewsFeedViewModel by viewModels {
        NewsFeedViewModelFactory(
            user = LoggedInUserCoordinator(),
            newsArticleRepo = NewsArticleRepo()
        )
    }

    // View Outlets
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: NewsFeedAdapter

    // Passable Properties
    private var setupComplete: Boolean = false
    /**
     * Set in onResume from the host context and cleared in onDetach; null when the host does not
     * implement the interface, in which case the calls are skipped.
     */
    private var fragmentScrollListener: FragmentScrollListener? = null
    private var settingsDisplayer: SettingsDisplayer? = null

    /******************************************************************************/
    /* Fragment Lifecycle                                                         */
    /******************************************************************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Create View
        val root = inflater.inflate(R.layout.fragment_news_feed, container, false)

        // Get Display Metrics
        val metrics = DisplayMetrics()
        // With no activity the metrics keep their defaults, so width stays 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels

        // Set Survey Width
        val surveyAnswersMargin = resources.getDimensionPixelOffset(R.dimen.survey_answers_margin) * 2
        val surveyPercentageWidth = resources.getDimensionPixelOffset(R.dimen.survey_percentage_width)
        val surveyCompletedMargin = resources.getDimensionPixelOffset(R.dimen.survey_completed_margin_start)
        // The survey width is what is left of the screen after both answer margins, the percentage
        // column and the completed margin, e.g. 1080 - (2*16 + 120 + 24) = 904 pixels.
        val surveyWidth = width - (surveyAnswersMargin + surveyPercentageWidth + surveyCompletedMargin)

        // Set Refresh Layout
        refreshLayout = root.findViewById(R.id.pull_to_refresh)

        // Set Recycler View
        recyclerView = root.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Create News Adapter
        val diffUtil = NewsFeedDiffUtil()
        val differConfig = AsyncDifferConfig.Builder(diffUtil).build()
        // The adapter starts empty; the cache and the first page fill it later through
        // replaceItems.
        adapter = NewsFeedAdapter(differConfig, emptyList(), viewModel, requireContext(), surveyWidth, LoggedInUserCoordinator(), includeMainHeader = true)
        recyclerView.adapter = adapter
        recyclerView.enableItemAnimations(false)

        // Set up
        setupComplete = false
        // Each onCreateView has a new recycler view and refresh layout, so the flag is reset here
        // to let setup attach its listeners to them again.
        setup()

        // Configure Header
        val settingsImageView = root.findViewById<ImageView>(R.id.settings)
        // The cast needs the settings icon's parent to be a RelativeLayout; its top margin becomes
        // the status bar height so the icon sits below the status bar.
        val settingsImageViewLayoutParams = settingsImageView.layoutParams as RelativeLayout.LayoutParams
        settingsImageViewLayoutParams.setMargins(
            settingsImageViewLayoutParams.leftMargin,
            requireActivity().getStatusBarHeight(),
            settingsImageViewLayoutParams.rightMargin,
            settingsImageViewLayoutParams.bottomMargin
        )

        // Set Up Settings Listener
        settingsImageView?.setOnClickListener {
            this.settingsDisplayer?.showSettings()
        }

        // Load Cache
        viewModel.loadCache {
            // When the cached items finish loading they replace the adapter's whole list.
            adapter.replaceItems(viewModel.newsFeedItems)
        }

        // Clear Old Statuses
        viewModel.clearOldStatuses()

        return root
    }

    /**
     * Runs on every return to the fragment, so the bindings below are set again after each detach.
     */
    override fun onResume() {
        super.onResume()

        // Set Recycler View Image Properties
        viewModel.gameImageRecyclerView = recyclerView

        // Safe casts give null for any interface the host does not implement, which leaves that
        // action without a handler.
        fragmentScrollListener = (context as? FragmentScrollListener)
        adapter.selector = context as? NewsArticleSelector
        adapter.surveyListener = this
        viewModel.userNewsAdapter.selector = context as? NewsGroupSelector
        viewModel.reviewsAdapter.selector = context as? NewsReviewsSelector
        viewModel.videosAdapter.selector = context as? NewsVideoSelector

        // App Rating
        AppRatingRequester.requestRatingIfApplicable(requireActivity(), AppRatingContext.NEWS)

        settingsDisplayer = (context as? SettingsDisplayer)

        // Check Needs Reset
        if (viewModel.checkNeedsReset()) {
            viewModel.reloadStatuses(false)
            reloadData()
        } else {
            // Reload Statuses
            viewModel.reloadStatuses(updateList = true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The recycler view goes with this view; onResume sets it again for the next one.
        viewModel.gameImageRecyclerView = null
    }

    /**
     * Clears every reference to the host context, including those held by the view model's
     * adapters, which live as long as the view model.
     */
    override fun onDetach() {
        super.onDetach()

        viewModel.gameImageRecyclerView = null
        fragmentScrollListener = null
        adapter.selector = null
        adapter.surveyListener = null
        viewModel.userNewsAdapter.selector = null
        viewModel.reviewsAdapter.selector = null
        viewModel.videosAdapter.selector = null
        settingsDisplayer = null
    }

    /******************************************************************************/
    /* Setup                                                                      */
    /******************************************************************************/

    fun setup() {
        // Guards against adding a second scroll and refresh listener to the same recycler view.
        if (setupComplete) { return }
        setupComplete = true

        // Create scroll listener
        val scrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                fragmentScrollListener?.onRecyclerViewScrolled(recyclerView, dx, dy, pageType = PageType.HOME)

                // Get Items Visible
                val visibleItems = recyclerView.layoutManager?.childCount ?: 0
                val totalItems = recyclerView.layoutManager?.itemCount ?: 0

                // Get Position
                val layoutManager = recyclerView.layoutManager
                val firstVisibleItemPosition =
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.findFirstVisibleItemPosition()
                    } else {
                        // With any other layout manager the position counts as 0, as if at the
                        // top.
                        0
                    }

                // Visible Items
                val lastItemIndex = visibleItems + firstVisibleItemPosition

                // The end check comes first, so a list short enough that the top is within five
                // items of the end loads at the end and never calls previousPage; both calls can
                // happen on every scroll event.
                if (lastItemIndex >= (totalItems - 5)) {
                    nextPage()
                } else if (firstVisibleItemPosition == 0) {
                    previousPage()
                }

                // Update which news items are visible on the screen
                viewModel.itemsDisplayedOnScreen(firstVisibleItemPosition, lastItemIndex)
            }
        }
        recyclerView.addOnScrollListener(scrollListener)

        // The swipe gesture has already shown the spinner, so refresh does not need to set it.
        refreshLayout.setOnRefreshListener {
            refresh()
        }

        // The first page is requested as soon as the listeners are in place.
        reloadData()
    }

    /******************************************************************************/
    /* Logic                                                                      */
    /******************************************************************************/

    // "Next Page" is actually adding new items to the end of the recylerview
    private fun nextPage() {
        // A failed result is ignored, with no message and no retry until the next scroll event.
        viewModel.nextPage { result ->
            if (result.isSuccess) {
                adapter.itemsAdded(result.getOrThrow())
            }
        }
    }

    // "Previous page" is actually inserting new items into the top of the recylerview
    private fun previousPage() {
        viewModel.previousPage { result ->
            if (result.isSuccess) {
                // The insert position is read from the view model when the callback runs, not when
                // the request was made.
                adapter.itemsInserted(result.getOrThrow(), viewModel.newsIndex)
            }
        }
    }

    /**
     * Starts four independent requests; each one updates only its own part of the list when it
     * returns.
     */
    private fun reloadData() {
        // Set Is Refreshing
        if (viewModel.newsFeedItems.isEmpty()) {
            // The spinner only shows when the list is empty, so a reload over visible items stays
            // quiet; it is turned off on success or failure of the page request.
            refreshLayout.isRefreshing = true
        }

        // Reload News Items
        viewModel.nextPage { result ->
            // Stop Refreshing
            refreshLayout.isRefreshing = false

            if (result.isSuccess) {
                // Here the page result is not appended; the adapter gets the view model's full
                // list, so the loaded page replaces whatever was shown.
                adapter.replaceItems(viewModel.newsFeedItems)
            }
        }

        // Reload User News
        viewModel.fetchUserNews { result ->
            if (result) {
                // Rebinds the single row that holds the user news section once its data has
                // arrived.
                adapter.notifyItemChanged(viewModel.userNewsIndex)
            }
        }

        // Reload Reviews
        viewModel.fetchReviews { result ->
            if (result) {
                adapter.notifyItemChanged(viewModel.reviewsIndex)
            }
        }

        // Reload Videos
        viewModel.fetchVideos { result ->
            if (result) {
                adapter.notifyItemChanged(viewModel.videosIndex)
            }
        }
    }

    /**
     * Clears the view model, shows the list that reset leaves, then fetches again; an empty list
     * keeps the spinner on until the first page returns.
     */
    private fun refresh() {
        // Reset data
        viewModel.reset()
        adapter.replaceItems(viewModel.newsFeedItems)

        // Fetch data
        reloadData()
    }

    /******************************************************************************/
    /* Survey Listener                                                            */
    /******************************************************************************/

    override fun surveyCompleted(surveyRsp: SurveyRsp, answers: List<SurveyAnswerRsp>, position: Int) {
        // Analytics
        Analytics.logEvent(AnalyticType.SURVEY_COMPLETED)

        // The answers are stored first so that rebinding the row at the position the adapter
        // reported shows the completed survey.
        viewModel.updateSurvey(surveyRsp, answers)
        adapter.notifyItemChanged(position)
    }

    /**
     * The adapter asks here when binding a survey row, and the answer comes from the view model's
     * record.
     */
    override fun hasUserCompletedSurvey(survey: SurveyRsp): Boolean {
        return viewModel.hasUserCompletedSurvey(survey)
    }

    /******************************************************************************/
    /* Static                                                                     */
    /******************************************************************************/

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment NewsFeedFragment.
         */
        @JvmStatic
        fun newInstance() = NewsFeedFragment()
    }
}
