/*
 * Backs one row for choosing game-of-the-year picks. The init block sets fonts once, and setYear
 * fills the year, the game name and both checkboxes each time a row is bound.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameOfTheYearSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val yearTextView: TextView = view.findViewById(R.id.year_text_view)
    val nameTextView: TextView = view.findViewById(R.id.current_goty)
    val winnerCheckbox: CheckBox = view.findViewById(R.id.winner_checkbox)
    val runnerUpCheckbox: CheckBox = view.findViewById(R.id.runner_up_checkbox)
    /**
     * Only gets a font here; no method in this class sets its text.
     */
    val currentTextView: TextView = view.findViewById(R.id.current)

    init {
        yearTextView.typeface =
            Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
        nameTextView.typeface =
            Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
        currentTextView.typeface =
            Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
    }

    /**
     * Both checkboxes are set on every call, so a recycled row does not keep an earlier year's
     * state. Setting isChecked also fires any OnCheckedChangeListener already attached. A null
     * game leaves the name blank, because TextView shows null text as empty.
     */
    fun setYear(year: Int, game: String?, isWinner: Boolean, isRunnerUp: Boolean) {
        yearTextView.text = year.toString()
        nameTextView.text = game
        winnerCheckbox.isChecked = isWinner
        runnerUpCheckbox.isChecked = isRunnerUp
    }
}
