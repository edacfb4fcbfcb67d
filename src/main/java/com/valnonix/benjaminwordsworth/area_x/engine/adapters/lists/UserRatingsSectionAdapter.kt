/*
 * Shows a user's rating-related lists as cards and picks one of three layouts for each list from
 * its type. TOP_RATED and GOTY lists get data-bound layouts, and any other type gets the plain
 * profile list card. getItemViewType returns the raw ids 2, 3 and 1, and these must match the
 * branches in onCreateViewHolder. updateData replaces the whole list and rebinds every cell. A tap
 * on any card calls userListSelector with the list, the coordinator and that card's image view.
 * The private layoutParams helper applies the presenter's sizes to every cell type in the same
 * way.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserListSelection
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionGotyViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionItemViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionRatingsViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileSectionGotyBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileSectionRatingsBinding

class UserRatingsSectionAdapter(private val presenter: UserListsSizePresenter?,
                                var userListSelector: UserListSelection?,
                                private val userCoordinator: UserCoordinator): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region - Fields

    private var lists: List<UserList> = emptyList()

    // endregion

    // region - Overridden

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read before the type check because every cell here maps to an entry, unlike the add cell
        // in the lists adapter; position must be below lists.size.
        val list = lists[position]
        when (holder) {
            is ProfileSectionItemViewHolder -> {
                holder.titleTextView.text = list.name
                // Uses the list id as a per-card transition name for the image view passed to the
                // selector.
                ViewCompat.setTransitionName(holder.imageView, list.id)

                // set icon image
                val icon = list.iconResource()
                // When iconResource gives null the drawable is cleared, so a recycled card never
                // shows a stale icon.
                if (icon != null) {
                    holder.imageView.setImageResource(icon)
                }
                else {
                    holder.imageView.setImageDrawable(null)
                }
                holder.cardView.setOnClickListener {
                    userListSelector?.userListSelected(list, null, userCoordinator, holder.imageView)
                }
            }
            is ProfileSectionRatingsViewHolder -> {
                // For this layout only the transition name and the tap handler are bound; nothing
                // else in the binding is set here.
                ViewCompat.setTransitionName(holder.binding.ratingsSectionItemImageView, list.id)
                holder.binding.cardView.setOnClickListener {
                    userListSelector?.userListSelected(list, null, userCoordinator, holder.binding.ratingsSectionItemImageView)
                }
            }
            is ProfileSectionGotyViewHolder -> {
                ViewCompat.setTransitionName(holder.binding.gotySectionItemImageView, list.id)
                holder.binding.cardView.setOnClickListener {
                    userListSelector?.userListSelected(list, null, userCoordinator, holder.binding.gotySectionItemImageView)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun getItemViewType(position: Int): Int {
        val list = lists[position]
        // For example, a TOP_RATED list yields 2 and a GOTY list yields 3; any other type yields
        // 1, which onCreateViewHolder handles in its else branch.
        return if (list.type == UserListType.TOP_RATED) { 2 }
        else if (list.type == UserListType.GOTY) { 3 }
        else { 1 }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                // Inflating with parent but attachToParent false gives the root layout params
                // without adding it to the parent; RecyclerView attaches the view itself.
                val binding: RecyclerItemProfileSectionRatingsBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_profile_section_ratings,
                    parent,
                    false)

                // The helper edits this params object in place and returns it only when a size
                // changed; reassigning it makes the view take the new size.
                val layoutParams = layoutParams(binding.root.layoutParams)
                if (layoutParams != null) {
                    binding.root.layoutParams = layoutParams
                }
                ProfileSectionRatingsViewHolder(binding)
            }
            3 -> {
                val binding: RecyclerItemProfileSectionGotyBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_profile_section_goty,
                    parent,
                    false)

                val layoutParams = layoutParams(binding.root.layoutParams)
                if (layoutParams != null) {
                    binding.root.layoutParams = layoutParams
                }
                ProfileSectionGotyViewHolder(binding)
            }
            else -> {
                // Any id other than 2 and 3, including the 1 used for ordinary lists, lands here.
                val view = parent.inflate(R.layout.recycler_item_profile_list, false)
                val layoutParams = layoutParams(view.layoutParams)
                if (layoutParams != null) {
                    view.layoutParams = layoutParams
                }
                ProfileSectionItemViewHolder(view)
            }
        }
    }

    // endregion

    // region - Public helper

    fun updateData(data: List<UserList>) {
        lists = data
        // Signals a full data change, so every visible cell is rebound; no diffing is done.
        notifyDataSetChanged()
    }

    /**
     * Returns null when there is no presenter or both sizes are zero or less, and otherwise edits
     * and returns the same object. Width is always requested with false, whatever the cell type.
     * For example, width 300 and height 0 sets only the width to 300 and returns the params.
     */
    private fun layoutParams(layoutParams: ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
        if (presenter != null) {
            val itemWidth = presenter.itemWidth(false)
            val itemHeight = presenter.itemHeight()
            if (itemWidth > 0 || itemHeight > 0) {
                if (itemWidth > 0) {
                    layoutParams.width = itemWidth
                }
                if (itemHeight > 0) {
                    layoutParams.height = itemHeight
                }
                return layoutParams
            }
        }
        // Null tells callers to leave the view's params as inflated.
        return null
    }

    // endregion
}
