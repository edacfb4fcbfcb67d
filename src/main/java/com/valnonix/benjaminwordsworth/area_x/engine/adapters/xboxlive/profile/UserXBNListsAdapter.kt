/*
 * Shows a list of Xbox Live section types as profile cards, each with a title, icon and transition
 * name taken from its type. An optional presenter can set card width and height when views are
 * created. A tap on a card reports the type, the user coordinator given at construction and the
 * card's image to the selector. updateData swaps in a new list and redraws every row, with no
 * diffing.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionItemViewHolder

class UserXBNListsAdapter(private val presenter: UserListsSizePresenter?,
                          private val userCoordinator: UserCoordinator): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callback for card taps; the image view is passed so the receiver can run a shared-element
     * transition from it.
     */
    interface XboxLiveSectionSelector {
        fun xboxLiveSectionSelected(type: XboxLiveSectionType,
                                    user: UserCoordinator,
                                    transitionImageView: ImageView)
    }

    var selector: XboxLiveSectionSelector? = null

    private var lists: List<XboxLiveSectionType> = emptyList()

    override fun getItemCount(): Int = lists.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.recycler_item_profile_list, false)
        // A width or height of zero or less keeps that dimension from the layout XML; for example,
        // width 0 and height 200 only sets the height.
        presenter?.let {
            val width = presenter.itemWidth(false)
            val height = presenter.itemHeight()

            if (width > 0 || height > 0) {
                val params = view.layoutParams
                if (width > 0) {
                    params.width = width
                }
                if (height > 0) {
                    params.height = height
                }
                // Assigning the params back makes the view take up the new size.
                view.layoutParams = params
            }

        }

        return ProfileSectionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileSectionItemViewHolder) {
            val type = lists[position]
            holder.titleTextView.text = type.title()
            // The transition name comes from the section type, so it matches the name the opened
            // section's view uses.
            ViewCompat.setTransitionName(holder.imageView, type.transitionName())
            holder.imageView.setImageResource(type.iconResourceId())
            holder.cardView.setOnClickListener {
                selector?.xboxLiveSectionSelected(type, userCoordinator, holder.imageView)
            }
        }
    }

    /**
     * The caller's list is kept by reference rather than copied.
     */
    fun updateData(data: List<XboxLiveSectionType>) {
        lists = data
        // Every row is rebound because there is no diff between the old and new lists.
        notifyDataSetChanged()
    }
}
