/*
 * Lists Steam section cards for one user, each with a title and an icon taken from its
 * SteamSectionType. The list starts empty and is filled by updateData, which rebinds all items.
 * Tapping a card hands the section, the user coordinator and the card's image view to the current
 * selector, which can be replaced at any time or left null.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.steam

import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionItemViewHolder

class UserSteamListsAdapter(
    private val presenter: UserListsSizePresenter?,
    private var selector: SteamSectionSelector?,
    private val userCoordinator: UserCoordinator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SteamSectionSelector {
        fun steamSectionSelected(type: SteamSectionType, user: UserCoordinator, transitionImageView: ImageView)
    }

    private var lists: List<SteamSectionType> = emptyList()

    fun getSelector(): SteamSectionSelector? {
        return this.selector
    }

    fun setSelector(selector: SteamSectionSelector?) {
        this.selector = selector
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileSectionItemViewHolder) {
            val model = lists[position]

            holder.titleTextView.text = model.title()
            // The transition name lets whoever handles the click use this image view as a
            // shared-element view for its transition.
            ViewCompat.setTransitionName(holder.imageView, model.transitionName())
            holder.imageView.setImageResource(model.iconResourceId())

            // The selector is read when the click happens, not at bind time, so a selector set
            // later still receives clicks from cards already bound; with no selector the tap does
            // nothing.
            holder.cardView.setOnClickListener {
                selector?.steamSectionSelected(model, userCoordinator, holder.imageView)
            }
        }
    }

    override fun getItemCount(): Int = lists.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.recycler_item_profile_list, false)

        presenter?.let {
            val itemWidth = it.itemWidth(false)
            val itemHeight = it.itemHeight()

            // Presenter sizes override the layout's own only when positive, e.g. width 300 and
            // height 0 sets only the width and keeps the inflated height.
            if (itemWidth > 0 || itemHeight > 0) {
                val layoutParams = view.layoutParams

                if (itemWidth > 0) { layoutParams.width = itemWidth }
                if (itemHeight > 0) { layoutParams.height = itemHeight }
                view.layoutParams = layoutParams
            }
        }

        return ProfileSectionItemViewHolder(view)
    }

    fun updateData(data: List<SteamSectionType>) {
        this.lists = data
        notifyDataSetChanged()
    }
}
