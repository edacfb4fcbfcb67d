/*
 * Header for a Steam game's achievement progress. It inflates the game header layout and binds the
 * game name, the user's and overall achievement counts, the percentage text, and a bar inside its
 * container, all with the bold font. Callers set the texts through the fields, and
 * resetPercentageLine sizes the bar from a 0–100 progress value.
 */
package com.valnonix.benjaminwordsworth.area_x.views.steam

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class SteamGameHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    val userTotalAchievementsTextView: TextView
    val totalAchievementsTextView: TextView
    val percentageTextView: TextView
    val gameNameTextView: TextView
    val percentageView: View
    val percentageLayout: RelativeLayout

    init {
        View.inflate(context, R.layout.steam_game_header, this)

        this.userTotalAchievementsTextView = this.findViewById(R.id.total_user_achievements_text_view)
        this.totalAchievementsTextView = this.findViewById(R.id.total_achievements_text_view)
        this.percentageTextView = this.findViewById(R.id.percentage_text_view)
        this.gameNameTextView = this.findViewById(R.id.game_name_text_view)
        this.percentageLayout = this.findViewById(R.id.percentage_view_layout)
        this.percentageView = this.findViewById(R.id.percentage_view)

        userTotalAchievementsTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        totalAchievementsTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        gameNameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }

    /**
     * Scales the container's width by progress over 100 and truncates it. A 300 px container at
     * progress 50 gives a 150 px bar. The width reads 0 until the container has been measured, so
     * calling this too early leaves the bar empty.
     */
    fun resetPercentageLine(userProgress: Int) {
        val w = percentageLayout.width
        val userPerc = userProgress.toFloat() / 100.0f
        val x = w.toFloat() * userPerc

        val vl = percentageView.layoutParams
        vl.width = x.toInt()
        // Setting the params back triggers a new layout pass, which is what applies the new width.
        percentageView.layoutParams = vl
    }
}
