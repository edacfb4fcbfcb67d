/*
 * Shows game reviews as rows with username, tagline, body, score and avatar. A mutable backing
 * list is copied into an AsyncListDiffer, and binding and item count read the differ's committed
 * list. The assigned GameCommunityReviewsViewModel provides avatars and the next pages. Binding
 * near the end of the list asks it for more, and the adapter appends the returned items through
 * itemsAdded. replaceItems restarts the list and forces a full rebind. Taps on a row go to the
 * listener.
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
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameCommunityReviewsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameUserReviewViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameUserReviewBinding

class CommunityReviewsAdapter(asyncDifferConfig: AsyncDifferConfig<GameUserRating>) : RecyclerView.Adapter<GameUserReviewViewHolder>()
{
    // region INTERFACES
    interface CommunityReviewsListener
    {
        fun communityReviewSelected(rating : GameUserRating)
    }
    // endregion

    // region VARIABLES
    var viewModel : GameCommunityReviewsViewModel? = null
    /**
     * Receives the GameUserRating of the tapped review row.
     */
    var listener : CommunityReviewsListener? = null

    /**
     * Builds up across pages. Copies of it, not the list itself, go to the differ.
     */
    private val values = arrayListOf<GameUserRating>()
    private val asyncDiffer : AsyncListDiffer<GameUserRating> = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)
    // endregion

    // region ADAPTER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : GameUserReviewViewHolder
    {
        val binding : RecyclerItemGameUserReviewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_game_user_review, parent, false)
        return GameUserReviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameUserReviewViewHolder, position: Int)
    {
        // Reads from the differ's snapshot so the index matches what RecyclerView was told.
        val review = asyncDiffer.currentList[position]
        holder.binding.username.text = review.username
        holder.binding.review.text = review.rating.reviewBody
        holder.binding.tagline.text = review.rating.tagline
        // Shows the numeric score as text next to the written review.
        holder.binding.rating.text = review.rating.rating.toString()

        // Actions
        holder.itemView.setOnClickListener()
        {
            listener?.communityReviewSelected(review)
        }

        // Images
        val localUserAvatar = viewModel?.userAvatarDrawable(review)
        // The local drawable wins. The remote bitmap is used only when it is missing.
        if (localUserAvatar != null)
        {
            holder.binding.avatar.setImageDrawable(localUserAvatar)
        }
        else
        {
            // The view model gets the row position and true together with the review.
            val remoteUserAvatar = viewModel?.userAvatar(review, position, true)
            if (remoteUserAvatar != null)
            {
                holder.binding.avatar.setImageBitmap(remoteUserAvatar)
            }
            else
            {
                // The placeholder also covers the case where no view model is assigned, because
                // both lookups then give null.
                holder.binding.avatar.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, R.drawable.ic_avatar_placeholder))
            }
        }

        // Fetch rating item pagination
        if (position > asyncDiffer.currentList.size - 5)
        {
            // With 10 items, rows 6 to 9 call this. A null or empty result adds nothing.
            viewModel?.fetchNextPage()
            {
                if (!it.isNullOrEmpty()) itemsAdded(it)
            }
        }
    }

    override fun getItemCount() : Int
    {
        // Follows the committed snapshot, not values.
        return asyncDiffer.currentList.size
    }
    // endregion

    // region UPDATES
    fun replaceItems(newItems : List<GameUserRating>)
    {
        values.clear()
        values.addAll(newItems)
        // notifyDataSetChanged runs only after the differ commits, so every row is rebound against
        // the new list.
        asyncDiffer.submitList(values.toList()) { notifyDataSetChanged() }
    }

    fun itemsAdded(newItems : List<GameUserRating>)
    {
        // Returning early keeps an empty page from starting a diff.
        if (newItems.isEmpty()) return
        values.addAll(newItems)
        asyncDiffer.submitList(values.toList())
    }
    // endregion
}
