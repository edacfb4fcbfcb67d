/*
 * Feeds a RecyclerView of game video news: three loading placeholder rows while isLoading is true,
 * otherwise one row per item in the AsyncListDiffer's current list. Binding a row sets the game
 * cover, from the image fetcher's cache or by requesting it, and then the thumbnail, from the
 * cache or from a URL built from the video. Each holder keeps its video id so that late image
 * callbacks skip rows recycled for another video. Tapping a row marks the video READ and notifies
 * the selector, and attaching a row marks it SEEN.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.videos

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsUserStatusProvider
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsVideoSelector
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironments
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.NewsVideoLoadingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.NewsVideoViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsVideoBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsVideoLoadingBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewsVideosAdapter(
    asyncDifferConfig: AsyncDifferConfig<GameVideoNewsItem>,
    private val imageFetcher: GameImageRetrieval,
    private val statusProvider: NewsUserStatusProvider
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Diff results reach this adapter through AdapterListUpdateCallback, so insert, remove and
     * move notifications come from the differ.
     */
    private val asyncDiffer = AsyncListDiffer<GameVideoNewsItem>(AdapterListUpdateCallback(this), asyncDifferConfig)
    /**
     * Only getItemCount and getItemViewType read this, and the adapter itself sets it only in
     * init, so callers must set it to false before real rows appear.
     */
    var isLoading = false
    var selector: NewsVideoSelector? = null

    init {
        isLoading = true
        asyncDiffer.submitList(emptyList())
    }

    private enum class ViewHolderType(val value: Int) {
        VIDEO(1),
        LOADING(2);

        companion object {
            fun type(value: Int): ViewHolderType {
                // Unknown view type values fall back to VIDEO.
                return values().firstOrNull { it.value == value } ?: VIDEO
            }
        }
    }

    override fun getItemCount(): Int {
        // While loading, the count is a fixed three placeholder rows, whatever the list holds.
        return if (isLoading) 3 else asyncDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (!isLoading && position <= asyncDiffer.currentList.size) {
            ViewHolderType.VIDEO.value
        } else {
            ViewHolderType.LOADING.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = ViewHolderType.type(viewType)

        return when (type) {
            ViewHolderType.VIDEO -> {
                val binding = DataBindingUtil.inflate<RecyclerItemNewsVideoBinding>(LayoutInflater.from(parent.context), R.layout.recycler_item_news_video, parent, false)
                NewsVideoViewHolder(binding)
            }
            ViewHolderType.LOADING -> {
                val binding = DataBindingUtil.inflate<RecyclerItemNewsVideoLoadingBinding>(LayoutInflater.from(parent.context), R.layout.recycler_item_news_video_loading, parent, false)
                NewsVideoLoadingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsVideoViewHolder) {
            // Only video holders index the list, so this relies on VIDEO types being returned only
            // when isLoading is false.
            val item = asyncDiffer.currentList[position]

            // Game's cover
            val cover = imageFetcher.gameImageOfType(ImageType.COVER, item.game.id)
            holder.binding.gameCoverImageView.setImageBitmap(cover)
            // Storing the id lets the asynchronous callbacks below and onViewAttachedToWindow
            // check which video this holder shows now.
            holder.videoId = item.video.id
            holder.itemView.setOnClickListener {
                statusProvider.updateUserStatusForVideo(item, NewsItemUserStatusType.READ)
                selector?.newsVideoSelected(item)
            }

            if (cover == null) {
                imageFetcher.retrieveGameImage(ImageType.COVER, item.game, position, null, true) { bitmap ->
                    GlobalScope.launch(Dispatchers.Main) {
                        if (bitmap != null && holder.videoId == item.video.id) {
                            holder.binding.gameCoverImageView.setImageBitmap(bitmap)
                        }
                    }
                }
            }

            // Video's thumbnail
            imageFetcher.gameImageOfType(ImageType.COVER, item.video.id).let {
                holder.binding.thumbnail.setImageBitmap(it)
                // A cached thumbnail ends binding here, so the network request below runs only on
                // a cache miss.
                if (it != null) return
            }

            // YouTube thumbnail
            imageFetcher.retrieveGameImage(item.video.id, "${NetworkEnvironments.youTubeImageBaseUrl}${item.video.url}/0.jpg", 1) { bitmap ->
                if (bitmap != null && holder.videoId == item.video.id) {
                    holder.binding.thumbnail.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        (holder as? NewsVideoViewHolder)?.videoId?.let {
            // Holders with a null video id are skipped by the safe call, and an empty id is
            // skipped here.
            if (it.isNotEmpty()) {
                asyncDiffer.currentList.firstOrNull { news -> news.video.id == holder.videoId }?.let { news ->
                    statusProvider.updateUserStatusForVideo(news, NewsItemUserStatusType.SEEN)
                }
            }
        }
    }

    // Data
    fun replaceItems(newItems: List<GameVideoNewsItem>) {
        // After the differ commits the list, the whole adapter is also refreshed, which rebinds
        // every visible row on top of the diff's own notifications.
        asyncDiffer.submitList(newItems) { this.notifyDataSetChanged() }
    }
}
