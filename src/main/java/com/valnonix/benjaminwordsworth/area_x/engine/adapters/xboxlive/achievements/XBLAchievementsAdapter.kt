/*
 * Supplies achievement rows to a RecyclerView, reading all counts, view types and bound rows from
 * an AsyncListDiffer's current list. Callers pass new lists through updateData or empty them with
 * clear, and the differ turns each diff into change notifications on this adapter. The optional
 * fetcher, selector, game provider and platform provider supply the image, click handling, game
 * name and layout choice. When one is null, rows simply go without that part.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XBLAchievementSelector
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XboxLiveAchievementViewHolder

class XBLAchievementsAdapter (
    asyncDifferConfig: AsyncDifferConfig<XboxAchievement>,
    private val displayGameNames: Boolean
    ): XBNBaseAchievementAdapter<XboxLiveAchievementViewHolder>() {

    interface AchievementPlatformProvider {
        fun devicesForAchievement(achievement: XboxAchievement): List<String>?
    }

    /**
     * AdapterListUpdateCallback(this) sends diff results as notifyItem calls on this adapter, so
     * the list should only change through submitList.
     */
    private val asyncDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)

    var imageFetcher: ListImageFetcher? = null
    var selector: XBLAchievementSelector? = null
    var gameProvider: XboxAchievementGameProvider? = null
    var platformProvider: AchievementPlatformProvider? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XboxLiveAchievementViewHolder {
        // The viewType comes from getItemViewType: 1 picks the compact layout, and any other value
        // picks the wide one.
        return if (viewType == 1)
            XboxLiveAchievementViewHolder(parent.inflate(R.layout.recycler_item_xbox_achievement, false))
        else
            XboxLiveAchievementViewHolder(parent.inflate(R.layout.recycler_item_xbox_achievement_wide, false))
    }

    override fun onBindViewHolder(holder: XboxLiveAchievementViewHolder, position: Int) {
        val achievement = asyncDiffer.currentList[position]
        // The image is looked up by customId and position. Without a fetcher the bitmap is set to
        // null.
        val achievementImage = imageFetcher?.listImage(achievement.data.customId, position)
        holder.imageView.setImageBitmap(achievementImage)

        val unlocked = achievement.unlocked

        val gameName = if (displayGameNames) {
            gameProvider?.gameForAchievement(achievement)?.name
        } else {
            null
        }

        // The second argument is true when the achievement is still locked.
        holder.setAchievement(
            achievement,
            !unlocked,
            gameName,
            unlockedDate(achievement)
        )
        // The listener is set again on every bind, so a recycled holder reports the achievement it
        // now shows.
        holder.itemView.setOnClickListener {
            selector?.xboxAchievementSelected(achievement)
        }
    }

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    // Xbox 360 achievements use the compact layout (type 1), everything else the wide one (type 2)
    override fun getItemViewType(position: Int): Int {
        val achievement = asyncDiffer.currentList[position]
        // Comparing with true makes a null provider or a null device list count as not Xbox 360.
        val isXbox360Achievement = platformProvider?.devicesForAchievement(achievement)?.contains("Xbox360") == true
        return if (isXbox360Achievement) 1 else 2
    }

    fun clear() {
        // Submitting null empties the list, so getItemCount returns 0 once the differ commits it.
        asyncDiffer.submitList(null)
    }

    fun updateData(data: List<XboxAchievement>, displayDates: Boolean, onComplete: () -> Unit = {}) {
        // The date setting is stored before the diff so rows rebound by this update use it. When
        // it changes, every row is rebound once the new list is committed.
        val datesToggled = displayUnlockedDates != displayDates
        displayUnlockedDates = displayDates
        // toList hands the differ its own copy, so later changes to the caller's list can't reach
        // it. The callback runs only after the new list is committed.
        asyncDiffer.submitList(data.toList()) {
            // itemCount is already the new list's size here, so every committed row is rebound.
            if (datesToggled) notifyItemRangeChanged(0, itemCount)
            onComplete()
        }
    }
}
