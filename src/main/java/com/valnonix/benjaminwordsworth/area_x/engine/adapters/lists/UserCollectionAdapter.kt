/*
 * Lists the platforms of one user collection type as logo cards, with placeholder rows while
 * loading. While isLoading is true, the adapter reports five items and every one of them is a
 * loading row. Otherwise it reports one card per platform. Tapping a card sends the platform, the
 * coordinator, the logo view and the list type to selector, and the logo's transitionName is set
 * so the view can act in a shared transition. When a presenter is given, it can override the card
 * size at creation. Changing isLoading does not notify the RecyclerView on its own, so a notify
 * call such as updateData has to follow it.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.AddNewItemViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.LoadingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionPlatformViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemLoadingBinding

import java.util.concurrent.atomic.AtomicBoolean

class UserCollectionAdapter(private val presenter: UserListsSizePresenter?,
                            var selector: UserCollectionSelection?,
                            private val userCoordinator: UserCoordinator,
                            private val listType: UserListType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var platforms: List<PlatformType> = emptyList()
    /**
     * Read by getItemCount and getItemViewType. Flipping it changes the count between 5 and the
     * number of platforms.
     */
    var isLoading = AtomicBoolean(false)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileSectionPlatformViewHolder -> {
                // The position is used directly as an index into platforms, because loading rows
                // never reach this branch.
                val type = platforms[position]
                holder.imageView.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, type.logoDrawable()))
                // Platform title plus list type title, so the same platform gets a different name
                // in each list type.
                holder.imageView.transitionName = type.title() + listType.title()

                // The logo view is passed along so the receiver can use it as the shared
                // transition element.
                holder.cardView.setOnClickListener {
                    selector?.userCollectionSelected(type, userCoordinator, holder.imageView, listType)
                }
            }
            is AddNewItemViewHolder -> {
                holder.textView.text = AppContext.instance.getString(R.string.user_collection_add_new)
                holder.itemView.setOnClickListener {
                    selector?.addGameCollection(listType)
                }
            }
        }
    }

    /**
     * For example, while loading with no platforms there are still 5 placeholder rows, and after
     * loading with 3 platforms there are 3 cards.
     */
    override fun getItemCount(): Int {
        if (isLoading.get()) {
            return 5
        }

        return platforms.size
    }

    /**
     * Checked first, so every row is a placeholder while loading, whatever platforms holds.
     */
    override fun getItemViewType(position: Int): Int {
        if (isLoading.get()) {
            return ListType.LOADING.value
        }

        if (position >=  platforms.size) {
            return ListType.ADD_ITEM.value
        }

        return ListType.STANDARD.value
    }

    /**
     * Any view type other than LOADING gets the platform card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == ListType.LOADING.value) {
            val binding: RecyclerItemLoadingBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_loading, parent, false)

            return LoadingViewHolder(binding)
        }

        val itemView = parent.inflate(R.layout.recycler_item_profile_platform, false)

        // Adjust sizes
        presenter?.let {
            // A value of zero or less keeps the layout's own size. For example, width 0 and height
            // 120 changes only the height.
            val width = it.itemWidth(false)
            val height = it.itemHeight()

            if (width > 0 || height > 0) {
                val layoutParams = itemView.layoutParams
                if (width > 0) {
                    layoutParams.width = width
                }
                if (height > 0) {
                    layoutParams.height = height
                }

                // The params are assigned back so that the view picks up the new size.
                itemView.layoutParams = layoutParams
            }
        }

        return ProfileSectionPlatformViewHolder(itemView)
    }

    /**
     * The full notify redraws every row. It is also the call that applies a changed isLoading.
     */
    fun updateData(data: List<PlatformType>) {
        platforms = data
        notifyDataSetChanged()
    }

    interface UserCollectionSelection {
        fun userCollectionSelected(platform: PlatformType,
                                   user: UserCoordinator,
                                   transitionImageView: ImageView,
                                   listType: UserListType)
        fun addGameCollection(listType: UserListType)
    }

    /**
     * These values are returned as view types, and onCreateViewHolder compares against them.
     */
    private enum class ListType(val value: Int) {
        CUSTOM(1),
        STANDARD(2),
        ADD_ITEM(3),
        LOADING(4)
    }
}
