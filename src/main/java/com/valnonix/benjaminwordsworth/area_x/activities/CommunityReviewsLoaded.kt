/*
 * Callback run with loaded community reviews, which arrive as user rating objects: it hides the
 * spinner, then passes a non-empty list to the reviews adapter or shows the empty-state text.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Typeface
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating

class CommunityReviewsLoaded(private val spinner: ProgressBar,
                             private val activity: GameActivity,
                             private val layout: ConstraintLayout) : (List<GameUserRating>?) -> Unit
{
    override fun invoke(reviews: List<GameUserRating>?) {
        spinner.visibility = ConstraintLayout.GONE

        if (!reviews.isNullOrEmpty()) activity.communityReviewsAdapter.itemsAdded(reviews)
        else {
            // The empty view is looked up in the passed layout, not in the activity's own view
            // tree.
            val emptyView = layout.findViewById<TextView>(R.id.community_reviews_empty)
            emptyView.visibility = ConstraintLayout.VISIBLE
            emptyView.typeface = Typeface.createFromAsset(activity.assets, "Montserrat-Regular.ttf")
            emptyView.text = activity.getString(R.string.no_one_reviewed_yet).format(activity.viewModel.game.name)
        }
    }
}
