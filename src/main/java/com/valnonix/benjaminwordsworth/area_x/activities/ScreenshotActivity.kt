/*
 * Shows a game's cached screenshots as full swipeable pages, opening at a chosen one. onCreate
 * reads the game key and start index from the intent. It then builds one ScreenshotFragment for
 * each screenshot that CachedValues returns. That fixed list goes to the inner adapter, which only
 * indexes into it.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.fragments.ScreenshotFragment
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

class ScreenshotActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var pageAdapter: ScreenshotsPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView, so whatever it changes is in place when the layout inflates.
        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_screenshot)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // A missing game extra becomes an empty key, and a missing START_SCREEN opens page 0.
        val game = intent.getStringExtra("EXTRA_GAME") ?: ""
        val initialPageIndex = intent.getIntExtra("START_SCREEN", 0)

        viewPager = findViewById(R.id.view_pager)

        val fragments = mutableListOf<Fragment>()
        CachedValues.cachedScreenshots(game).forEach {
            val fragment = ScreenshotFragment.newInstance(it)
            fragments.add(fragment)
        }

        pageAdapter = ScreenshotsPageAdapter(supportFragmentManager, fragments)
        viewPager.adapter = pageAdapter
        // false jumps straight to the page with no scroll animation. With no screenshots, the
        // pager has zero pages.
        viewPager.setCurrentItem(initialPageIndex, false)
    }

    inner class ScreenshotsPageAdapter(fm: FragmentManager, val fragments: List<Fragment>) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.count()
        }
    }
}
