/*
 * Callback run with the user game lists loaded for the current game: it hides the spinner first,
 * then appends the lists to the activity's community lists adapter or, when there are none,
 * reveals the empty-state text.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Typeface
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.models.game.UserGameList

class CommunityListsLoaded(private val spinner: ProgressBar,
                           private val activity: GameActivity,
                           private val layout: ConstraintLayout) : (List<UserGameList>?) -> Unit
{
    override fun invoke(lists: List<UserGameList>?) {
        spinner.visibility = ConstraintLayout.GONE

        if (!lists.isNullOrEmpty())
            activity.communityListsAdapter.itemsAdded(lists)
        else {
            val emptyView = layout.findViewById<TextView>(R.id.community_lists_empty)
            emptyView.visibility = ConstraintLayout.VISIBLE
            // The font is read from the app's assets each time this empty branch runs, not cached.
            emptyView.typeface = Typeface.createFromAsset(activity.assets, "Montserrat-Regular.ttf")
            emptyView.text = activity.getString(R.string.no_one_added_to_list_yet).format(activity.viewModel.game.name)
        }
    }
}
