/*
 * Shows one news feed item passed in the launching intent: a header, a preview image, body
 * components built in order, a closing "read more" button and, when the view model allows, a panel
 * for a linked game. onCreate fills the header from the item, then either fetches the article
 * first or goes straight to articleFetched, which builds the body and starts loading the linked
 * game. The add and show buttons share the canSelectButton flag so that one tap is handled until
 * the screen resumes, back is pressed or loading fails. List pickers are fragments stored under
 * the tags "ADD_GAME_TO_LIST" and "FILTER", and the listener callbacks below pass picker results
 * back into the add-to-lists fragment before closing the picker.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.news

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.GameActivity
import com.valnonix.benjaminwordsworth.area_x.activities.VideoActivity
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsArticleComponentType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.removeFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.AddGameToListsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.BaseModalFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.CustomListSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.GOTYSelectFragement
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.PlatformSelectFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsArticleComponent
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.news.NewsArticleViewModel
import com.valnonix.benjaminwordsworth.area_x.views.YouTubeThumbnailView
import com.valnonix.benjaminwordsworth.area_x.views.news.NewsHtmlComponent
import com.valnonix.benjaminwordsworth.area_x.views.news.NewsVideoComponent
import com.valnonix.benjaminwordsworth.area_x.views.news.TwitterViewComponent
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.sufficientlysecure.htmltextview.HtmlFormatter
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder

/**
 * Implements the modal fragments' listener interfaces, so those fragments report selections and
 * closures back through the callback methods below.
 */
