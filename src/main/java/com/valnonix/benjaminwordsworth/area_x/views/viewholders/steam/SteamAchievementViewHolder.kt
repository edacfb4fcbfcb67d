/*
 * Binds one achievement row in a RecyclerView. The constructor looks up the icon, title and detail
 * views and gives the two text views their fonts. setAchievement fills in the text and records the
 * image key, and setEarned sets how opaque the row is. The icon view and its key are exposed
 * through ImageViewListViewHolder.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.steam

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamAchievement

class SteamAchievementViewHolder(view: View) : RecyclerView.ViewHolder(view), ImageViewListViewHolder {

    override val imageView: ImageView = view.findViewById(R.id.icon_image_view)
    /**
     * Empty until setAchievement runs; an achievement whose name is null also leaves it empty.
     */
    override var imageId: String = ""

    val nameTextView: TextView = view.findViewById(R.id.title_text_view)
    val detailTextView: TextView = view.findViewById(R.id.detail_text_view)

    init {
        this.nameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-SemiBold.ttf")

        this.detailTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets,
                "Montserrat-Regular.ttf")
    }

    fun setAchievement(achievement: SteamAchievement) {

        this.imageId = achievement.name ?: ""
        this.nameTextView.text = achievement.displayName
        this.detailTextView.text = achievement.description
    }

    /**
     * Each call sets all three alphas, so a recycled holder cannot keep the dimmed look of an
     * earlier row; for example, false gives 0.5 on the title, the detail and the icon.
     */
    fun setEarned(earned: Boolean) {

        this.nameTextView.alpha = if (earned) 1f else 0.5f
        this.detailTextView.alpha = if (earned) 1f else 0.5f
        this.imageView.alpha = if (earned) 1f else 0.5f
    }
}
