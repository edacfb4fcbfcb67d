/*
 * Shows PSN trophy entries in a RecyclerView and keeps the list in an AsyncListDiffer, which diffs
 * each new list against the old one and sends item-level change events to the adapter. Callers
 * create it with an AsyncDifferConfig and set selector and imageFetcher. They then push lists
 * through updateData, or empty the adapter with clear. Each bind reads the differ's current list
 * and fills a PSNTrophyDetailViewHolder. It shows either a fetched image or a locked placeholder
 * and sends taps to the selector.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.orFalse
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNTrophySelector
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyDetailViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPsnTrophyDetailBinding

class PSNTrophiesAdapter(
    asyncDifferConfig: AsyncDifferConfig<PSNTrophyData>,
    private val displayGameNames: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * AdapterListUpdateCallback passes the differ's insert, remove, move and change results to
     * this adapter, so no notifyDataSetChanged call is needed.
     */
    private val asyncDiffer: AsyncListDiffer<PSNTrophyData> =
        AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reading from the differ keeps position aligned with the list it last applied.
        val data = asyncDiffer.currentList[position]

        // onCreateViewHolder only ever creates PSNTrophyDetailViewHolder, so the type check
        // passes; rows whose trophy is null get no bind at all.
        if (holder is PSNTrophyDetailViewHolder && data.trophy != null) {
            val trophyEarned = data.userTrophy.trophyEarned
            val rate = data.userTrophy.earnedRate
            holder.setTrophyDetail(
                data.trophy!!, trophyEarned,
                rate, data.userTrophy.progressPercentage.orZero().toInt(),
                data.userTrophy.hasProgressStats.orFalse()
            )

            val gameName = data.game?.name

            // Earned trophies get a bitmap from the fetcher, keyed by id and position; with no
            // fetcher the bitmap is null and the image view is cleared.
            if (trophyEarned) {
                val bitmap = imageFetcher?.listImage(data.id, position)

                holder.imageView.setImageBitmap(bitmap)
            } else {
                holder.imageView.setImageResource(R.drawable.psn_trophy_locked)
            }

            val hidden = data.trophy!!.hidden
            // Hidden styling applies only while the trophy is unearned; for example, hidden=true
            // and earned=true shows the trophy normally.
            holder.setHidden(hidden && !trophyEarned)

            holder.binding.gameName.visibility = if (displayGameNames) View.VISIBLE else View.GONE

            // The name shows only when names are enabled and the game has a non-empty name; a null
            // game or an empty name hides the row.
            if (displayGameNames) {
                if (!gameName.isNullOrEmpty()) {
                    holder.binding.gameName.visibility = View.VISIBLE
                    holder.binding.gameName.text = gameName
                } else {
                    holder.binding.gameName.visibility = View.GONE
                }
            } else {
                holder.binding.gameName.visibility = View.GONE
            }

            // The lambda captures this bind's data, so a tap reports the item the row was last
            // bound to.
            holder.binding.backgroundView.setOnClickListener {
                selector?.displayTrophy(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = RecyclerItemPsnTrophyDetailBinding.inflate(inflater, parent, false)
        return PSNTrophyDetailViewHolder(itemBinding)
    }

    /**
     * It is read on every click, so it can be set after construction; while it is null, taps do
     * nothing.
     */
    var selector: PSNTrophySelector? = null

    /**
     * It is read on every bind; while it is null, earned rows get a null bitmap.
     */
    var imageFetcher: ListImageFetcher? = null

    fun clear() {
        // The differ's current list is read-only; submitting null empties it
        asyncDiffer.submitList(null)
    }

    /**
     * toList hands the differ a new list instance, because AsyncListDiffer skips a submit of the
     * same list object, and later edits to the caller's list cannot reach it. onComplete runs once
     * the diff has been applied.
     */
    fun updateData(data: List<PSNTrophyData>, onComplete: () -> Unit = {}) {
        asyncDiffer.submitList(data.toList()) {
            onComplete()
        }
    }
}
