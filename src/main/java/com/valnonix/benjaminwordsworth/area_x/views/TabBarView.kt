/*
 * Fills an inflated bar with one TabBarItemView per TabBarItem, splitting the view's measured
 * width evenly between them. setItems only works once the view has been laid out, and it replaces
 * any earlier item views. It keeps each model paired with the view built for it. setSelectedIndex
 * walks those pairs and shows each item's selected or unselected image, so it only affects items
 * set by an earlier setItems.
 */
package com.valnonix.benjaminwordsworth.area_x.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.models.TabBarItem
import kotlin.Pair

class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    val itemLayout: LinearLayout
    /**
     * Each model sits next to its view in display order, so one index reaches both in
     * setSelectedIndex.
     */
    var tabBarItems: ArrayList<Pair<TabBarItem, TabBarItemView>> = arrayListOf()

    init {
        inflate(context, R.layout.tab_bar_view, this)

        itemLayout = findViewById(R.id.tab_bar_view_item_layout)
    }

    fun setItems(items: ArrayList<TabBarItem>) {
        // Abort if we have not finished rendering the view yet
        if (width <= 0) return

        // Remove old views
        for (item in tabBarItems) {
            itemLayout.removeView(item.second)
        }
        tabBarItems.clear()

        val sidePadding = resources.getDimension(R.dimen.tab_bar_side_padding)
        // The dimension is a Float, so this is float division: width 1080, side padding 40 and 4
        // items give (1080 - 80) / 4 = 250 per item.
        val itemWidth = (width - (2 * sidePadding)) / items.size
        val itemHeight = height - resources.getDimension(R.dimen.tab_bar_top_padding)

        println("#############################")
        println(height)
        println(itemHeight)
        println(resources.getDimension(R.dimen.tab_bar_top_padding))
        println("#############################")
        // Setup new views
        for (item in items) {
            val itemView = TabBarItemView(context)
            // The float sizes are truncated to whole pixels by toInt.
            itemLayout.addView(itemView, LinearLayout.LayoutParams(itemWidth.toInt(), itemHeight.toInt()))

            tabBarItems.add(Pair(item, itemView))
        }


    }

    fun setSelectedIndex(index: Int) {
        for (i in 0 until tabBarItems.size) {
            val itemView = tabBarItems[i].second
            val item = tabBarItems[i].first

            // An index outside 0 until size leaves every item showing its unselected image.
            val resource = if (i == index) item.selectedImage else item.unselectedImage
            if (resource != null) {
                itemView.imageView.setImageResource(resource)
            } else {
                // A missing image becomes transparent rather than leaving whatever image the view
                // showed before.
                itemView.imageView.setImageResource(android.R.color.transparent)
            }
        }
    }
}
