/*
 * Fills a stats card with a collection count, a completed count and a completion percentage. The
 * percentage is shown both as text and as a circular progress bar. Fonts are set once in init.
 * setCollection writes every value on each call, so a reused holder shows no stale numbers.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.stats

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import kotlin.math.roundToInt

class CollectionStatsTotalsViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val collectionTotal: TextView = view.findViewById(R.id.collection_total)
    private val collectionTitle: TextView = view.findViewById(R.id.collection_title)

    private val completedTotal: TextView = view.findViewById(R.id.completed_total)
    private val completedTitle: TextView = view.findViewById(R.id.completed_title)

    private val percentageValue: TextView = view.findViewById(R.id.percentage_text_view)
    private val percentageSign: TextView = view.findViewById(R.id.percentage_icon_text_view)

    private val progressCircle: CircularProgressBar = view.findViewById(R.id.progressBar)

    init {
        collectionTitle.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Regular.ttf")
        collectionTotal.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
        completedTitle.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Regular.ttf")
        completedTotal.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
        percentageValue.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
        percentageSign.typeface = Typeface.createFromAsset(view.context.assets, "Montserrat-Bold.ttf")
    }

    /**
     * The text shows the rounded value while the bar gets the exact one: 66.6 prints as 67 and
     * fills the bar to 66.6.
     */
    fun setCollection(collection: Int, completed: Int, percentage: Float) {
        collectionTotal.text = collection.toString()
        completedTotal.text = completed.toString()

        // roundToInt rounds halves up (42.5 becomes 43) and throws on NaN, so the caller must pass
        // a real number. The percent sign is a separate view with a fixed font.
        percentageValue.text = percentage.roundToInt().toString()
        progressCircle.progress = percentage

    }

}
