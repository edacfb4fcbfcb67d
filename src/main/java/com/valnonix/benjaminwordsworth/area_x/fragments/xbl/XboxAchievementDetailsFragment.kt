/*
 * Builds a detail screen for one Xbox achievement, showing its game, name, gamerscore,
 * description, unlock date, requirement progress bar, community rarity and two web search buttons.
 * newInstance packs the achievement, game and user into the arguments bundle. onCreate unpacks
 * them into a view model, and onCreateView reads every value from that view model, so onCreate
 * must run first. The icon is taken from a cached trophy image or fetched by URL, then setIcon
 * routes it to either the icon view or the wallpaper view.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.xbl

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageRetrievalImpl
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxAchievementDetailsViewModel

class XboxAchievementDetailsFragment : Fragment() {
    /**
     * Assigned only in onCreate, and only when arguments exist; without arguments the first read
     * in onCreateView throws because the property was never initialized.
     */
    lateinit var viewModel: XboxAchievementDetailsViewModel
    /**
     * Kept as fields rather than locals so that setIcon, which also runs from the image retrieval
     * callback, can reach the views.
     */
    lateinit var iconImageView: ImageView
    lateinit var wallpaperImageView: ImageView

    companion object {
        /**
         * These keys are shared by newInstance and onCreate, so renaming a key on only one side
         * breaks unpacking.
         */
        const val ARG_ACHIEVEMENT = "achievement"
        const val ARG_GAME = "game"
        const val ARG_USER = "user"

        @JvmStatic
        fun newInstance(achievement: XboxAchievement, game: XBLGame, user: UserBundle) =
                XboxAchievementDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_ACHIEVEMENT, achievement)
                        putParcelable(ARG_GAME, game)
                        putParcelable(ARG_USER, user)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast and the !! on the next two lines throw if a key is missing or holds a
            // different type.
            val achievement = it.getParcelable(ARG_ACHIEVEMENT) as XboxAchievement
            val game = it.getParcelable<XBLGame>(ARG_GAME)!!
            val user = it.getParcelable<UserBundle>(ARG_USER)!!
            val coordinator = UserHelper.userCoordinatorFromBundle(user)

            // The view model combines the parcelled achievement and game with a coordinator built
            // from the user bundle.
            viewModel = XboxAchievementDetailsViewModel(achievement, game, coordinator)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_xbox_achievement_details, container, false)

        val details = view.findViewById<TextView>(R.id.details)
        val gameImageView = view.findViewById<ImageView>(R.id.game_image_view)
        val gameName = view.findViewById<TextView>(R.id.game_name_text_view)
        val achName = view.findViewById<TextView>(R.id.ach_title_text_view)
        val gamerScore = view.findViewById<TextView>(R.id.gamer_score_text_view)
        val detailsTitle = view.findViewById<TextView>(R.id.details_title)
        val progressTitle = view.findViewById<TextView>(R.id.progress_title)
        val progress = view.findViewById<TextView>(R.id.progress)
        val communityProgress = view.findViewById<TextView>(R.id.community_progress)
        val guidesTitle = view.findViewById<TextView>(R.id.guides_title)
        val youtubeButton = view.findViewById<Button>(R.id.youtube_button)
        val googleButton = view.findViewById<Button>(R.id.google_button)
        val progressLayout = view.findViewById<LinearLayout>(R.id.progress_layout)
        iconImageView = view.findViewById(R.id.icon_image_view)
        wallpaperImageView = view.findViewById(R.id.wallpaper)

        // Each line loads the font from assets again; the name and the score use bold, and the
        // other views use regular.
        achName.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")
        details.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        gameName.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        detailsTitle.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        progressTitle.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        progress.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        communityProgress.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        guidesTitle.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        gamerScore.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")

        achName.text = viewModel.achievement.achievementName
        gameName.text = viewModel.game.name
        gamerScore.text = viewModel.achievement.gamerScore.toString()
        // The unlocked state decides which of the two descriptions is shown.
        details.text = if (viewModel.achievement.unlocked) {
            viewModel.achievement.unlockedDescription
        } else {
            viewModel.achievement.lockedDescription
        }
        progress.text = viewModel.unlockedDateStr(requireContext())

        // The code treats the value as a percentage from 0 to 100, and any value of zero or less
        // hides the whole progress row.
        val pcPercentComplete = viewModel.achievement.requirementsProgress()
        if (pcPercentComplete > 0f) {
            progressLayout.visibility = View.VISIBLE
            val progressBar = view.findViewById<View>(R.id.progress_bar)
            val emptyProgressBar = view.findViewById<View>(R.id.empty_progress_bar)
            // Width 0 with a weight makes the LinearLayout split the row by weight, so 40 becomes
            // weights 40 and 60 and the bar fills 40% of the row.
            val completeLayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, pcPercentComplete)
            val incompleteLayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - pcPercentComplete)
            progressBar.layoutParams = completeLayoutParams
            emptyProgressBar.layoutParams = incompleteLayoutParams
        } else {
            progressLayout.visibility = View.GONE
        }
        // A null rarity leaves the text empty; the "%" sign is passed as a second format argument,
        // so the string resource must have a placeholder for it.
        communityProgress.text = viewModel.achievement.rarity?.let {
            val value = it.percentageGamersEarned
            String.format(getString(R.string.xbox_live_achievement_percentage_earned), value, "%")
        } ?: run { "" }

        youtubeButton.setOnClickListener {
            // The game and achievement names go into the URL unencoded, spaces included, before
            // Uri.parse.
            val link = "http://www.youtube.com/results?search_query=${viewModel.game.name} ${viewModel.achievement.achievementName ?: ""} achievement"
            val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // Limiting the intent to the YouTube app makes startActivity throw when that app is
            // missing; the catch then retries with an unrestricted intent if the URL is valid.
            linkIntent.setPackage("com.google.android.youtube")

            try {
                startActivity(linkIntent)
            } catch (e: Exception) {
                if (URLUtil.isValidUrl(link)) {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(webIntent)
                }
            }
        }

        googleButton.setOnClickListener {
            val link = "https://www.google.com/search?q=${viewModel.game.name} ${viewModel.achievement.achievementName ?: ""} achievement"

            // If the URL is invalid, the click does nothing.
            if (URLUtil.isValidUrl(link)) {
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                startActivity(webIntent)
            }
        }

        // The cover comes only from the cache: a null game id looks up an empty key, and a cache
        // miss leaves the layout's default image.
        CachedValues.cachedGameCover(viewModel.game.id ?: "")?.let { bm ->
            gameImageView.setImageBitmap(bm)
        }

        // A cached trophy image takes priority; the unlocked image URL is fetched only when this
        // returns null, and an empty URL skips the fetch.
        CachedValues.removeTrophyImage()?.let {
            setIcon(it)
        } ?: run {
            viewModel.achievement.imageUnlockedUrl?.let {
                if (it.isNotEmpty()) {
                    ImageRetrievalImpl.retrieveGameImage(viewModel.achievement.id.toString(), it, 1) { image ->
                        setIcon(image)
                    }
                }
            }
        }

        val scrollView = view.findViewById<ScrollView>(R.id.scroll_view)
        // The bottom padding becomes the larger of its layout value and the navigation bar height,
        // so 16 and 48 give 48 and the last content is not hidden.
        val scrollViewBottomPadding = scrollView.paddingBottom
        val navBarHeight = LayoutUtility.getNavBarHeight(requireContext())
        scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, maxOf(scrollViewBottomPadding, navBarHeight))

        return view
    }

    private fun setIcon(image: Bitmap?) {
        // A null image leaves both views unchanged.
        val unwrappedImage = image ?: return

        // Images from "images-eds" are shown as wallpaper instead of as the icon
        if (viewModel.achievement.imageUnlockedUrl.contains("images-eds")) {
            wallpaperImageView.setImageBitmap(unwrappedImage)
            wallpaperImageView.visibility = View.VISIBLE
            // After each call, exactly one of the two image views is visible.
            iconImageView.visibility = View.GONE
        } else {
            iconImageView.setImageBitmap(unwrappedImage)
            wallpaperImageView.visibility = View.GONE
            iconImageView.visibility = View.VISIBLE
        }
    }
}
