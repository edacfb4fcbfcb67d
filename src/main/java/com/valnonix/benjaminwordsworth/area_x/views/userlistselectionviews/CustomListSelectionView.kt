/*
 * Shows a horizontal strip of user list icons that the user taps to toggle, plus a header row of
 * the selected lists' icons. It inflates the same layout and header view id as
 * AddToListSelectionView. setLists supplies the lists and the shared selection, taps go through
 * listSelected, and resetSelections rebuilds the header before rebinding the strip. Any number of
 * lists may be selected whatever the list type, since listSelected never clears the selection. All
 * icons are tinted light grey, and unselected ones are also dimmed.
 */
package com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.views.PlatformCircleButton
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.IconViewHolder

class CustomListSelectionView(context: Context, listType : UserListType) : UserListSelectionView(context, listType, R.layout.add_to_list_selection_view)
{
    /* Constants */
    val unselectedAlpha = 0.3f

    /* Members */
    var lists : List<UserList> = arrayListOf()
    var selectedLists = mutableListOf<UserList>()
    val recyclerView : RecyclerView
    val listsHeaderLayout : LinearLayout
    val button : Button
    val adapter = ViewAdapter()
    private var listButtons = arrayListOf<PlatformCircleButton>()

    init
    {
        expandedHeight = resources.getDimensionPixelSize(R.dimen.add_game_section_height_expanded)

        listsHeaderLayout = findViewById(R.id.platforms_header_layout)
        button = findViewById(R.id.expand_button)
        recyclerView = findViewById(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun setLists(lists : List<UserList>, selectedLists: MutableList<UserList>)
    {
        this.lists = lists
        // Kept by reference, not copied, so toggles made here also change the caller's list.
        this.selectedLists = selectedLists
        resetSelections()
    }

    private fun listSelected(list: UserList)
    {
        // contains is checked first, so a tap never adds the same list twice; matching relies on
        // how UserList defines equals.
        if (selectedLists.contains(list))
        {
            selectedLists.remove(list)
        }
        else
        {
            selectedLists.add(list)
        }

        resetSelections()
    }

    private fun resetSelections()
    {
        listsHeaderLayout.removeAllViews()
        var startMargin = 0
        // 45% of the collapsed height; for example, 80 px collapsed gives 36 by 36 px header
        // icons.
        val size = (resources.getDimensionPixelOffset(R.dimen.add_game_section_height_collapsed) * 0.45)

        for (list in selectedLists)
        {
            val imageView = ImageView(context)
            // A list without an icon resource still gets an empty, tinted slot in the header, and
            // that slot takes part in the margin spacing.
            list.iconResource()?.let {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, it))
            }
            imageView.setColorFilter(ContextCompat.getColor(AppContext.instance, R.color.lightGrey))
            val params = LinearLayout.LayoutParams(size.toInt(), size.toInt())
            params.marginStart = startMargin
            listsHeaderLayout.addView(imageView, params)
            // Only icons after the first are offset by the header padding.
            startMargin = resources.getDimensionPixelOffset(R.dimen.add_game_section_header_platforms_padding)
        }

        adapter.notifyDataSetChanged()
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        {
            (holder as? IconViewHolder)?.let {
                val list = lists[position]

                val resource = list.iconResource()
                if (resource != null)
                {
                    it.iconImageView.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, resource))
                }
                else
                {
                    // Clearing the image is needed because a recycled holder would otherwise keep
                    // the icon from the row it last showed.
                    it.iconImageView.setImageDrawable(null)
                }

                it.iconImageView.setColorFilter(ContextCompat.getColor(AppContext.instance, R.color.lightGrey))

                // Set on every bind so the recycled row's listener toggles the list now at this
                // position.
                it.itemView.setOnClickListener {
                    listSelected(list)
                }

                if (selectedLists.contains(list))
                {
                    it.iconImageView.alpha = 1.0f
                }
                else
                {
                    it.iconImageView.alpha = unselectedAlpha
                }
            }
        }

        override fun getItemCount(): Int
        {
            return lists.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        {
            return IconViewHolder(parent.inflate(R.layout.recycler_item_icon, false))
        }
    }
}
