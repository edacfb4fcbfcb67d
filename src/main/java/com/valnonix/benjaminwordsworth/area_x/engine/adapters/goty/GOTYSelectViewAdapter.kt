/*
 * Lists one row per year of game-of-the-year data and shows whether the externally set
 * selectedGame is that year's winner or one of its runner-ups. The caller sets data, selectedGame
 * and selector, and every bind reads all three. Checkbox toggles go straight to the selector with
 * the row's year. Checking one checkbox unchecks the other, so the other's listener also reports
 * false for the same year.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.goty

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.UserGameOfTheYearData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameOfTheYearSelectionViewHolder

class GOTYSelectViewAdapter : RecyclerView.Adapter<GameOfTheYearSelectionViewHolder>() {
    interface GOTYSelectViewAdapterSelector {
        fun gameOfTheYearWinnerSelected(year: Int, isSelected: Boolean)
        fun gameOfTheYearRunnerUpSelected(year: Int, isSelected: Boolean)
    }

    var selectedGame: Game? = null
    var data: List<UserGameOfTheYearData> = listOf()
    var selector: GOTYSelectViewAdapterSelector? = null

    override fun onBindViewHolder(holder: GameOfTheYearSelectionViewHolder, position: Int) {
        val dataItem = data[position]

        // Counts as winner only when the ids match and the selected id is not null or empty.
        // Without the second test, a null selectedGame and a year with no chosen game would both
        // yield null ids and match.
        val winner = selectedGame?.id == dataItem.selectedGame?.id && selectedGame?.id.isNullOrEmpty().not()
        val runnerUp = dataItem.runnerUps.any { it.id == selectedGame?.id }
        holder.setYear(dataItem.year, dataItem.selectedGame?.name, winner, runnerUp)
        holder.nameTextView.text = dataItem.selectedGame?.name

        // Listeners are set again on each bind because holders are recycled. The lambda captures
        // this row's dataItem, so callbacks report the year now shown.
        holder.winnerCheckbox.setOnCheckedChangeListener { button, isChecked ->
            selector?.gameOfTheYearWinnerSelected(dataItem.year, isChecked)
            if (isChecked) {
                holder.runnerUpCheckbox.isChecked = false
            }
        }

        holder.runnerUpCheckbox.setOnCheckedChangeListener { button, isChecked ->
            selector?.gameOfTheYearRunnerUpSelected(dataItem.year, isChecked)
            if (isChecked) {
                holder.winnerCheckbox.isChecked = false 
            }
        }
        
        // Alternate row backgrounds
        if ((position + 2) % 2 == 0) {
            // (position + 2) % 2 equals position % 2, so rows 0, 2, 4 use the secondary card
            // colour and the others use the primary one. Each falls back to its dark colour.
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    ThemeHelper.themeAttributeToColor(
                        R.attr.cardViewBackgroundColorSecondary,
                        holder.itemView.context,
                        R.color.card_view_dark_secondary
                    )
                )
            )
        } else {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    ThemeHelper.themeAttributeToColor(
                        R.attr.cardViewBackgroundColor,
                        holder.itemView.context,
                        R.color.card_view_dark
                    )
                )
            )
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameOfTheYearSelectionViewHolder {
        val view = parent.inflate(R.layout.recycler_item_goty_year, attachToRoot = false)
        return GameOfTheYearSelectionViewHolder(view)
    }
}