class NewsArticleActivity : AppCompatActivity(), GameImageRetrieval, AddGameToListsFragment.AddGameToListsFragmentListener, PlatformSelectFragment.PlatformSelectFragmentListener, GOTYSelectFragement.GOTYSelectFragementListener,
    CustomListSelectFragment.CustomListSelectionListener {

    private lateinit var viewModel: NewsArticleViewModel

    private lateinit var previewImageView: ImageView

    private lateinit var titleTextView: TextView
    private lateinit var publisherImageView: ImageView
    private lateinit var publishedAtTextView: TextView
    private lateinit var componentLayout: LinearLayout
    private lateinit var scrollView: ScrollView

    /**
     * Set to false by addGame and showGame so a second tap is ignored while one is in progress. It
     * becomes true again in onResume, in onBackPressed, or when loading the linked game returns
     * null.
     */
    var canSelectButton = true
    /**
     * Assigned on the main thread once the cover fetch in setupGameLink returns a bitmap. It stays
     * null until then, and that null is what gets cached if the user opens the game first.
     */
    internal var linkedGameCover: Bitmap? = null

    /**
     * These override members of GameImageRetrieval. gameImageRecyclerView is never assigned in
     * this activity, so it stays null.
     */
    override val imageRetriever = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()
    override var gameImageRecyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so any theme it applies is in place when the layout is
        // inflated.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_news_article)

        // Lets the window draw under the system bars. The bottom padding set further down keeps
        // content clear of the navigation bar.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        Analytics.logEvent(AnalyticType.NEWS_ARTICLE_VIEWED)
        // Keeps a persistent count of articles opened. The count is read, incremented by one and
        // written back with an asynchronous apply.
        val appSharedPreferences = AppContext.instance.getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
        val articlesRead = appSharedPreferences.getInt("news_articles_read", 0)
        appSharedPreferences.edit().putInt("news_articles_read", articlesRead + 1).apply()

        // Both !! assertions throw if the intent has no extras or no "EXTRA_NEWS_ITEM" parcelable,
        // so every launcher must supply the item. readMore passes it on under the same key.
        val item: NewsFeedItem = intent.extras!!.getParcelable("EXTRA_NEWS_ITEM")!!
        // May be null when no cover was cached for this item id. In that case the preview is
        // fetched further down.
        val bitmap = CachedValues.cachedNewsArticleCover(item.item.id)

        viewModel = NewsArticleViewModel(item)

        previewImageView = this.findViewById(R.id.preview_image_view)
        // Uses the item id as the transition name, so a shared element transition keyed on that id
        // can land on this view.
        previewImageView.transitionName = item.item.id

        titleTextView = this.findViewById(R.id.title_text_view)
        publisherImageView = this.findViewById(R.id.publisher_image_view)
        publishedAtTextView = this.findViewById(R.id.published_at_text_view)
        componentLayout = this.findViewById(R.id.component_layout)
        scrollView = this.findViewById(R.id.content_scroll_view)


        previewImageView.setImageBitmap(bitmap)
        titleTextView.text = item.item.title
        // Picks the icon variant by whether the current theme is something other than LIGHT. If
        // the result is null, the image view keeps whatever the layout gave it.
        item.item.publisher.iconResourceId(ThemeHelper.currentTheme != AppTheme.LIGHT)?.let {
            publisherImageView.setImageResource(it)
        }
        publishedAtTextView.text = viewModel.displayDate()

        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        publishedAtTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")

        this.findViewById<TextView>(R.id.add_button_text_view).typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        this.findViewById<TextView>(R.id.show_button_text_view).typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")

        this.findViewById<ImageView>(R.id.share_button).setOnClickListener {
            shareArticle()
        }

        // Both branches reach articleFetched exactly once. It runs in the fetch callback when the
        // article must be loaded, and immediately otherwise.
        if (viewModel.needsToFetchNewsArticle) {
            viewModel.fetchArticle {
                articleFetched()
            }
        } else {
            articleFetched()
        }


        // Fetches the preview only when the cache missed. A null result leaves the image view
        // unchanged.
        if (bitmap == null) {
            viewModel.fetchPreviewImage {
                it?.let {
                    previewImageView.setImageBitmap(it)
                }
            }
        }

        val fadingEdgeLayout = this.findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)

        // The padding must be at least the navigation bar height because the window draws under
        // the bar. For example, a layout padding of 20 px with a 126 px bar gives 126 px, and 10
        // dp is added to that.
        val navBarHeight = Math.max(scrollView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        // With no header image URL the top padding is forced to 50 dp. Otherwise the layout's own
        // top padding is kept.
        if (item.item.imageUrl.isNullOrEmpty()) {
            scrollView.setPadding(scrollView.paddingLeft, DimensionUtility.dpToPixels(50), scrollView.paddingRight, navBarHeight + DimensionUtility.dpToPixels(10))
        } else {
            scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, navBarHeight + DimensionUtility.dpToPixels(10))
        }

        fadingEdgeLayout.setFadeSizes(
            0,
            fadingEdgeLayout.left,
            navBarHeight,
            fadingEdgeLayout.right
        )

        viewModel.userReadArticle()
    }

    /**
     * The FILTER picker is tried first because it opens on top of the add-to-lists modal, so back
     * closes the innermost modal. The activity itself goes back only when neither fragment was
     * cancelled. The tap guard is reset in every case.
     */
    override fun onBackPressed() {
        if (!cancelFragementWithTag("FILTER") && !cancelFragementWithTag("ADD_GAME_TO_LIST")) {
            super.onBackPressed()
        }
        canSelectButton = true
    }

    override fun onResume() {
        super.onResume()
        canSelectButton = true
    }

    /**
     * The game panel is hidden when the view model says there is no game to display.
     * loadLinkedGame is started here with an empty callback, and addGame and showGame check
     * viewModel.linkedGame before loading again.
     */
    private fun articleFetched() {
        val gameLayout = this.findViewById<ConstraintLayout>(R.id.game_layout)

        if (viewModel.displayGame) {
            setupGameLink()
        } else {
            gameLayout.visibility = View.GONE
        }

        viewModel.components {
            setupComponents(it)
        }
        viewModel.loadLinkedGame { }
    }

    /**
     * Wires the linked-game panel. The cover view's transition name is set to the game id, and
     * displayGame later reads it back for the shared element transition.
     */
    private fun setupGameLink() {
        val gameCoverImageView = this.findViewById<ImageView>(R.id.game_cover_image_view)
        val gameNameTextView = this.findViewById<TextView>(R.id.game_name_text_view)
        val addButtonTextView = this.findViewById<TextView>(R.id.add_button_text_view)
        val showButtonTextView = this.findViewById<TextView>(R.id.show_button_text_view)

        gameNameTextView.text = viewModel.gameName

        gameNameTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        addButtonTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        showButtonTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")

        gameCoverImageView.transitionName = viewModel.gameId

        this.findViewById<RelativeLayout>(R.id.add_button_layout)?.setOnClickListener {
            addGame()
        }

        this.findViewById<RelativeLayout>(R.id.show_button_layout)?.setOnClickListener {
            showGame()
        }

        // The callback switches to the main dispatcher before touching the view and
        // linkedGameCover. A null bitmap leaves both unchanged.
        fetchImage(ImageType.COVER, viewModel.gameId, null, false, 0) {
            it?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    gameCoverImageView.setImageBitmap(it)
                    linkedGameCover = it
                }
            }
        }
    }

    /**
     * Appends one view to componentLayout per component, in list order. Every type except TWEET
     * gets a 10 dp top margin, and types not listed in the when are skipped. The read-more button
     * is always added last, even when the list is empty.
     */
    private fun setupComponents(components: List<NewsArticleComponent>) {

        val youtubeComponentHeight = this.resources.getDimension(R.dimen.news_article_youtube_video_height)

        for (component in components) {
            val margin = DimensionUtility.dpToPixels(10)
            when (component.type) {
                NewsArticleComponentType.HTML -> {

                    val componentView = NewsHtmlComponent(this)
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(0, margin,0,0)
                    componentLayout.addView(componentView, layoutParams)

                    // Converts the HTML string into styled text. The link movement method set on
                    // the next lines makes any links in it respond to taps.
                    val formattedHtml = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(component.value))

                    componentView.textView.text = formattedHtml
                    componentView.textView.movementMethod = LinkMovementMethod.getInstance()
                }
                NewsArticleComponentType.IMAGE -> {
                    val imageView = ImageView(this)
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.adjustViewBounds = true
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(0, margin,0,0)
                    componentLayout.addView(imageView, layoutParams)
                    // The component value is used directly as the image URL. FIT_XY together with
                    // adjustViewBounds and a WRAP_CONTENT height sizes the view from the bitmap
                    // once the bitmap arrives.
                    this.retrieveGameImage("", component.value, 1 ) {
                        it?.let {
                            imageView.setImageBitmap(it)
                        }
                    }
                }
                NewsArticleComponentType.YOUTUBE -> {
                    val youtubeComponent = YouTubeThumbnailView(this)
                    // Unlike the other components, the height is fixed, taken from a dimension
                    // resource.
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, youtubeComponentHeight.toInt())
                    layoutParams.setMargins(0, margin,0,0)
                    componentLayout.addView(youtubeComponent, layoutParams)

                    youtubeComponent.setOnClickListener {
                        playVideo(component.value)
                    }

                    val url = "https://img.youtube.com/vi/${component.value}/0.jpg"

                    // Get YouTube preview image
                    this.retrieveGameImage("", url, 1 ) {
                        it?.let {
                            youtubeComponent.thumbnailImageView.setImageBitmap(it)
                        }
                    }
                }
                NewsArticleComponentType.TWEET -> {
                    val twitterView = TwitterViewComponent(this)
                    // Tweets are wrap-content in both directions and get no top margin.
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    componentLayout.addView(twitterView, layoutParams)
                    twitterView.setTwitterId(component.value)
                }
                NewsArticleComponentType.VIDEO_LINK -> {
                    val componentView = NewsVideoComponent(this)
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(0, margin,0,0)
                    componentLayout.addView(componentView, layoutParams)

                    // subValue supplies the label and value the link. Taps on a value that URLUtil
                    // rejects do nothing.
                    componentView.textView.text = component.subValue

                    componentView.setOnClickListener {
                        if (URLUtil.isValidUrl(component.value)) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(component.value)))
                        }
                    }
                }
                else -> {}
            }
        }

        // Builds the "read more" button in code: 40 dp horizontal and 12 dp vertical padding, a 25
        // dp top margin, and white 14 sp bold text on a drawable background.
        val textView = TextView(this)
        val padding = DimensionUtility.dpToPixels(12)
        val horizontalPadding = DimensionUtility.dpToPixels(40)
        textView.setPadding(horizontalPadding, padding, horizontalPadding, padding)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, DimensionUtility.dpToPixels(25), 0, 0)
        componentLayout.addView(textView, layoutParams)

        textView.background = getDrawable(R.drawable.bg_psn_button)
        textView.text = getString(R.string.read_more)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        textView.isClickable = true
        textView.isFocusable = true
        textView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")

        textView.setOnClickListener {
            readMore()
        }
    }

    /**
     * The argument is sent under VideoActivity.VIDEO_CODE. The YOUTUBE branch passes the raw
     * component value here.
     */
    private fun playVideo(url: String) {
        val videoIntent = Intent(this, VideoActivity::class.java)
        videoIntent.putExtra(VideoActivity.VIDEO_CODE, url)
        startActivity(videoIntent)
    }

    /**
     * Opens the web view of the same item, passing it under the same extra key this activity reads
     * in onCreate.
     */
    private fun readMore() {
        val intent = Intent(this, NewsArticleWebActivity::class.java)
        intent.putExtra("EXTRA_NEWS_ITEM", viewModel.newsItem)
        startActivity(intent)
    }

    /**
     * Goes through onBackPressed, which cancels FILTER or ADD_GAME_TO_LIST, whichever is open, and
     * resets the tap guard.
     */
    override fun cancelAddGameToListsFragment(wasGameAdded: Boolean) {
        onBackPressed()
    }

    /**
     * Chooses a picker per list type. The four list types that use PlatformSelectFragment pass the
     * user's current platforms for this game as the preselection. WISHLIST differs from BACKLOG,
     * COLLECTION and COMPLETED only in the seventh argument. Any other type yields null, and then
     * nothing is shown.
     */
    override fun addGameToList(game: Game, type: UserListType) {
        val fragment: BaseModalFragment? = when (type) {
            UserListType.WISHLIST -> {
                val platforms = viewModel.userCoordinator.user.platformsForListType(UserListType.WISHLIST, game.id)
                PlatformSelectFragment.newInstance(game.platforms, platforms, UserListType.WISHLIST.title(), null, UserListType.WISHLIST.list(viewModel.userCoordinator.user.id), getString(R.string.save), false, true, true)
            }
            UserListType.BACKLOG,
            UserListType.COLLECTION,
            UserListType.COMPLETED -> {
                val platforms = viewModel.userCoordinator.user.platformsForListType(type, game.id)
                PlatformSelectFragment.newInstance(game.platforms, platforms, type.title(), null, type.list(viewModel.userCoordinator.user.id), getString(R.string.save), true, true, true)
            }

            UserListType.FAVOURITES -> {
                val platforms = viewModel.userCoordinator.user.platformsForListType(type, game.id)
                // toMutableList copies the list, so adding ALL does not change game.platforms.
                // takeIf returns null when ALL is already present, which skips the add. For
                // example, [A, B] becomes [ALL, A, B], while [ALL, A] stays as it is.
                val platformsToDisplay = game.platforms.toMutableList()
                platformsToDisplay.takeIf {
                    !it.contains(PlatformType.ALL)
                }?.add(0, PlatformType.ALL)
                PlatformSelectFragment.newInstance(platformsToDisplay, platforms, type.title(), null, type.list(viewModel.userCoordinator.user.id), getString(R.string.save), true, true, true)
            }

            UserListType.GOTY -> {
                GOTYSelectFragement.newInstance(game, true)
            }

            UserListType.CUSTOM -> {
                CustomListSelectFragment.newInstance(game)
            }
            else -> null
        }
        // The picker goes into filter_fragment_layout under the tag "FILTER". That is the tag
        // onBackPressed and the picker callbacks cancel.
        fragment?.let {
            supportFragmentManager.beginTransaction().addToBackStack("FILTER")
                .replace(R.id.filter_fragment_layout, it, "FILTER")
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * The selection is forwarded to the open add-to-lists fragment, if there is one, before the
     * picker is cancelled.
     */
    override fun platformFiltersSelected(platforms: ArrayList<PlatformType>, game: Game?, list: UserList?) {
        val fragment = supportFragmentManager.findFragmentByTag("ADD_GAME_TO_LIST")
        (fragment as? AddGameToListsFragment)?.let {
            it.platformFiltersSelected(platforms, game, list)
        }
        cancelFragementWithTag("FILTER")
    }

    override fun closePlatformFilters() {
        cancelFragementWithTag("FILTER")
    }

    /**
     * Reloads the add-to-lists fragment so it reflects the change, then closes the picker through
     * onBackPressed.
     */
    override fun cancelGOTYSelectFragement() {
        val fragment = supportFragmentManager.findFragmentByTag("ADD_GAME_TO_LIST")
        (fragment as? AddGameToListsFragment)?.let {
            it.reloadData()
        }
        onBackPressed()
    }

    /**
     * Same sequence as cancelGOTYSelectFragement: reload the add-to-lists fragment, then close the
     * topmost modal through onBackPressed.
     */
    override fun closeCustomListSelection() {
        val fragment = supportFragmentManager.findFragmentByTag("ADD_GAME_TO_LIST")
        (fragment as? AddGameToListsFragment)?.let {
            it.reloadData()
        }
        onBackPressed()
    }


    /**
     * When the game is already loaded the options open at once. Otherwise a spinner shows while it
     * loads. A null result re-enables the button, and on success the guard stays false until back
     * or resume.
     */
    private fun addGame() {
        if (!canSelectButton) {
            return
        }
        canSelectButton = false

        if (viewModel.linkedGame != null) {
            viewModel.linkedGame?.let {
                displayAddGameOptions(it)
            }
        } else {
            val spinner = this.findViewById<ProgressBar?>(R.id.progress_spinner)
            spinner?.visibility = View.VISIBLE
            viewModel.loadLinkedGame {
                spinner?.visibility = View.INVISIBLE
                if (it != null) {
                    displayAddGameOptions(it)
                } else {
                    canSelectButton = true
                }
            }
        }
    }

    /**
     * Any existing add-to-lists fragment is removed first, so only one is open. The current
     * linkedGameCover is cached under the game id before the fragment is created. If
     * modal_fragment_layout is not found, nothing is shown.
     */
    internal fun displayAddGameOptions(game: Game) {
        Analytics.logEvent(AnalyticType.ADD_GAME_FROM_NEWS)

        removeFragmentWithTag("ADD_GAME_TO_LIST")

        this.findViewById<RelativeLayout?>(R.id.modal_fragment_layout)?.let {
            CachedValues.cacheGameCover(game.id, linkedGameCover)
            val fragment = AddGameToListsFragment.newInstance(game)
            supportFragmentManager.beginTransaction().addToBackStack("ADD_GAME_TO_LIST")
                .replace(R.id.modal_fragment_layout, fragment, "ADD_GAME_TO_LIST")
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Uses the same guard and load-on-demand sequence as addGame, but ends in displayGame.
     */
    private fun showGame() {
        if (!canSelectButton) {
            return
        }
        canSelectButton = false

        if (viewModel.linkedGame != null) {
            viewModel.linkedGame?.let {
                displayGame(it)
            }
        } else {
            val spinner = this.findViewById<ProgressBar?>(R.id.progress_spinner)
            spinner?.visibility = View.VISIBLE
            viewModel.loadLinkedGame {
                spinner?.visibility = View.INVISIBLE

                if (it != null) {
                    displayGame(it)
                } else {
                    canSelectButton = true
                }
            }
        }
    }

    /**
     * The cover bitmap is cached before GameActivity starts. The shared element uses the cover
     * view's transition name, which setupGameLink set to the game id, and falls back to "" when
     * none is set. onResume re-enables the buttons when the user returns.
     */
    internal fun displayGame(game: Game) {

        CachedValues.cacheGameCover(game.id, linkedGameCover)

        val intent = Intent(this, GameActivity::class.java)
        intent.putExtra("EXTRA_GAME", game)

        val image = this.findViewById<ImageView>(R.id.game_cover_image_view)
        val transitionName = ViewCompat.getTransitionName(image)
        val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, image, transitionName ?: "")


        startActivity(intent, activityOptions.toBundle())
    }

    /**
     * Shares the article URL as plain text through the system chooser, which is given no title.
     */
    private fun shareArticle() {
        Analytics.logEvent(AnalyticType.NEWS_ARTICLE_SHARED)

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, viewModel.newsItem.item.url)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, null))
    }
}
