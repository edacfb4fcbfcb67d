/*
 * Callback run with the game-of-the-year nominations loaded for the current game: it hides the
 * loading spinner, then either passes the list to the activity's community adapter or shows an
 * empty-state text built from the game's name.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Typeface
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYear

class CommunityGotysLoaded(private val spinner: ProgressBar,
                           private val activity: GameActivity,
                           private val layout: ConstraintLayout) : (List<GameUserGameOfTheYear>?) -> Unit
{
    override fun invoke(gotyNominations: List<GameUserGameOfTheYear>?) {
        spinner.visibility = ConstraintLayout.GONE

        // Null and empty results both take the empty-state branch, so the adapter is only handed
        // non-empty lists.
        if (!gotyNominations.isNullOrEmpty())
            activity.communityGotysAdapter.itemsAdded(gotyNominations)
        else {
            val emptyView = layout.findViewById<TextView>(R.id.community_gotys_empty)
            emptyView.visibility = ConstraintLayout.VISIBLE
            emptyView.typeface = Typeface.createFromAsset(activity.assets, "Montserrat-Regular.ttf")
            emptyView.text = activity.getString(R.string.no_one_added_goty_yet).format(activity.viewModel.game.name)
        }
    }
}
