/*
 * Shows a paged list of users' game-of-the-year picks. The adapter keeps the running full list in
 * values and submits copies of it to an AsyncListDiffer, whose currentList drives counting and
 * binding. replaceItems starts a new set of rows. Binding near the end asks viewModel for the next
 * page, and that page comes back through itemsAdded. Avatars fall back from a drawable to a bitmap
 * to a placeholder, and row taps go to listener.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameCommunityGotysViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameUserGotyViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemUserGotyBinding

class CommunityGotysAdapter(asyncDifferConfig: AsyncDifferConfig<GameUserGameOfTheYear>): RecyclerView.Adapter<GameUserGotyViewHolder>() {

    var viewModel: GameCommunityGotysViewModel? = null
    var listener: CommunityGotysListener? = null

    /**
     * Rows are mutated here and only copies are handed to the differ, because changing a list the
     * differ already holds would break its diffing.
     */
    private val values: MutableList<GameUserGameOfTheYear> = mutableListOf()
    private val asyncDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameUserGotyViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycler_item_user_goty, parent, false) as RecyclerItemUserGotyBinding
        val viewHolder = GameUserGotyViewHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: GameUserGotyViewHolder, position: Int) {
        asyncDiffer.currentList[position].let { gotyItem ->
            holder.binding.username.text = gotyItem.username

            // Runner-up entries get the runner-up plaque and all other entries get the winner
            // plaque; both paths set an image, so recycled rows never keep a stale badge.
            if (gotyItem.goty.runnerUp) {
                holder.binding.badge.setImageResource(R.drawable.goty_ru_plaque)
            }
            else {
                holder.binding.badge.setImageResource(R.drawable.goty_plaque_winner)
            }

            holder.itemView.setOnClickListener {
                listener?.communityGotySelected(gotyItem)
            }

            // If userAvatarDrawable returns null, userAvatar is tried. The placeholder is used
            // only when that is null as well, or when viewModel is null. Every path sets an image,
            // so a recycled holder never shows the previous user's avatar.
            viewModel?.userAvatarDrawable(gotyItem)?.let { avatarDrawable ->
                holder.binding.avatar.setImageDrawable(avatarDrawable)
            } ?: kotlin.run {
                viewModel?.userAvatar(gotyItem, position, true)?.let { bitmap ->
                    holder.binding.avatar.setImageBitmap(bitmap)
                } ?: kotlin.run {
                    holder.binding.avatar.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, R.drawable.ic_avatar_placeholder))
                }
            }

            // Fetch next page
            if (position > asyncDiffer.currentList.size - 5) {
                // With 20 rows the limit is 15, so binding positions 16 to 19 asks for a page, and
                // each such bind asks again. With fewer than 5 rows the limit is negative, so
                // binding any row asks for a page.
                viewModel?.fetchNextPage { items ->
                    if (!items.isNullOrEmpty()) {
                        // A null or empty page adds nothing.
                        itemsAdded(items)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    /**
     * notifyDataSetChanged runs after the diff is committed, so every row is rebound, including
     * rows the diff found unchanged.
     */
    fun replaceItems(newItems: List<GameUserGameOfTheYear>) {
        values.clear()
        values.addAll(newItems)
        asyncDiffer.submitList(values.toList()) { this.notifyDataSetChanged() }
    }

    /**
     * Appends a page after the current last index.
     */
    fun itemsAdded(newItems: List<GameUserGameOfTheYear>) {
        // An empty page leaves values and the differ untouched.
        if (newItems.isEmpty()) return
        values.addAll(newItems)
        // The new rows show up as insertions at the end once the diff commits.
        asyncDiffer.submitList(values.toList())
    }

    /**
     * Receives the entry for the row the user tapped.
     */
    interface CommunityGotysListener {
        fun communityGotySelected(goty: GameUserGameOfTheYear)
    }
}
