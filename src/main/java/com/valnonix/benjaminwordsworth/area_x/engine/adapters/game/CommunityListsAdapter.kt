/*
 * Shows user game lists as cards of fixed width in a RecyclerView. Items are kept in a mutable
 * backing list, and each change hands a copy of it to an AsyncListDiffer, which works out the row
 * changes and sends them to this adapter. Binding and item count read the differ's current list,
 * so positions follow the last snapshot it committed rather than the backing list. Taps and
 * scrolling near the end are reported through the listener. The listener is expected to load more
 * lists and pass them back through itemsAdded, while replaceItems starts over with new content.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.game.UserGameList
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionItemViewHolder

class CommunityListsAdapter(asyncDifferConfig: AsyncDifferConfig<UserGameList>) : RecyclerView.Adapter<ProfileSectionItemViewHolder>()
{
    // region INTERFACES
    interface CommunityListsListener
    {
        // The image view passed here has the list's id as its transition name, which is set during
        // binding.
        fun communityListSelected(list : UserGameList, imageView : ImageView)
        // Called every time one of the last four positions binds, so it can fire several times
        // before the next page arrives.
        fun fetchNextPageCommunityLists()
    }
    // endregion

    // region VARIABLES
    var listener : CommunityListsListener? = null

    /**
     * Holds every item received so far. Only copies of it go to the differ, so later edits never
     * change a snapshot the differ already holds.
     */
    private val values = arrayListOf<UserGameList>()
    private val asyncDiffer : AsyncListDiffer<UserGameList> = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)
    /**
     * Set to 48% of the screen width when the adapter is built, so about two cards fit across. For
     * example, 1080 px gives 518.
     */
    private val itemWidth : Int = (AppContext.instance.resources.displayMetrics.widthPixels * 0.48).toInt()
    // endregion

    // region ADAPTER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ProfileSectionItemViewHolder
    {
        val v = parent.inflate(R.layout.recycler_item_profile_list, false)
        val layoutParams = v.layoutParams
        layoutParams.width = itemWidth
        v.layoutParams = layoutParams
        return ProfileSectionItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: ProfileSectionItemViewHolder, position: Int)
    {
        val listObj = asyncDiffer.currentList[position]

        holder.titleTextView.text = listObj.list.name
        ViewCompat.setTransitionName(holder.imageView, listObj.list.id)

        val listImageRes = listObj.list.iconResource()
        // A null icon clears the image, so a recycled holder does not keep the icon of the list it
        // showed before.
        if (listImageRes != null) holder.imageView.setImageResource(listImageRes)
        else holder.imageView.setImageDrawable(null)
        holder.imageView.setColorFilter(ContextCompat.getColor(AppContext.instance, R.color.lightGrey))

        holder.cardView.setOnClickListener()
        {
            listener?.communityListSelected(listObj, holder.imageView)
        }

        // Load more list items if we are at the end of the fetched list items
        if (position > asyncDiffer.currentList.size - 5)
        {
            // With 20 items, positions 16 to 19 pass the check, because 16 > 15.
            listener?.fetchNextPageCommunityLists()
        }
    }

    override fun getItemCount() : Int
    {
        return asyncDiffer.currentList.size
    }
    // endregion

    // region UPDATES
    fun replaceItems(newItems : List<UserGameList>)
    {
        // Drops all earlier items before the new ones are added.
        values.clear()
        values.addAll(newItems)
        // A copy is submitted, and the views are refreshed once the differ has committed it.
        asyncDiffer.submitList(values.toList()) { notifyDataSetChanged() }
    }

    fun itemsAdded(newItems : List<UserGameList>)
    {
        // An empty page returns early, so no diff is run. Items already present are not filtered
        // out.
        if (newItems.isEmpty()) return
        values.addAll(newItems)
        asyncDiffer.submitList(values.toList())
    }
    // endregion
}
