/*
 * Shows a PSN user's header: the online id, the level, the progress percentage with a bar sized to
 * match, and totals for each trophy type. The constructor inflates the header layout, binds its
 * views and gives them the semi-bold font. setUser then fills them from a PSNUser and ends by
 * calling resetPercentageLine, which sizes the bar as a share of its container's width. A missing
 * summary shows as blank level and percentage text, dashes for the totals and a bar of zero width.
 */
package com.valnonix.benjaminwordsworth.area_x.views.psn

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser

class PSNUserHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    val levelTextView: TextView
    val percentageTextView: TextView
    /**
     * The progress bar, whose width is set in pixels by resetPercentageLine.
     */
    val percentageView: View
    /**
     * Container whose current width stands for 100% progress.
     */
    val percentageLayout: RelativeLayout
    val nameTextView: TextView
    val platinumTotalTextView: TextView
    val goldTotalTextView: TextView
    val silverTotalTextView: TextView
    val bronzeTotalTextView: TextView

    init {
        View.inflate(context, R.layout.psn_user_header, this)

        this.levelTextView = findViewById(R.id.level_text_view)
        this.percentageTextView = findViewById(R.id.percentage_text_view)
        this.percentageView = findViewById(R.id.percentage_view)
        this.nameTextView = findViewById(R.id.name_text_view)
        this.platinumTotalTextView = findViewById(R.id.platinum_total)
        this.goldTotalTextView = findViewById(R.id.gold_total)
        this.silverTotalTextView = findViewById(R.id.silver_total)
        this.bronzeTotalTextView = findViewById(R.id.bronze_total)
        this.percentageLayout = findViewById(R.id.percentage_view_layout)

        // Fonts come from the application-wide AppContext assets and not from the context passed
        // to the view.
        nameTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        levelTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        percentageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        platinumTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        goldTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        silverTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        bronzeTotalTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
    }

    fun setUser(user: PSNUser) {
        nameTextView.text = user.onlineId
        // If the summary or level is null, the text is set to null, which a TextView shows as
        // empty.
        levelTextView.text = user.summary?.level?.toString()
        if (user.summary != null) {
            val format = AppContext.instance.getString(R.string.percentage)
            // The progress goes in as the first format argument and the percent sign as the
            // second, using the default locale.
            val progressString = String.format(format, user.summary!!.progress, "%")
            percentageTextView.text = progressString
        } else {
            percentageTextView.text = ""
        }

        val totals = user.summary?.totals
        if (totals != null) {
            // Each count comes from the totals' own per-type lookup.
            platinumTotalTextView.text = totals.totalTrophies(PSNTrophyType.PLATINUM).toString()
            goldTotalTextView.text = totals.totalTrophies(PSNTrophyType.GOLD).toString()
            silverTotalTextView.text = totals.totalTrophies(PSNTrophyType.SILVER).toString()
            bronzeTotalTextView.text = totals.totalTrophies(PSNTrophyType.BRONZE).toString()
        } else {
            platinumTotalTextView.text = "-"
            goldTotalTextView.text = "-"
            silverTotalTextView.text = "-"
            bronzeTotalTextView.text = "-"
        }

        // With no summary the progress falls back to 0, so a bar left over from a previous user
        // collapses.
        resetPercentageLine(user.summary?.progress ?: 0)
    }

    /**
     * The bar width is the container width times progress over 100, truncated to whole pixels. For
     * example, a 400 px container at progress 37 gives 148.0, so the bar is 148 px wide. Before
     * the container has been laid out its width reads 0, so the bar stays at zero width whatever
     * the progress.
     */
    fun resetPercentageLine(userProgress : Int) {
        val w = percentageLayout.width
        val userPerc = userProgress.toFloat() / 100.0f
        val x = w.toFloat() * userPerc

        val vl = percentageView.layoutParams
        vl.width = x.toInt()
        // Assigning layoutParams back makes the view request a new layout, so the changed width
        // takes effect.
        percentageView.layoutParams = vl
    }
}
