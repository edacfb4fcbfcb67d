/*
 * Compound header view for a game's achievement summary, with four text views for the user's
 * gamerscore, the game's total gamerscore, the user's achievement count and the game's achievement
 * count. It only inflates its layout, finds the four views and sets their fonts. It never fills in
 * text, so the caller writes the values through the exposed properties after construction.
 */
package com.valnonix.benjaminwordsworth.area_x.views.xboxlive

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class XboxLiveGameHeaderView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val userGamerScoreTextView: TextView
    val gamerScoreTotalTextView: TextView
    val userAchievementsTotalTextView: TextView
    val gameAchievementsTotalTextView: TextView

    init {
        // Inflation must come first, because the findViewById calls that follow search the
        // children this attaches to the view.
        View.inflate(context, R.layout.xbox_live_game_achievements_header, this)

        userGamerScoreTextView = findViewById(R.id.user_gamer_score_text_view)
        gamerScoreTotalTextView = findViewById(R.id.total_gamer_score_text_view)
        userAchievementsTotalTextView = findViewById(R.id.user_total_text_view)
        gameAchievementsTotalTextView = findViewById(R.id.total_text_view)

        // Each font is read from assets through the AppContext.instance singleton, so that
        // singleton must be available before any of these headers is built. The user values use
        // the bold weight and the totals use semi-bold.
        userGamerScoreTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        gamerScoreTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        userAchievementsTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        gameAchievementsTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }
}
