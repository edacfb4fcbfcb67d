package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.wishlist.WishlistGameViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.wishlist.WishlistHeaderSmallViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.wishlist.WishlistHeaderViewHolder
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Rows are game entries and section headers in one list; rows with a null game are headers.
 */
class WishlistAdapter(
    private var games: MutableList<WishlistItem>,
    private val imageFetcher: GameImageRetrieval,
    private val gameCache: GameCache?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    var listener: WishlistAdapterListener? = null

    companion object {
        const val GAME = 0
        const val HEADER = 1
        const val HEADER_SMALL = 2
    }

    interface WishlistAdapterListener {
        /**
         * Called when a game is selected.
         *
         * @param game Selected Game.
         * @param platform Platform Type.
         * @param imageView Image View for transitions.
         */
        fun wishlistGameSelected(game: Game, platform: PlatformType, imageView: ImageView)

        /**
         * Called when games are reordered.
         *
         * @param newOrder New ordered list of games.
         */
        fun updateWishlistOrder(newOrder: List<Game>)

        /**
         * Removes a game from the wishlist.
         *
         * @param game A Game.
         */
        fun removeGameFromWishlist(game: Game)

        /**
         * Removes a game from the wishlist and moves it to the collection.
         *
         * @param game A Game.
         * @param platform Platform Type.
         */
        fun moveGameFromWishlistToCollection(game: Game, platform: PlatformType)
    }

    /**
     * The else branch inflates a game row for GAME and for any unrecognised view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> WishlistHeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_wishlist_header,
                    parent,
                    false
                )
            )
            HEADER_SMALL -> WishlistHeaderSmallViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_wishlist_header_small,
                    parent,
                    false
                )
            )
            else -> WishlistGameViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_wishlist_game,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = games[position]

        if (item.isGame && holder is WishlistGameViewHolder) {
            // A row typed as a game but holding no game is left unbound.
            item.game ?: return

            val game = item.game

            holder.setWishlistItem(item)

            // The transition name is the game id, so the shared cover image in the detail view
            // must use the same id.
            ViewCompat.setTransitionName(holder.binding.coverImageView, game.id)

            val bitmap = imageFetcher.gameImageOfType(ImageType.COVER, game.id)
            holder.binding.coverImageView.setImageBitmap(bitmap)

            if (bitmap == null) {
                // Only reached on a cache miss; the cover stays empty until the fetched image
                // arrives.
                imageFetcher.retrieveGameImage(
                    ImageType.COVER,
                    game,
                    position,
                    gameCache,
                    true
                ) { result ->
                    GlobalScope.launch(Dispatchers.Main) {
                        // The callback may run after the holder was recycled for another row, so
                        // the id check below guards against showing the wrong cover.
                        if (result != null) {
                            // Only apply if the holder still shows the same game
                            if (holder.gameId == item.game!!.id) {
                                holder.binding.coverImageView.setImageBitmap(result)
                            }
                        }
                    }
                }
            }

            holder.binding.contentBg.setOnClickListener {
                listener?.wishlistGameSelected(
                    game,
                    item.platformType,
                    holder.binding.coverImageView
                )
            }
        } else if (!item.isGame && holder is WishlistHeaderViewHolder) {
            holder.binding.title.text = item.sectionTitle
        } else if (!item.isGame && holder is WishlistHeaderSmallViewHolder) {
            holder.binding.title.text = item.sectionTitle
        }
    }

    override fun getItemCount() = games.size

    /**
     * A header at position 0 uses the small layout; every later header uses the full one.
     */
    override fun getItemViewType(position: Int) = if (games[position].isGame) {
        GAME
    } else if (position == 0) {
        HEADER_SMALL
    } else {
        HEADER
    }

    /**
     * Refreshes the adapter with new data.
     *
     * @param newData New data list.
     */
    fun updateData(newData: List<WishlistItem>) {
        this.games = newData.toMutableList()
        notifyDataSetChanged()
    }

    override fun moveItem(from: Int, to: Int) {
        // Swap, not remove-and-insert: swap(0, 2) on [a, b, c] gives [c, b, a], so a drag must
        // report one step at a time. No notify happens here.
        Collections.swap(games, from, to)
    }

    override fun moveCompleted() {
        // Header rows are dropped, so the listener gets only the games in their new order.
        val gameList = games.filter { it.isGame }.mapNotNull { it.game }
        listener?.updateWishlistOrder(gameList)
    }

    /**
     * Deletes a game from the wishlist.
     *
     * @param position Index of the element to delete.
     * @param direction Swipe direction.
     */
    override fun deleteItemAt(position: Int, direction: Int) {
        // The direction check rejects anything but a horizontal swipe; those cases fall to the
        // full refresh below, which puts the swiped row back.
        if (games.size > position &&
            (direction == ItemTouchHelper.START || direction == ItemTouchHelper.END)
        ) {
            // Swiping a header returns here, after the row is redrawn to put it back in place.
            val game = games[position].game ?: return notifyItemChanged(position)
            games.removeAt(position)
            listener?.removeGameFromWishlist(game)
            notifyItemRemoved(position)

            // Full refresh once the removal animation has had time to run
            Handler().postDelayed({
                notifyDataSetChanged()
            }, 500)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Adds a game to the collection from the wishlist.
     *
     * @param position Index of the element to move.
     */
    override fun actionItemAt(position: Int) {
        // Same flow as deleteItemAt, but the platform is read before the row is removed.
        if (games.size > position) {
            val game = games[position].let {
                it.game
            } ?: return notifyItemChanged(position)
            val type = games[position].platformType
            games.removeAt(position)
            listener?.moveGameFromWishlistToCollection(game, type)
            notifyItemRemoved(position)

            // Full refresh once the removal animation has had time to run
            Handler().postDelayed({
                notifyDataSetChanged()
            }, 500)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun swipeRightTitle() = AppContext.instance.getString(R.string.wishlist_move_to_collection)

    /**
     * Out-of-range positions fall back to white.
     */
    override fun swipeRightBackgrounColor(position: Int) = if (games.size > position && position >= 0) {
        games[position].platformType.color()
    } else {
        R.color.white
    }
}
