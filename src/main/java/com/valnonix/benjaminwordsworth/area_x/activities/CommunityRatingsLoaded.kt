/*
 * Callback run with the loaded community ratings: it hides the spinner, then passes a non-empty
 * list to the activity's ratings adapter or shows the empty-state view with the game's name.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Typeface
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating

class CommunityRatingsLoaded(private val spinner: ProgressBar,
                             private val activity: GameActivity,
                             private val layout: ConstraintLayout) : (List<GameUserRating>?) -> Unit
{
    override fun invoke(ratings: List<GameUserRating>?) {
        spinner.visibility = ProgressBar.GONE
        if (!ratings.isNullOrEmpty())
            activity.communityRatingsAdapter.itemsAdded(ratings)
        else {
            val emptyView: TextView = layout.findViewById(R.id.community_ratings_empty)
            emptyView.visibility = TextView.VISIBLE
            emptyView.typeface = Typeface.createFromAsset(activity.assets, "Montserrat-Regular.ttf")
            // The resource string is used as a format pattern, and the game's name from the view
            // model fills its placeholder.
            emptyView.text = activity.getString(R.string.no_one_rated_same).format(activity.viewModel.game.name)
        }
    }
}
