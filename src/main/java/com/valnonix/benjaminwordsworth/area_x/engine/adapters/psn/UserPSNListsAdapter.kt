/*
 * Shows PSN section types as profile cards in a RecyclerView and passes taps to an optional
 * selector. updateData replaces the whole list and redraws every row. onCreateViewHolder sizes
 * each inflated card from the optional presenter. onBindViewHolder fills in the title, icon and
 * transition name from the section type. The selector is read when a card is tapped, so it can be
 * set or swapped after rows are bound.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionItemViewHolder

class UserPSNListsAdapter(
    private val presenter: UserListsSizePresenter?,
    var selector: PSNSectionSelector?,
    private val userCoordinator: UserCoordinator): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lists: List<PSNSectionType> = emptyList()


    // region Setup
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ProfileSectionItemViewHolder, so this check always
        // passes for rows made here.
        if (holder is ProfileSectionItemViewHolder) {
            val type = lists[position]

            // Set values
            holder.titleTextView.text = type.title()
            // The transition name goes on the same image view that is handed to the selector on
            // click, so that view can serve as a shared-element target.
            ViewCompat.setTransitionName(holder.imageView, type.transitionName())
            holder.imageView.setImageResource(type.iconResourceId())

            // Handle click
            holder.cardView.setOnClickListener {
                // The selector is looked up at tap time, not at bind time, and a null selector
                // makes the tap do nothing. Every row passes the same user coordinator.
                selector?.psnSectionSelected(type, userCoordinator, holder.imageView)
            }
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate view
        val view = parent.inflate(R.layout.recycler_item_profile_list, false)

        // Update the view size
        presenter?.let { presenter ->
            val itemWidth = presenter.itemWidth(false)
            val itemHeight = presenter.itemHeight()

            // A width or height of zero or less keeps the layout's own value for that side. For
            // example, width 300 and height 0 changes only the width.
            if (itemWidth > 0 || itemHeight > 0) {
                val params = view.layoutParams

                if (itemWidth > 0) {
                    params.width = itemWidth
                }
                if (itemHeight > 0) {
                    params.height = itemHeight
                }

                // The params are assigned back so the view picks up the changed size.
                view.layoutParams = params
            }
        }

        return ProfileSectionItemViewHolder(view)
    }
    // endregion


    // region Interface
    fun updateData(data: List<PSNSectionType>) {
        // The list is replaced without diffing, so every visible row is rebound.
        this.lists = data
        this.notifyDataSetChanged()
    }
    // endregion


    // region Listener
    interface PSNSectionSelector {
        fun psnSectionSelected(type: PSNSectionType, user: UserCoordinator, transitionImageView: ImageView)
    }
    // endregion
}
