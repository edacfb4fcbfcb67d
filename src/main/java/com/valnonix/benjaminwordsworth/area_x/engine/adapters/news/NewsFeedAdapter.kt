/*
 * Feeds a RecyclerView with a mixed news feed of articles, surveys, profile adverts, game-rating
 * prompts, nested horizontal lists, headers, loading rows and empty states. Each
 * NewsFeedAdapterItem reports its own view type; onCreateViewHolder turns that type into a holder
 * and onBindViewHolder fills the holder from the item's payload. Changes go through replaceItems,
 * itemsAdded or itemsInserted, which edit a private backing list and submit a copy to an
 * AsyncListDiffer. The differ's current list is what the adapter counts and binds. Clicks are
 * passed to an optional NewsArticleSelector or SurveyResponseListener, and preview bitmaps come
 * from NewsFeedPreviewProvider.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsArticleSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.NewsArticlePresenter
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsEmptyState
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyAnswerRsp
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyRsp
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.HorizontalListViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.SmallHeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.EmptyStateViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.HiddenViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.NewsArticleLoadingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.NewsArticleViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.ProfileAdvertGotyViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.ProfileAdvertViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.RateGameViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.SurveyViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemEmptyStateBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGotyAdBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHiddenBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsArticleBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsFeedLoadingBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileAdvertBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemRateGameBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemSurveyBinding

/**
 * Built with a differ config and the first items, which are shown at once. The unchecked-cast
 * suppression covers the payload casts made in onBindViewHolder.
 */
