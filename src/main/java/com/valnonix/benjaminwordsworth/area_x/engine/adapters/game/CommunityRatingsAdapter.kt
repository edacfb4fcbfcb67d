/*
 * Shows user ratings of a game in a RecyclerView. The adapter keeps a mutable backing list and
 * gives copies of it to an AsyncListDiffer, and binding reads the differ's committed list. The
 * assigned view model provides avatars and loads further pages. The adapter appends those pages
 * itself through itemsAdded, so only the first load has to come from outside through replaceItems.
 * Taps go to the listener. If no view model is assigned, rows show the placeholder avatar and no
 * more pages are requested.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameCommunityRatingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameUserRatingViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemUserRatingBinding

class CommunityRatingsAdapter(asyncDifferConfig: AsyncDifferConfig<GameUserRating>) : RecyclerView.Adapter<GameUserRatingViewHolder>()
{
    // region INTERFACES
    interface CommunityRatingsListener
    {
        fun communityRatingSelected(rating : GameUserRating)
    }
    // endregion

    // region VARIABLES
    var viewModel : GameCommunityRatingsViewModel? = null
    /**
     * Receives the GameUserRating shown in a row when that row is tapped.
     */
    var listener : CommunityRatingsListener? = null

    /**
     * Collects every page received so far. The differ only gets copies of it.
     */
    private val values = arrayListOf<GameUserRating>()
    private val asyncDiffer : AsyncListDiffer<GameUserRating> = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)
    // endregion

    // region ADAPTER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : GameUserRatingViewHolder
    {
        val binding : RecyclerItemUserRatingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_user_rating, parent, false)
        return GameUserRatingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameUserRatingViewHolder, position: Int)
    {
        val rating = asyncDiffer.currentList[position]
        holder.binding.username.text = rating.username
        // Shows the numeric score, nested two levels inside the item, as text.
        holder.binding.rating.text = rating.rating.rating.toString()

        // Actions
        holder.itemView.setOnClickListener()
        {
            listener?.communityRatingSelected(rating)
        }

        // Images
        val localUserAvatar = viewModel?.userAvatarDrawable(rating)
        // Avatar order is a local drawable first, then a bitmap from the view model, then the
        // placeholder.
        if (localUserAvatar != null)
        {
            holder.binding.avatar.setImageDrawable(localUserAvatar)
        }
        else
        {
            // Tried only when no local drawable exists. It receives the row position and true
            // along with the item.
            val remoteUserAvatar = viewModel?.userAvatar(rating, position, true)
            if (remoteUserAvatar != null)
            {
                holder.binding.avatar.setImageBitmap(remoteUserAvatar)
            }
            else
            {
                // Always sets a drawable, so a recycled row never shows the avatar of another
                // user.
                holder.binding.avatar.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, R.drawable.ic_avatar_placeholder))
            }
        }

        // Fetch rating item pagination
        if (position > asyncDiffer.currentList.size - 5)
        {
            // With 12 items, rows 8 to 11 request a page. The callback appends only a result that
            // is neither null nor empty.
            viewModel?.fetchNextPage()
            {
                if (!it.isNullOrEmpty()) itemsAdded(it)
            }
        }
    }

    override fun getItemCount() : Int
    {
        // Counts the committed snapshot, so it can lag behind values until the diff finishes.
        return asyncDiffer.currentList.size
    }
    // endregion

    // region UPDATES
    fun replaceItems(newItems : List<GameUserRating>)
    {
        values.clear()
        values.addAll(newItems)
        // Once the new list is committed, notifyDataSetChanged rebinds every row on top of the
        // diff's own updates.
        asyncDiffer.submitList(values.toList()) { notifyDataSetChanged() }
    }

    fun itemsAdded(newItems : List<GameUserRating>)
    {
        // An empty page changes nothing, so no diff is started.
        if (newItems.isEmpty()) return
        values.addAll(newItems)
        asyncDiffer.submitList(values.toList())
    }
    // endregion
}
