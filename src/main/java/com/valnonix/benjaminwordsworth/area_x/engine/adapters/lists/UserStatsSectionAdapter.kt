/*
 * Shows a given set of list types as stat cards in a RecyclerView and reports taps through the
 * nested UserStatsSectionSelector interface. updateData replaces the whole item list and rebinds
 * every cell. No view type is set, so onCreateViewHolder always inflates the same profile list
 * card and sizes it from the presenter when the presenter gives positive values. onBindViewHolder
 * then fills that card from the type's title, list id and colour icon.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionItemViewHolder

class UserStatsSectionAdapter(private val presenter: UserListsSizePresenter?,
                              var selector: UserStatsSectionSelector?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region - UserStatsSectionSelector interface

    interface UserStatsSectionSelector {
        /**
         * Receives the tapped type and the card's image view, whose transition name was set from
         * the type's listId.
         */
        fun userStatSelected(type: UserListType, transitionImageView: ImageView)
    }

    // endregion

    // region - Fields

    private var items: List<UserListType> =  emptyList()

    // endregion

    // region - Overridden

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileSectionItemViewHolder -> {
                val type = items[position]
                holder.titleTextView.text = type.title()
                ViewCompat.setTransitionName(holder.imageView, type.listId())

                // iconResourceColor goes straight to setImageResource, so unlike the lists
                // adapters there is no null case that clears the image.
                holder.imageView.setImageResource(type.iconResourceColor())
                holder.cardView.setOnClickListener {
                    selector?.userStatSelected(type, holder.imageView)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.recycler_item_profile_list, false)

        presenter?.apply {
            // Width is requested with false, as for standard list cards; zero or negative values
            // keep the inflated size.
            val itemWidth = presenter.itemWidth( false)
            val itemHeight = presenter.itemHeight()
            if (itemWidth > 0 || itemHeight > 0) {
                val layoutParams = view.layoutParams
                if (itemWidth > 0) { layoutParams.width = itemWidth }
                if (itemHeight > 0) { layoutParams.height = itemHeight}
                view.layoutParams = layoutParams
            }
        }
        return ProfileSectionItemViewHolder(view)
    }

    // endregion

    // region - Public helper

    fun updateData(data: List<UserListType>) {
        items = data
        // Signals a full data change, so every visible cell is rebound.
        notifyDataSetChanged()
    }

    // endregion
}
