/*
 * Shows news review items in a RecyclerView, switching between placeholder rows and real review
 * rows based on the isLoading flag. The list is held by an AsyncListDiffer, which compares each
 * submission using the supplied config and reports changes back to this adapter through
 * AdapterListUpdateCallback. replaceItems feeds the differ and then forces a full refresh. Binding
 * fills a review row from the differ's current list, shows a cached cover or asks the image
 * fetcher for one, and passes clicks to the optional selector with the cover and image view.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsReviewsSelector
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.NewsReviewsLoadingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.NewsReviewsViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsReviewsBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsReviewsLoadingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsReviewsAdapter(
    asyncDifferConfig: AsyncDifferConfig<NewsReviewItem>,
    private val imageFetcher: GameImageRetrieval
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional receiver of row clicks; when it is null, tapping a review row does nothing.
     */
    var selector: NewsReviewsSelector? = null

    /**
     * Holds the current list, and AdapterListUpdateCallback turns the differences it computes into
     * notify calls on this adapter.
     */
    private val asyncDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)

    /**
     * Starts true, so placeholders show first; changing it does not redraw anything by itself, and
     * replaceItems' notifyDataSetChanged is what refreshes the rows.
     */
    var isLoading = true

    init {
        asyncDiffer.submitList(listOf())
    }

    override fun getItemCount(): Int {
        // Fixed number of placeholder rows while loading
        return if (isLoading) {
            4
        } else {
            asyncDiffer.currentList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // While loading, every row uses the placeholder layout.
        val type = if (isLoading || position > asyncDiffer.currentList.size) {
            ViewHolderType.LOADING
        } else {
            ViewHolderType.REVIEWS
        }

        return type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the int view type back to the enum; an unknown value falls back to REVIEWS.
        val type = ViewHolderType.type(viewType)

        return when (type) {
            ViewHolderType.REVIEWS -> {
                val binding = DataBindingUtil.inflate<RecyclerItemNewsReviewsBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_news_reviews, parent, false
                )

                NewsReviewsViewHolder(binding)

            }
            ViewHolderType.LOADING -> {
                val binding = DataBindingUtil.inflate<RecyclerItemNewsReviewsLoadingBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_news_reviews_loading, parent, false
                )

                NewsReviewsLoadingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders need no data, so only review holders are filled.
        if (holder is NewsReviewsViewHolder) {
            val newsReviewItem = asyncDiffer.currentList[position]

            // A single review uses its own string; any other count, including zero, goes through
            // the formatted count string.
            if (newsReviewItem.newsItems.size == 1) {
                holder.binding.count.text = AppContext.instance.getString(R.string.one_review)
            }
            else {
                holder.binding.count.text = String.format(AppContext.instance.getString(R.string.reviews_count), newsReviewItem.newsItems.size)
            }

            val rating = newsReviewItem.rating()
            // A rating of zero or less hides both the rating text and its background.
            if (rating > 0) {
                holder.binding.rating.text = rating.toString()
                holder.binding.rating.visibility = View.VISIBLE
                holder.binding.ratingBackground.visibility = View.VISIBLE
            } else {
                holder.binding.rating.visibility = View.GONE
                holder.binding.ratingBackground.visibility = View.GONE
            }

            val game = newsReviewItem.game
            // Records which game this recycled holder now shows, so a late image callback can
            // check that the row still belongs to it.
            holder.gameId = game.id
            // The transition name is the game id, which lets the cover act as a shared element
            // when the row is selected.
            ViewCompat.setTransitionName(holder.binding.gameImage, game.id)
            val coverBitmap = imageFetcher.gameImageOfType(ImageType.COVER, game.id)
            // Passing a null cover clears any image left from the holder's previous row.
            holder.binding.gameImage.setImageBitmap(coverBitmap)

            if (coverBitmap == null) {
                imageFetcher.retrieveGameImage(ImageType.COVER, game,
                    position,
                    null,
                    true) { bitmap ->
                    GlobalScope.launch(Dispatchers.Main) {
                        // Skips the update if no bitmap came back or the holder was rebound to
                        // another game in the meantime.
                        if (bitmap != null && holder.gameId == newsReviewItem.game.id) {
                            holder.binding.gameImage.setImageBitmap(bitmap)
                        }
                    }
                }
            }

            holder.itemView.setOnClickListener {
                // Looks up the cover again at click time, so a bitmap that arrived after binding
                // is passed along too.
                selector?.newsReviewsSelected(newsReviewItem, imageFetcher.gameImageOfType(ImageType.COVER, game.id), holder.binding.gameImage)
            }
        }
    }

    fun replaceItems(newItems: List<NewsReviewItem>) {
        asyncDiffer.submitList(newItems) {
            // Runs after the differ commits the new list and makes every row rebind, which also
            // swaps placeholders for review rows once isLoading has changed.
            notifyDataSetChanged()
        }
    }

    /**
     * Integer ids returned as view types; onCreateViewHolder converts them back with type.
     */
    private enum class ViewHolderType(val value: Int) {
        REVIEWS(1),
        LOADING(2);

        companion object {
            fun type(value: Int): ViewHolderType {
                for (enumValue in ViewHolderType.values()) {
                    if (enumValue.value == value) {
                        return enumValue
                    }
                }

                return REVIEWS
            }
        }
    }
}
