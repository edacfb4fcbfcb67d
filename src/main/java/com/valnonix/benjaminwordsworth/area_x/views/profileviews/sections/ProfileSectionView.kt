/*
 * Inflates a profile section layout into itself and binds its title, two recycler views,
 * empty-state message and expand button. Fonts are set once when the view is built, and the expand
 * button shows only if the view model's section type can expand. reloadData passes control to the
 * view model, which returns adapters and layout managers through a callback. The view installs
 * them and then calls the caller's handler. setEmptyState switches between the lists and the
 * message.
 */
package com.valnonix.benjaminwordsworth.area_x.views.profileviews.sections

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.BaseSectionViewModel

//Defines a view for each section type in a user profile.
class ProfileSectionView(context: Context, val viewModel: BaseSectionViewModel) : RelativeLayout(context) {
    /**
     * Property initializers and init blocks run in the order they are written, so this inflation
     * must stay above the findViewById fields below. Otherwise those lookups find nothing and the
     * non-null fields fail.
     */
    init {
        View.inflate(context, R.layout.user_profile_section_list_view, this)
    }

    //MARK: Outlets
    val titleTextView: TextView = findViewById(R.id.profile_section_title)
    val topRecyclerView: RecyclerView = findViewById(R.id.top_recycler_view)
    val bottomRecyclerView: RecyclerView = findViewById(R.id.bottom_recycler_view)
    private val emptyStateTextView: TextView = findViewById(R.id.empty_state)
    val expandButton: ImageView = findViewById(R.id.expand)

    init {
        //Initialize font styles
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        emptyStateTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        // GONE rather than INVISIBLE, so a section that cannot expand keeps no empty space for the
        // button.
        expandButton.visibility = if (viewModel.sectionType.canExpand) View.VISIBLE else View.GONE
    }

    //Reloads section data.
    fun reloadData(handler: () -> Unit) {

        //Request data from section view model.
        viewModel.reloadData(context) { topAdapter, bottomAdapter, topLayoutManager, bottomLayoutManager ->
            //Update view based on section view model
            val profileLayout = viewModel.profileLayout

            //Set up layout managers
            topRecyclerView.layoutManager = topLayoutManager
            bottomRecyclerView.layoutManager = bottomLayoutManager
            topRecyclerView.adapter = topAdapter
            bottomRecyclerView.adapter = bottomAdapter

            // Only a VERTICAL section stops taking part in nested scrolling, so it scrolls with
            // its parent rather than on its own. Any other layout value keeps nested scrolling on.
            topRecyclerView.isNestedScrollingEnabled = profileLayout.layout != UserProfileSectionLayout.VERTICAL
            bottomRecyclerView.isNestedScrollingEnabled = profileLayout.layout != UserProfileSectionLayout.VERTICAL

            //Call completion handler
            handler()
        }
    }

    /**
     * When empty is true, both lists are hidden and the message is shown; when false, the reverse.
     * The text is assigned in both cases, so a null value clears the message.
     */
    fun setEmptyState(empty: Boolean, value: String?) {
        topRecyclerView.visibility = if(empty) View.GONE else View.VISIBLE
        bottomRecyclerView.visibility = if(empty) View.GONE else View.VISIBLE
        emptyStateTextView.visibility = if(empty) View.VISIBLE else View.GONE

        emptyStateTextView.text = value
    }
}
