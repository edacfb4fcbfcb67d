package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.widget.ScrollView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType

/**
 * a fragment interface that reports to the caller's onScrollListener on the behavior of the view
 * respective of the fragment that is scrolling
 */
interface FragmentScrollListener {
    /**
     * will be called when the scrolled view is a recycler view
     * @param recyclerView the recycler view that is scrolling
     * @param dx the recycler view's dx
     * @param dy the recycler view's dy
     * @param pageType the type of page that the recycler view belongs to
     * @return the result that the parent may care about respective of the scrolling view
     */
    fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, pageType: PageType): OnScrollResult

    /**
     * will be called when the scrolled view is a scroll view
     * @param scrollView the scroll view that is scrolling
     * @param pageType the type of page that the scroll view belongs to
     * @return the result that the parent may care about respective of the scrolling view
     */
    fun onScrollViewScrolled(scrollView: ScrollView, pageType: PageType): OnScrollResult
}
