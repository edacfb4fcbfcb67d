/*
 * Shows a user's lists as cards in a RecyclerView, optionally followed by one trailing add-new
 * cell. updateLists replaces the whole list. For each position, getItemViewType picks custom,
 * standard or add-item, onCreateViewHolder inflates a cell sized by the presenter for that kind,
 * and onBindViewHolder fills it. Taps on list cards and on the add cell go to userListSelector,
 * which is read when the tap happens, so replacing or clearing it also affects cells already
 * shown. With no presenter, cells keep their inflated layout size.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserListSelection
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.AddNewItemViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionItemViewHolder

class UserListsAdapter(private val userCoordinator: UserCoordinator,
                       private val displayAddButton: Boolean,
                       private val presenter: UserListsSizePresenter?,
                       var userListSelector: UserListSelection?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region - Fields

    private var lists: List<UserList> =  emptyList()

    // endregion

    // region - ListType enum

    private enum class ListType(val value: Int) {
        // These values are the view-type ids returned by getItemViewType and matched again in
        // onCreateViewHolder, so they must stay distinct.
        CUSTOM(1),
        STANDARD(2),
        ADD_ITEM(3);
    }

    // endregion

    // region - Overridden

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileSectionItemViewHolder -> {
                // Only list cards index lists; the add cell sits at position lists.size, which
                // would be out of range, so it is handled in its own branch below.
                val list = lists[position]
                holder.titleTextView.text = list.name
                // Uses the list id as a per-card transition name for the image view that is later
                // handed to the selector.
                ViewCompat.setTransitionName(holder.imageView, list.id)

                // set icon image
                val icon = list.iconResource()
                // When iconResource gives null the drawable is cleared, so a recycled holder never
                // shows the previous list's icon.
                if (icon != null) {
                    holder.imageView.setImageResource(icon)
                }
                else {
                    holder.imageView.setImageDrawable(null)
                }

                // tint if custom
                val tintColor = list.iconType.tintColor()
                // Only custom lists with a tint colour get a filter; every other case clears it,
                // so a recycled card keeps no old tint.
                if (list.isCustom && tintColor != null) {
                    holder.imageView.setColorFilter(ContextCompat.getColor(AppContext.instance, tintColor))
                }
                else {
                    holder.imageView.colorFilter = null
                }

                holder.cardView.setOnClickListener {
                    // Forwards the list, null as the second argument, the coordinator and the
                    // image view for a transition.
                    userListSelector?.userListSelected(list, null, userCoordinator, holder.imageView)
                }
            }
            is AddNewItemViewHolder -> {
                holder.textView.text = AppContext.instance.getString(R.string.user_list_add_new)
                holder.itemView.setOnClickListener { userListSelector?.addNewCustomList() }
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 lists with the button shown gives 4 items, the last one being the add
        // cell at position 3.
        return if (displayAddButton) lists.size + 1 else lists.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first so the add position never indexes lists.
            position >= lists.size -> ListType.ADD_ITEM.value
            lists[position].isCustom -> ListType.CUSTOM.value
            else -> ListType.STANDARD.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ListType.ADD_ITEM.value) {
            val view = parent.inflate(R.layout.recycler_item_add_item, false)

            presenter?.apply {
                val itemWidth = presenter.itemWidth( true)
                val itemHeight = presenter.itemHeight()
                // Sizes of zero or less leave that inflated dimension alone; e.g. width 0 and
                // height 120 only sets the height to 120.
                if (itemWidth > 0 || itemHeight > 0) {
                    val layoutParams = view.layoutParams
                    if (itemWidth > 0) { layoutParams.width = itemWidth }
                    if (itemHeight > 0) { layoutParams.height = itemHeight}
                    view.layoutParams = layoutParams
                }
            }

            AddNewItemViewHolder(view)
        }
        else {
            val view = parent.inflate(R.layout.recycler_item_profile_list, false)

            presenter?.apply {
                // Passes true for custom cells and false for standard ones.
                val itemWidth = presenter.itemWidth(ListType.CUSTOM.value == viewType)
                val itemHeight = presenter.itemHeight()
                if (itemWidth > 0 || itemHeight > 0) {
                    val layoutParams = view.layoutParams
                    if (itemWidth > 0) { layoutParams.width = itemWidth }
                    if (itemHeight > 0) { layoutParams.height = itemHeight}
                    view.layoutParams = layoutParams
                }
            }
            ProfileSectionItemViewHolder(view)
        }
    }

    // endregion

    // region - Public helper

    fun updateLists(updatedLists: List<UserList>) {
        lists = updatedLists
        // Signals a full data change, so every visible cell is rebound; no diffing is done.
        notifyDataSetChanged()
    }

    // endregion
}
