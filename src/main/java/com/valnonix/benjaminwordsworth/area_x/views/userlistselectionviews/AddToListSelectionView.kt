/*
 * Shows a horizontal strip of platform icons that the user taps to toggle, plus a header row of
 * small logos for the selected platforms. setPlatforms supplies the choices and the selection
 * list. Each tap goes through platformSelected, which edits the selection and calls
 * resetSelections to rebuild the header and rebind the strip. The header builder and the adapter
 * both read the same selection list, and the adapter dims platforms that are not in it.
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
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.IconViewHolder

class AddToListSelectionView(context: Context, listType : UserListType) : UserListSelectionView(context, listType, R.layout.add_to_list_selection_view)
{
    /* Constants */
    val unselectedAlpha = 0.3f

    /* Members */
    var platforms : List<PlatformType> = arrayListOf()
    /**
     * Holds the chosen platforms in tap order; assigning it directly does not refresh the header
     * or the strip, while setPlatforms does.
     */
    var selectedPlatforms = mutableListOf<PlatformType>()
    val recyclerView : RecyclerView
    val platformsHeaderLayout : LinearLayout
    val button : Button
    val adapter = ViewAdapter()

    init
    {
        expandedHeight = resources.getDimensionPixelSize(R.dimen.add_game_section_height_expanded)

        platformsHeaderLayout = findViewById(R.id.platforms_header_layout)
        button = findViewById(R.id.expand_button)
        recyclerView = findViewById(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun setPlatforms(platforms: List<PlatformType>, selectedPlatforms: MutableList<PlatformType>)
    {
        this.platforms = platforms
        // Kept by reference, not copied, so taps made here also change the caller's list.
        this.selectedPlatforms = selectedPlatforms
        resetSelections()
    }

    private fun platformSelected(platform : PlatformType)
    {
        if (selectedPlatforms.contains(platform))
        {
            selectedPlatforms.remove(platform)
        }
        else
        {
            // Single-select list types clear the selection before adding, so after this tap only
            // the newly tapped platform is chosen; tapping it again leaves none.
            if (!listType.allowsMultiSelect())
            {
                selectedPlatforms.clear()
            }
            selectedPlatforms.add(platform)
        }

        resetSelections()
    }

    private fun resetSelections()
    {
        platformsHeaderLayout.removeAllViews()
        var startMargin = 0
        // Header icons are 45% of the collapsed section height, truncated by toInt below; for
        // example, 100 px collapsed gives 45.0 and icons of 45 by 45 px.
        val size = (resources.getDimensionPixelOffset(R.dimen.add_game_section_height_collapsed) * 0.45)

        for (platform in selectedPlatforms)
        {
            val imageView = ImageView(context)
            imageView.setImageDrawable(ContextCompat.getDrawable(context, platform.logoCircleDrawable(listType == UserListType.FAVOURITES)))
            val params = LinearLayout.LayoutParams(size.toInt(), size.toInt())
            params.marginStart = startMargin
            platformsHeaderLayout.addView(imageView, params)
            // The first icon gets no start margin; every later one is spaced from the previous
            // icon by the header padding.
            startMargin = resources.getDimensionPixelOffset(R.dimen.add_game_section_header_platforms_padding)
        }

        // Rebinding every item is what moves each choice between full and dimmed alpha after a
        // tap.
        adapter.notifyDataSetChanged()
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
    {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
        {
            (holder as? IconViewHolder)?.let {
                val platform = platforms[position]
                it.iconImageView.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, platform.logoCircleDrawable(listType == UserListType.FAVOURITES)))

                // Holders are recycled, so the listener is set again on each bind to capture the
                // platform now at this position.
                it.itemView.setOnClickListener {
                    platformSelected(platform)
                }

                if (selectedPlatforms.contains(platform))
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
            return platforms.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        {
            return IconViewHolder(parent.inflate(R.layout.recycler_item_icon, false))
        }
    }
}