@Suppress("UNCHECKED_CAST")
class NewsFeedAdapter(
    asyncDifferConfig: AsyncDifferConfig<NewsFeedAdapterItem>,
    initialValues: List<NewsFeedAdapterItem>,
    private val previewProvider: NewsFeedPreviewProvider,
    val context: Context,
    private val surveyBarWidth: Int,
    val user: LoggedInUserCoordinator,
    val includeMainHeader: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives article, advert, rating and ratings-screen clicks; while it is null those clicks do
     * nothing.
     */
    var selector: NewsArticleSelector? = null

    /**
     * Integer codes returned from getItemViewType and mapped back in onCreateViewHolder;
     * USER_NEWS, REVIEWS and VIDEOS all share one horizontal-list holder.
     */
    enum class ViewHolderType(val value: Int) {
        UNKNOWN(0),
        NEWS(1),
        SURVEY(2),
        PROFILE_AD(3),
        RATE_GAME(4),
        GOTY_AD(5),
        USER_NEWS(6),
        REVIEWS(7),
        HEADER(8),
        MAIN_HEADER(9),
        LOADING(10),
        EMPTY_STATE(11),
        VIDEOS(12);

        companion object {
            /**
             * Reverse lookup by code; any code with no match falls back to UNKNOWN, so for example
             * type(42) gives UNKNOWN and the row gets the hidden layout.
             */
            fun type(value: Int): ViewHolderType {
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }

    /**
     * Backing list that the update methods edit in place; only copies of it are handed to the
     * differ.
     */
    private val values: MutableList<NewsFeedAdapterItem> = initialValues.toMutableList()
    /**
     * AdapterListUpdateCallback sends the differ's computed inserts, removals and moves straight
     * to this adapter's notify methods.
     */
    private val asyncDiffer: AsyncListDiffer<NewsFeedAdapterItem> = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)

    /**
     * Seeds the differ so the first items are in currentList before the first layout pass.
     */
    init {
        asyncDiffer.submitList(initialValues)
    }

    /**
     * Counts the differ's committed list, not values, so rows still waiting on a background diff
     * are not counted yet.
     */
    override fun getItemCount(): Int = asyncDiffer.currentList.size

    /**
     * With includeMainHeader, row 0 is always the main header whatever that item reports; the
     * item's own String payload still becomes the header text during binding.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && includeMainHeader) {
            ViewHolderType.MAIN_HEADER.value
        } else {
            asyncDiffer.currentList[position].viewHolderType().value
        }
    }

    /**
     * Unknown codes, including UNKNOWN itself, fall through to the hidden layout, so a row with an
     * unrecognised type takes up no visible space instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewHolderType.type(viewType)) {
            ViewHolderType.NEWS -> {
                val view = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_news_article, parent, false
                ) as RecyclerItemNewsArticleBinding
                NewsArticleViewHolder(view)
            }
            ViewHolderType.SURVEY -> {
                val view = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_survey, parent, false
                ) as RecyclerItemSurveyBinding
                SurveyViewHolder(view)
            }
            ViewHolderType.PROFILE_AD -> {
                val view = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_profile_advert, parent, false
                ) as RecyclerItemProfileAdvertBinding
                ProfileAdvertViewHolder(view)
            }
            ViewHolderType.RATE_GAME -> {
                val view = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_rate_game, parent, false
                ) as RecyclerItemRateGameBinding
                RateGameViewHolder(view)
            }
            ViewHolderType.GOTY_AD -> {
                val view = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_goty_ad, parent, false
                ) as RecyclerItemGotyAdBinding
                ProfileAdvertGotyViewHolder(view)
            }
            ViewHolderType.USER_NEWS, ViewHolderType.REVIEWS, ViewHolderType.VIDEOS -> {
                HorizontalListViewHolder(parent.inflate(R.layout.recycler_item_user_news_list, false), parent.context)
            }
            ViewHolderType.HEADER -> {
                SmallHeaderViewHolder(parent.inflate(R.layout.recycler_item_news_feed_header, false))
            }
            ViewHolderType.MAIN_HEADER -> {
                SmallHeaderViewHolder(parent.inflate(R.layout.recycler_item_news_main_header, false))
            }
            ViewHolderType.LOADING -> {
                val view = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_news_feed_loading, parent, false
                ) as RecyclerItemNewsFeedLoadingBinding
                NewsArticleLoadingViewHolder(view)
            }
            ViewHolderType.EMPTY_STATE -> {
                val view = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_empty_state, parent, false
                ) as RecyclerItemEmptyStateBinding
                EmptyStateViewHolder(view)
            }
            else -> {
                val view = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_hidden, parent, false
                ) as RecyclerItemHiddenBinding
                HiddenViewHolder(view)
            }
        }
    }

    /**
     * Picks the branch from the holder's class, then casts the item's payload to the type that
     * holder expects; if a safe cast fails, the row is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val res = asyncDiffer.currentList[position]

        when (holder) {
            is NewsArticleViewHolder -> {
                val binding = holder.binding

                // Setup the presenter
                binding.presenter = res as NewsArticlePresenter
                // Forces the presenter values onto the views now rather than on the next frame, so
                // the row shows the right data when it is first drawn.
                binding.invalidateAll()
                binding.executePendingBindings()

                val item = res.item as? NewsFeedItem

                if (item != null) {
                    // Binding asks the provider with fetchIfNull true; a null bitmap clears the
                    // image.
                    binding.previewImageView.setImageBitmap(
                        previewProvider.newsItemPreview(item, position, true)
                    )
                    // Names the image for a shared-element transition using the feed item's id;
                    // the same image view is passed to the selector on click.
                    binding.previewImageView.transitionName = item.item.id
                    binding.cardView.setOnClickListener {
                        // The click asks for the preview again with fetchIfNull false and passes
                        // the position captured when the row was bound.
                        selector?.newsArticleSelected(
                            item,
                            previewProvider.newsItemPreview(item, position, false),
                            holder.binding.previewImageView
                        )
                    }
                } else {
                    // Clears the image for rows without a NewsFeedItem, so a recycled holder does
                    // not keep a previous article's picture.
                    binding.previewImageView.setImageBitmap(null)
                }
            }
            is SurveyViewHolder -> {
                (res.item as? SurveyRsp)?.let { survey ->
                    val hasCompleted = surveyListener?.hasUserCompletedSurvey(survey) == true
                    // hasCompleted is true only when a listener is set and reports true; with no
                    // listener the survey shows as not completed.
                    holder.setSurvey(
                        survey,
                        context,
                        hasCompleted,
                        surveyBarWidth
                    )
                    holder.binding.resultsButton?.setOnClickListener {
                        // Sends the answers chosen in the holder at the time of the click, plus
                        // the position the row had when it was bound.
                        surveyListener?.surveyCompleted(survey, holder.selectedAnswers(), position)
                    }
                }
            }
            is ProfileAdvertViewHolder -> {
                (res.item as? FeedProfileAdvertItem)?.let { advert ->
                    holder.setItem(advert)
                    holder.binding?.cardView?.setOnClickListener {
                        selector?.profileAdvertSelected(advert)
                    }
                }
            }
            is RateGameViewHolder -> {
                (res.item as? FeedProfileAdvertItem)?.let {
                    (it.value as? Game)?.let {
                        holder.binding.gameCoverImageView.setImageBitmap(previewProvider.gameCoverImage(it, position, true))
                        // Starts from the logged-in user's MAIN rating for this game's id.
                        holder.setGameToRate(it, user.user.ratingForGame(it.id, GameRatingType.MAIN))
                        holder.binding.confirmButton?.setOnClickListener { button ->
                            selector?.gameRated(it, holder.rating)
                            // Reports the holder's current rating, then redraws the row with that
                            // rating as the chosen value.
                            holder.setGameToRate(it, holder.rating)
                        }
                        holder.binding.ratingsButton?.setOnClickListener {
                            selector?.viewRatings()
                        }
                    }
                }
            }
            is ProfileAdvertGotyViewHolder -> {
                holder.binding?.let {
                    it.cardView?.setOnClickListener {
                        // Sends a new advert with no value and the GOTY_TIMELINE type; this row's
                        // own item is never read.
                        selector?.profileAdvertSelected(FeedProfileAdvertItem(null, FeedProfileAdvertType.GOTY_TIMELINE))
                    }
                }
            }
            is HorizontalListViewHolder -> {
                (res.item as? RecyclerView.Adapter<*>)?.let {
                    // The payload is itself a child adapter; it is attached to the nested list and
                    // fully refreshed on every bind.
                    holder.recyclerView.adapter = it
                    it.notifyDataSetChanged()
                }
            }
            is SmallHeaderViewHolder -> {
                (res.item as? String)?.let {
                    // The font is loaded from the app's assets each time a header row is bound.
                    holder.textView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Bold.ttf")
                    holder.textView.text = it
                }
            }
            is EmptyStateViewHolder -> {
                (res.item as? NewsEmptyState)?.let {
                    holder.binding.textView.text = it.message
                }
            }
        }
    }


    /** News feed functions */
    fun replaceItems(newItems: List<NewsFeedAdapterItem>) {
        // Rebuilds the backing list, then submits a copy. The differ ignores a list that is the
        // same instance as the one it already holds, so each submit passes a new list.
        values.clear()
        values.addAll(newItems)
        asyncDiffer.submitList(values.toList()) {
            // Runs after the diff commits and redraws every row, so items the diff judged
            // unchanged are bound again too.
            notifyDataSetChanged()
        }
    }

    fun itemsAdded(newItems: List<NewsFeedAdapterItem>) {
        // An empty batch returns early and starts no diff.
        if (newItems.isEmpty()) {
            return
        }

        val count = values.size
        values.addAll(newItems)
        // The new items are placed after all current rows, and the differ reports them as
        // insertions at the end.
        asyncDiffer.submitList(values.toList())
    }

    fun itemsInserted(newItems: List<NewsFeedAdapterItem>, index: Int) {
        if (newItems.isEmpty()) {
            return
        }

        // index must be within 0..values.size or addAll throws. With three items and index 1, two
        // new items take positions 1 and 2, and the old items at 1 and 2 move to 3 and 4.
        values.addAll(index, newItems)
        asyncDiffer.submitList(values.toList())
    }

    /** Supplies preview bitmaps for news items and game covers */
    interface NewsFeedPreviewProvider {
        fun newsItemPreview(newsItem: NewsFeedItem, position: Int, fetchIfNull: Boolean): Bitmap?
        fun gameCoverImage(game: Game, position: Int, fetchIfNull: Boolean): Bitmap?
    }

    /**
     * Supplies a survey's completion state when it is bound and receives the answers when the
     * results button is pressed.
     */
    interface SurveyResponseListener {
        fun hasUserCompletedSurvey(survey: SurveyRsp): Boolean
        fun surveyCompleted(surveyRsp: SurveyRsp, answers: List<SurveyAnswerRsp>, position: Int)
    }

    /**
     * Read at bind and click time, so a listener set later applies to rows bound after that and to
     * any later clicks.
     */
    var surveyListener: SurveyResponseListener? = null
}
