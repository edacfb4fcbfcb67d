/*
 * Adapts a list of user news groups into RecyclerView rows, showing four placeholder rows while
 * isLoading is true and the AsyncListDiffer's current list otherwise. Each data row shows its
 * group's title and a status message and colour from statusProvider. It then shows a game cover if
 * the group has a game, or a franchise logo otherwise. A missing bitmap is fetched asynchronously,
 * and the result is applied on the main thread only if the holder still carries the same id.
 * Clicking a row hands the group, its statuses, the current image and the image view to selector.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.usernews

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.franchise.FranchiseImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.FranchiseImageCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.FranchiseImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsGroupSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.news.NewsUserStatusProvider
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.NewsGroupLoadingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.news.NewsGroupViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserNewsAdapter(asyncDifferConfig: AsyncDifferConfig<UserNewsGroup>,
                      private val franchiseImageCache: FranchiseImageCache,
                      private val gameImageFetcher: GameImageRetrieval,
                      private val statusProvider: NewsUserStatusProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FranchiseImageRetrieval {

    /**
     * Read by both getItemCount and getItemViewType, so every row is a placeholder or every row is
     * data. Changing it notifies nothing by itself.
     */
    var isLoading = true

    /**
     * When null, clicks on rows are ignored.
     */
    var selector: NewsGroupSelector? = null

    override val imageRetriever = GameImageCoordinator()

    /**
     * Diff results reach this adapter as fine-grained insert, remove and change notifications
     * through AdapterListUpdateCallback.
     */
    private val asyncDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)

    init {
        // Starts from an empty list, so with isLoading false and nothing submitted the adapter
        // reports zero rows.
        asyncDiffer.submitList(listOf())
    }

    // While loading, a fixed number of placeholder rows is shown
    override fun getItemCount() = if (isLoading) 4 else asyncDiffer.currentList.size

    override fun getItemViewType(position: Int) =
            (if (isLoading) ViewHolderType.LOADING else ViewHolderType.NEWS_GROUP).value

    /**
     * This and the two properties below hold the state that the FranchiseImageRetrieval helpers
     * used in binding rely on, kept per adapter.
     */
    override var updatedFranchiseImageIds: MutableMap<FranchiseImageType, MutableList<String>> = mutableMapOf()

    override var franchiseImages: MutableMap<FranchiseImageType, MutableMap<String, Bitmap>> = mutableMapOf()

    override var franchiseImageRecyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the int view type back through ViewHolderType, which falls back to NEWS_GROUP for
        // unknown values.
        return when (ViewHolderType.type(viewType)) {
            ViewHolderType.NEWS_GROUP ->
                NewsGroupViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.recycler_item_news_group, parent, false))
            ViewHolderType.LOADING ->
                NewsGroupLoadingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.recycler_item_news_group_loading, parent, false))
        }
    }

    /**
     * Loading holders, and positions at or past the end of the current list, are left untouched.
     * The expression body must yield Unit on both branches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            if (holder is NewsGroupViewHolder && asyncDiffer.currentList.size > position) {
                val newsGroup = asyncDiffer.currentList[position]
                holder.binding.name.text = newsGroup.title
                // The colour is a colour resource id, resolved against the row's context.
                val (msg, colour) = statusProvider.userStatusForNewsGroup(newsGroup, holder.binding.root.context)
                holder.binding.count.text = msg
                holder.binding.count.setTextColor(ContextCompat.getColor(holder.binding.root.context, colour))

                // A game takes precedence over a franchise. itemId records the bound id so late
                // image completions can tell if the holder was rebound.
                newsGroup.game?.let { game ->
                    holder.itemId = game.id
                    // The cached cover is set right away, even when it is null, so a recycled
                    // holder drops its previous image.
                    gameImageFetcher.gameImageOfType(ImageType.COVER, game.id).apply {
                        holder.setGameImage(this)
                    }.also { bitmap ->
                        ViewCompat.setTransitionName(holder.binding.gameImage, game.id)
                        // Only the image on show gets a transition name; the other is cleared so a
                        // recycled row cannot carry a stale shared-element name.
                        ViewCompat.setTransitionName(holder.binding.franchiseImage, null)
                        if (bitmap == null) {
                            // On a cache miss the cover is fetched with no game cache, and the
                            // completion is moved to the main thread before views are touched.
                            gameImageFetcher.retrieveGameImage(ImageType.COVER, game, position,
                                    gameCache = null, reloadRow = true, completion = { image ->
                                GlobalScope.launch(Dispatchers.Main) {
                                    image?.let {
                                        // The holder may have been rebound to another item meanwhile
                                        if (holder.itemId == game.id) {
                                            holder.setGameImage(it)
                                        }
                                    }
                                }
                            })
                        }
                    }
                    // The cover is looked up again at click time, so an image that arrived after
                    // binding is the one passed on.
                    holder.itemView.setOnClickListener {
                        selector?.let {
                            it.newsGroupSelected(newsGroup,
                                    statusProvider.userStatusesForNewsGroup(newsGroup),
                                    gameImageFetcher.gameImageOfType(ImageType.COVER, game.id),
                                    holder.binding.gameImage)
                        }
                    }
                } ?: run {
                    // Reached only when the group has no game; mirrors the game path with the
                    // rectangular logo.
                    newsGroup.franchise?.let { franchise ->
                        holder.itemId = franchise.id
                        ViewCompat.setTransitionName(holder.binding.franchiseImage, franchise.id)
                        ViewCompat.setTransitionName(holder.binding.gameImage, null)

                        franchiseImageOfType(FranchiseImageType.LOGO_RECT, franchise.id).apply {
                            holder.setFranchiseImage(this)
                        }.also { bitmap ->
                            if (bitmap == null) {
                                // Unlike the game fetch, this passes franchiseImageCache as the
                                // cache.
                                retrieveFranchiseImage(imageType = FranchiseImageType.LOGO_RECT,
                                        franchiseId = franchise.id, position = position,
                                        franchiseCache = franchiseImageCache,
                                        reloadRow = true) { image ->
                                    GlobalScope.launch(Dispatchers.Main) {
                                        image?.let {
                                            // The holder may have been rebound to another item meanwhile
                                            if (holder.itemId == franchise.id) {
                                                holder.setFranchiseImage(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        holder.itemView.setOnClickListener {
                            selector?.let {
                                it.newsGroupSelected(newsGroup,
                                        statusProvider.userStatusesForNewsGroup(newsGroup),
                                        franchiseImageOfType(FranchiseImageType.LOGO_RECT, franchise.id),
                                        holder.binding.franchiseImage)
                            }
                        }
                    } ?: run {
                        // With neither game nor franchise, the id, both images and the click
                        // listener are cleared so no recycled content or action remains.
                        holder.itemId = ""
                        holder.binding.gameImage.setImageBitmap(null)
                        holder.binding.franchiseImage.setImageBitmap(null)
                        holder.itemView.setOnClickListener(null)
                    }

                }
            } else {
                Unit
            }

    /**
     * Once the diff has been applied, notifyDataSetChanged also rebinds every row, for example
     * after isLoading has been switched off.
     */
    fun replaceItems(newItems: List<UserNewsGroup>) = asyncDiffer.submitList(newItems) { this.notifyDataSetChanged() }

    private enum class ViewHolderType(val value: Int) {
        NEWS_GROUP(1), LOADING(2);

        companion object {
            /**
             * Any unmatched value, for example 0, resolves to NEWS_GROUP rather than failing.
             */
            fun type(value: Int) = values().firstOrNull { it.value == value } ?: NEWS_GROUP
        }
    }

}
