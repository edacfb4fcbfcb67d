/*
 * Header view for a signed-in user that shows the gamertag, the user's gamerscore out of a total,
 * and the share of that total as a whole-number percentage. Construction inflates the layout,
 * finds the five text views and sets their fonts. Text is filled only by setUser, which can be
 * called repeatedly and overwrites or clears each field on every call.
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
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import java.text.NumberFormat
import java.util.Locale

class XboxLiveUserHeaderView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val userGamerScoreTextView: TextView
    val gamerScoreTotalTextView: TextView
    val gamertagTextView: TextView
    val percentageTextView: TextView
    val fractionTextView: TextView

    init {
        View.inflate(context, R.layout.xbox_live_user_header, this)

        userGamerScoreTextView = findViewById(R.id.user_gamer_score_text_view)
        gamerScoreTotalTextView = findViewById(R.id.total_gamer_score_text_view)
        gamertagTextView = findViewById(R.id.gamertag_text_view)
        percentageTextView = findViewById(R.id.percentage_text_view)
        fractionTextView = findViewById(R.id.fraction_text_view)

        gamertagTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        userGamerScoreTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        gamerScoreTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        fractionTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }

    /**
     * totalGamerscore is supplied by the caller rather than read from the user, and any value of
     * zero or less hides the total, the slash and the percentage.
     */
    fun setUser(user: XBLUser?, totalGamerscore: Int) {
        // A null user sets null text here, which clears the gamertag before the early return
        // below.
        gamertagTextView.text = user?.gamerTag

        // Every other field is blanked so that no values from an earlier user remain on screen.
        if (user == null) {
            userGamerScoreTextView.text = ""
            gamerScoreTotalTextView.text = ""
            fractionTextView.text = ""
            percentageTextView.text = ""
            return
        }


        // Locale.US fixes the grouping separator regardless of device locale, so 12345 displays as
        // "12,345".
        userGamerScoreTextView.text = NumberFormat.getNumberInstance(Locale.US).format(user.gamerScore)

        // This guard prevents a division by zero in the percentage calculation below.
        if (totalGamerscore > 0) {
            gamerScoreTotalTextView.text = NumberFormat.getNumberInstance(Locale.US).format(totalGamerscore)
            fractionTextView.text = "/"

            // Float division gives the fraction, for example 750 / 1000 gives 0.75, which becomes
            // 75.0.
            val percentage = (user.gamerScore.toFloat()/totalGamerscore.toFloat()) * 100

            // toInt truncates, so 999 out of 1000 gives 99.9 and displays as 99. The percentage
            // string resource receives the whole number and a literal "%" as its two arguments.
            percentageTextView.text = String.format(AppContext.instance.getString(R.string.percentage), percentage.toInt().toString(), "%")
        } else {
            gamerScoreTotalTextView.text = ""
            fractionTextView.text = ""
            percentageTextView.text = ""
        }
    }
}
