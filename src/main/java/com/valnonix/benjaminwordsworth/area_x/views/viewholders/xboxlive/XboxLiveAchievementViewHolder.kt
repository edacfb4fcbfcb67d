/*
 * Binds one achievement row. The holder looks up its title, description, gamerscore, game name,
 * bottom line, lock overlay and progress views once, and sets their fonts from the app assets in
 * init; setAchievement then fills them from an XboxAchievement. The locked flag picks the
 * description text and the lock overlay. The achievement's own unlocked state picks between the
 * unlock date and the rarity line, and decides whether partial progress is shown. Each call sets
 * the text or visibility of every optional view, so a recycled row keeps nothing from its previous
 * binding.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageViewListViewHolder
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement

import kotlin.math.roundToInt

class XboxLiveAchievementViewHolder(view: View): RecyclerView.ViewHolder(view),
    ImageViewListViewHolder {

    /**
     * Set to the achievement id as a string on each bind, and exposed through
     * ImageViewListViewHolder.
     */
    override var imageId = ""

    private val detailTextView: TextView = view.findViewById(R.id.detail_text_view)
    private val gameNameTextView: TextView = view.findViewById(R.id.game_name)
    private val gamerScoreTextView: TextView = view.findViewById(R.id.value_text_view)
    private val lockedLayout: RelativeLayout = view.findViewById(R.id.locked_layout)
    private val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
    private val progressTextView: TextView = view.findViewById(R.id.progress_text_view)
    private val bottomTextView: TextView = view.findViewById(R.id.bottom_text_view)

    val titleTextView: TextView = view.findViewById(R.id.title_text_view)
    override val imageView: ImageView = view.findViewById(R.id.icon_image_view)

    init {
        titleTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        detailTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets, "Montserrat-Regular.ttf")
        gamerScoreTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        bottomTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets, "Montserrat-Regular.ttf")
        progressTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    /**
     * locked and achievement.unlocked are read separately: locked drives the description and the
     * overlay, while unlocked drives the bottom line and the progress. When gameName is null or
     * empty the game name is hidden; when unlockedDate is null or empty the bottom line falls back
     * to rarity.
     */
    fun setAchievement(achievement: XboxAchievement, locked: Boolean, gameName: String?, unlockedDate: String?) {
        imageId = achievement.id.toString()
        titleTextView.text = achievement.achievementName
        detailTextView.text = if(locked) achievement.lockedDescription else achievement.unlockedDescription
        gamerScoreTextView.text = achievement.gamerScore.toString()

        if(!gameName.isNullOrEmpty()) {
            gameNameTextView.text = gameName
            gameNameTextView.visibility = View.VISIBLE
        } else {
            gameNameTextView.visibility = View.GONE
        }

        // Example: an unlocked achievement with an empty date falls through to the rarity
        // percentage, and so does any locked one.
        if(achievement.unlocked && !unlockedDate.isNullOrEmpty()) {
            bottomTextView.text = unlockedDate

        } else {
            val rarity = achievement.rarity
            if(rarity != null) {
                rarity.percentageGamersEarned
                // The format string receives the rarity percentage and a literal "%" as its two
                // arguments.
                bottomTextView.text = String.format(
                    AppContext.instance.getString(R.string.xbox_live_achievement_percentage_earned),
                    rarity.percentageGamersEarned, "%")
            } else {
                // Cleared so that a recycled row does not keep the previous achievement's text.
                bottomTextView.text = ""
            }
        }

        lockedLayout.visibility = if(locked) View.VISIBLE else View.GONE

        val progress = achievement.requirementsProgress()

        // Progress shows only when an achievement is partly done and not yet unlocked; zero or
        // negative progress hides both the bar and its label.
        if(progress > 0 && !achievement.unlocked) {
            progressBar.visibility = View.VISIBLE
            progressTextView.visibility = View.VISIBLE
            // The bar drops fractions, so 42.7 fills it to 42.
            progressBar.progress = progress.toInt()

            // Near completion the value is truncated rather than rounded
            if(progress >= 99) {
                // Example: 99.6 is shown as 99 here, where rounding would show 100.
                progressTextView.text = String.format(AppContext.instance.getString(R.string.percentage), progress.toInt().toString(), "%")
            } else {
                // Below 99 ordinary rounding applies, so 42.5 shows 43.
                progressTextView.text =  String.format(AppContext.instance.getString(R.string.percentage), progress.roundToInt().toString(), "%")
            }
        } else {
            progressBar.visibility = View.GONE
            progressTextView.visibility = View.GONE
        }
    }
}
