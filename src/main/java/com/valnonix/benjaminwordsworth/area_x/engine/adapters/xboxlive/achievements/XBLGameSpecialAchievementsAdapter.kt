/*
 * Binds a list of special achievements into horizontal achievement rows for a RecyclerView. Each
 * row shows the item's own title and detail beside the wrapped achievement's name, loads a cover
 * through the optional view model, and sends taps to the optional selector. When the view model is
 * null, no cover is requested; when the selector is null, taps do nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveGameAchievementsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XBLSpecialAchievementViewHolder

class XBLGameSpecialAchievementsAdapter(var items : List<XBLSpecialAchievement>, val viewModel: XboxLiveGameAchievementsViewModel?, val selector : XBLGameAchievementsAdapter.XBLGameAchievementsAdapterListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return XBLSpecialAchievementViewHolder(parent.inflate(R.layout.recycler_item_xbl_achievement_horizontal, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is XBLSpecialAchievementViewHolder) {
            val achievement = items[position]
            // Stamps the holder with the bound achievement's id, as text, before the cover request
            // below starts.
            holder.imageId = achievement.achievement.id.toString()
            holder.titleTextView.text = achievement.title
            holder.nameTextView.text = achievement.achievement.achievementName
            holder.detailTextView.text = achievement.detail
            // The value returned by achievementCover is set at once, and the callback sets
            // whatever image it delivers later; with no view model, setImage receives null.
            holder.setImage(viewModel?.achievementCover(achievement.achievement, position) {
                holder.setImage(it)
            })
            // The listener is replaced on every bind, so a recycled row reports the achievement it
            // now shows.
            holder.itemView.setOnClickListener {
                selector?.xboxAchievementSelected(achievement.achievement)
            }
        }
    }
}
