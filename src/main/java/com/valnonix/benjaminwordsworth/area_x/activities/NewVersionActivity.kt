/*
 * Shows a changelog screen for the current app version, styled with bundled fonts and laid out
 * edge to edge. onCreate applies the user's theme before inflating the layout and fills a list
 * from the view model's changelog data. It hides the rating and community sections when the view
 * model turns them off. The done button and the rating request's callback both end in close(),
 * which marks the version as seen before leaving. Top margins and bottom padding are pushed out by
 * the status and navigation bar heights, because the window draws behind those bars.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.NewVersionAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.services.AppRatingRequester
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.NewVersionViewModel

class NewVersionActivity : AppCompatActivity() {

    /**
     * A new instance is built directly for every activity instance, so nothing in it outlives the
     * activity.
     */
    val viewModel = NewVersionViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContentView so the views inflated from the layout pick up the selected
        // theme.
        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_new_version)

        // Draw behind the system bars; the margins and padding below make room for them
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val doneButton = findViewById<Button>(R.id.done_button)
        val rateButton = findViewById<Button>(R.id.rate_button)
        val rateTextView = findViewById<TextView>(R.id.rate_text_view)
        val titleTextView = findViewById<TextView>(R.id.title_text_view)
        val discordLayout = findViewById<LinearLayout>(R.id.discord_layout)
        val discordTextView = findViewById<TextView>(R.id.discord)
        val communityTextView = findViewById<TextView>(R.id.community_text_view)

        // Each call loads the font file from assets again. Buttons get bold, headings and the
        // invite link get semi-bold, and the community text gets regular.
        doneButton.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        rateButton.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        rateTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        discordTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        communityTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")

        val changelogData = viewModel.versionDataForCurrentVersion()

        // With empty data the RecyclerView gets no layout manager and no adapter, so it shows
        // nothing.
        if( changelogData.isNotEmpty() ) {
            findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = LinearLayoutManager(this@NewVersionActivity)
                adapter = NewVersionAdapter(changelogData)
            }
        }

        if( !viewModel.askForRating() ) {
            rateButton.visibility = View.GONE
            rateTextView.visibility = View.GONE
        }

        if( !viewModel.showCommunityLink() ) {
            discordLayout.visibility = View.GONE
            communityTextView.visibility = View.GONE
        }
        else {
            discordLayout.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.example/invite")))
            }
        }

        doneButton.setOnClickListener {
            close()
        }

        rateButton.setOnClickListener {
            // close() is passed as the callback instead of being called here, so the screen stays
            // open until requestRating invokes it.
            AppRatingRequester.requestRating(this) {
                close()
            }
        }

        val areaXImageView = findViewById<ImageView>(R.id.areax_image_view)
        val areaXImageParams = areaXImageView.layoutParams as ConstraintLayout.LayoutParams
        // Only the top margin changes; the other three keep their layout values. For example, a 24
        // px status bar gives a top margin of 24 plus dpToPixels(10).
        areaXImageParams.setMargins(areaXImageParams.leftMargin, this.getStatusBarHeight() + DimensionUtility.dpToPixels(10), areaXImageParams.rightMargin, areaXImageParams.bottomMargin)

        val titleTextViewParams = titleTextView.layoutParams as ConstraintLayout.LayoutParams
        titleTextViewParams.setMargins(titleTextViewParams.leftMargin, this.getStatusBarHeight() + DimensionUtility.dpToPixels(17), titleTextViewParams.rightMargin, titleTextViewParams.bottomMargin)

        val buttonsLayout = findViewById<LinearLayout>(R.id.buttons_layout)
        val navBarHeight = LayoutUtility.getNavBarHeight(this)

        // Padding only grows. A layout padding of 16 px with a 48 px nav bar gives 48, while a 0
        // px nav bar keeps 16.
        val paddingBottom = Math.max(buttonsLayout.paddingBottom, navBarHeight)
        buttonsLayout.setPadding(buttonsLayout.paddingLeft, buttonsLayout.paddingTop, buttonsLayout.paddingRight, paddingBottom)
    }

    /**
     * Both exits, the done button and the rating callback, pass through here, so the version is
     * recorded as seen before the back navigation.
     */
    fun close() {
        viewModel.setCurrentVersionAsSeen()
        onBackPressed()
    }
}
