/*
 * Shows a game's trophy summary: the user's earned count for each grade and overall, the game's
 * totals as fraction text, the progress percentage and a bar sized to it. The layout is inflated
 * and the views are bound and given fonts once, when the view is built. setUserProgress fills
 * every field from the user group and the optional totals, then calls resetPercentageLine to size
 * the bar. setTotalsWithNoUserData writes game totals into the fields that normally hold the
 * user's counts.
 */
package com.valnonix.benjaminwordsworth.area_x.views.psn

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyUserGroup

//Defines a view that shows a the quick summary of a PSN Game, like trophy totals and progress.
class PSNGameHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation comes before the findViewById fields, since initializers run in the order they are
     * written.
     */
    init {
        View.inflate(context, R.layout.psn_game_trophies_header, this)
    }

    //MARK: Outlets
    val totalUserTrophiesTextView: TextView = findViewById(R.id.total_user_trophies_text_view)
    val totalTrophiesTextView: TextView = findViewById(R.id.total_trophies_text_view)
    val percentageTextView: TextView = findViewById(R.id.percentage_text_view)
    val percentageView: View = findViewById(R.id.percentage_view)

    //User's Trophy Total Views.
    val platinumUserTextView: TextView = findViewById(R.id.platinum_user)
    val platinumTotalTextView: TextView = findViewById(R.id.platinum_total)
    val goldUserTextView: TextView = findViewById(R.id.gold_user)
    val goldTotalTextView: TextView = findViewById(R.id.gold_total)
    val silverUserTextView: TextView = findViewById(R.id.silver_user)
    val silverTotalTextView: TextView = findViewById(R.id.silver_total)
    val bronzeUserTextView: TextView = findViewById(R.id.bronze_user)
    val bronzeTotalTextView: TextView = findViewById(R.id.bronze_total)

    val percentageLayout : RelativeLayout = findViewById(R.id.percentage_view_layout)

    init {
        //View one time settings.
        totalUserTrophiesTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        totalTrophiesTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")

        platinumUserTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        platinumTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        goldUserTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        goldTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        silverUserTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        silverTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        bronzeUserTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        bronzeTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

    //Fills out the view with the provided User and Game Trophy Totals.
    fun setUserProgress(userProgress: PSNTrophyUserGroup, game: PSNGameTrophies, totals: PSNTrophyTotals?) {
        // The user's counts come from the group's getTotals(), and the overall number is its
        // totalTrophies().
        val userTotals = userProgress.getTotals()
        totalUserTrophiesTextView.text = "${userTotals.totalTrophies()}"

        // The percentage resource receives the progress number and a literal "%" as separate
        // arguments, so the resource decides where the sign goes.
        percentageTextView.text = String.format(AppContext.instance.getString(R.string.percentage), "${userProgress.progress}", "%")

        platinumUserTextView.text = "${userTotals.platinum}"
        goldUserTextView.text = "${userTotals.gold}"
        silverUserTextView.text = "${userTotals.silver}"
        bronzeUserTextView.text = "${userTotals.bronze}"
        // With null totals, the overall and per-grade total views keep whatever text they held
        // before, while the user counts and the bar still update.
        if (totals != null){
            totalTrophiesTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total), "${totals.totalTrophies()}")
            platinumTotalTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total), "${totals.platinum}")
            goldTotalTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total), "${totals.gold}")
            silverTotalTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total), "${totals.silver}")
            bronzeTotalTextView.text = String.format(AppContext.instance.getString(R.string.fraction_total), "${totals.bronze}")
        }

        // The bar is resized last, from the same progress value shown in the percentage text.
        resetPercentageLine(userProgress.progress)
    }

    //Fills out the view with the provided total totals.
    fun setTotalsWithNoUserData(totals: PSNTrophyTotals) {
        // These totals go into the user count views, not the total views; the fraction fields,
        // percentage text and bar are left as they were.
        platinumUserTextView.text = "${totals.platinum}"
        goldUserTextView.text = "${totals.gold}"
        silverUserTextView.text = "${totals.silver}"
        bronzeUserTextView.text = "${totals.bronze}"
        totalUserTrophiesTextView.text = "${totals.totalTrophies()}"
    }

    //Sets the new percentage for the View. Value must be 0 - 100.
    fun resetPercentageLine(progress: Int) {
        // Dividing by 100f keeps the fraction from being cut to zero by integer division. For
        // example, a 400 px layout at 25 gives 100 px. If the layout has not been measured yet,
        // its width is 0 and so is the bar.
        val width = percentageLayout.width * (progress / 100f)

        val params = percentageView.layoutParams
        // toInt drops the fraction, so 33 on a 400 px layout (132.0) gives 132, and 1 on a 150 px
        // layout (1.5) gives 1.
        params.width = width.toInt()
        // Assigning the params back makes the view request a new layout; changing the width field
        // alone would not redraw the bar.
        percentageView.layoutParams = params
    }
}
