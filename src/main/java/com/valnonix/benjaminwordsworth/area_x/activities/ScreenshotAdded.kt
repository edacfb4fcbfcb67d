/*
 * Callback fed one screenshot at a time: each non-null bitmap is appended to the activity's
 * screenshots adapter, which is then refreshed.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Bitmap
import android.widget.LinearLayout

class ScreenshotAdded(private val screenshotsLayout: LinearLayout,
                      private val activity: GameActivity) : (Bitmap?, Boolean) -> Unit
{
    override fun invoke(screenshot: Bitmap?, hideLayout: Boolean) {
        // Hiding happens even when a bitmap also arrives.
        if (hideLayout) screenshotsLayout.visibility = LinearLayout.GONE
        if (screenshot != null) {
            activity.screenshotsAdapter.values.add(screenshot)
            activity.screenshotsAdapter.notifyDataSetChanged()
        }
    }
}
