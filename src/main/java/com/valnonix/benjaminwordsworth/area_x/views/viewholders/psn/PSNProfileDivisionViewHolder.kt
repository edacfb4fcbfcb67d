/*
 * Shows a trophy division card with the current division's icon, title and level, the next
 * division's, and a circular progress bar with the percentage toward the next. The init block
 * gives every label a Montserrat font loaded from app assets, once per holder. setCurrent then
 * fills in the division data on each bind.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyDivision
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class PSNProfileDivisionViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val currentImageView: ImageView = view.findViewById<ImageView>(R.id.current_division_icon)
    val currentTextView: TextView = view.findViewById<TextView>(R.id.current_division)
    val nextImageView: ImageView = view.findViewById<ImageView>(R.id.next_division_icon)
    val nextTextView: TextView = view.findViewById<TextView>(R.id.next_division)
    val percentageTextView: TextView = view.findViewById<TextView>(R.id.percentage_text_view)
    val currentLevelTextView: TextView = view.findViewById<TextView>(R.id.current_level)
    val nextLevelTextView: TextView = view.findViewById<TextView>(R.id.next_level)
    val progressBar: CircularProgressBar = view.findViewById<CircularProgressBar>(R.id.progressBar)

    init {
        currentTextView.setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        percentageTextView.setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf"))
        currentLevelTextView.setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        nextTextView.setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        nextLevelTextView.setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        // These three labels have no field; they are looked up here only to set their font.
        view.findViewById<TextView>(R.id.current).setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        view.findViewById<TextView>(R.id.percentage_icon_text_view).setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
        view.findViewById<TextView>(R.id.next).setTypeface(Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf"))
    }

    /**
     * When next is null nothing is updated, including the current division, so the views keep
     * whatever a previous bind put there. The percentage is used unchanged for both outputs: 42
     * shows the text "42" and sets the bar's progress to 42f.
     */
    fun setCurrent(current: PSNTrophyDivision, next: PSNTrophyDivision?, percentage: Int) {
        next?.let {
            currentImageView.setImageResource(current.iconResourceId())
            currentTextView.text = current.title
            // Each level string is the psn_div_level format filled with that division's levelBase.
            currentLevelTextView.text = String.format(AppContext.instance.getString(R.string.psn_div_level), current.levelBase)
            percentageTextView.text = percentage.toString()
            progressBar.progress = percentage.toFloat()
            nextImageView.setImageResource(next.iconResourceId())
            nextTextView.text = next.title
            nextLevelTextView.text = String.format(AppContext.instance.getString(R.string.psn_div_level), next.levelBase)
        }
    }
}
