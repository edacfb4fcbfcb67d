/*
 * Provides a base RelativeLayout for one game feed section: a styled title, a filter button and a
 * row of platform icons. Subclasses inflate a layout containing these views and then call setup.
 * Setup fills and colours the title from the view model and the theme, and wires the filter button
 * to hand the available and filtered platforms to gameSelector. setFilteredPlatforms always
 * redraws the icons. Only when the selection actually changes does it push the new platforms into
 * the view model and call reloadData, which subclasses override.
 */
package com.valnonix.benjaminwordsworth.area_x.views.gamefeed

import android.content.Context
import android.graphics.Typeface
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.PlatformUtility
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.sameContentWith
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameFeedSelector
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.GameSectionViewModel

open class GameFeedView(context: Context, val viewModel: GameSectionViewModel) :
        RelativeLayout(context) {
    // View initializers
    var gameSelector: GameFeedSelector? = null
    /**
     * Holds a colour resource ID that also tints the platform icons, so icons drawn before setup
     * replaces it use the default colour.
     */
    var titleColor = R.color.black_default
    // Public functions

    fun setup() {
        // Titles
        val titleTextView: TextView = this.findViewById(R.id.game_feed_platform_title_text_view)
        titleTextView.text = viewModel.title()
        // Loads the font from the app assets on every setup call.
        titleTextView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-SemiBold.ttf")

        // Filter Button
        findViewById<Button>(R.id.game_feed_platform_filter_button)?.setOnClickListener {
            // When no selector is assigned, tapping the filter button does nothing.
            gameSelector?.gameFeedView(
                    this,
                    viewModel.availablePlatforms,
                    viewModel.filteredPlatforms
            )
        }

        // Styling
        titleColor = ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, context, R.color.black_default)
        titleTextView.setTextColor(ContextCompat.getColor(context, titleColor))
    }

    open fun title(): String {
        // Overriding
        return viewModel.title()
    }

    /**
     * A no-op here; subclasses put their data loading in an override.
     */
    open fun reloadData() {
    // Overriding
    }

    open fun setFilteredPlatforms(platforms: ArrayList<PlatformType>) {
        // Icons are redrawn even when the selection is unchanged.
        displayPlatformIcons(platforms)
        // Because the result is compared with true, anything other than a true result counts as a
        // change and triggers a reload.
        if (platforms.sameContentWith(viewModel.filteredPlatforms) == true) {
            return
        } else {
            viewModel.setPlatforms(platforms)
            reloadData()
        }
    }

    fun displayPlatformIcons(platforms: ArrayList<PlatformType>) {
        val platformIconLayout: LinearLayout? = findViewById(R.id.game_feed_platforms_layout)

        // If the layout has no icon container, the call does nothing.
        platformIconLayout?.let {
            // Clearing first keeps repeated calls from stacking duplicate icons.
            it.removeAllViews()
            val height = resources.getDimensionPixelOffset(R.dimen.game_feed_platform_icon_height)
            val width = resources.getDimensionPixelOffset(R.dimen.game_feed_platform_icon_width)
            val margin = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_platform_margin)
            val platformUtility = PlatformUtility()

            for ((count, platform) in platforms.withIndex()) {
                // Only the first icon has no leading margin; three platforms get margins of 0,
                // margin, margin.
                val marginFinal = if (count == 0) 0 else margin
                val imageView = platformUtility.platformLogoImageView(
                        platform, height, width, marginFinal, context, titleColor)
                it.addView(imageView)
            }
        }
    }
}
