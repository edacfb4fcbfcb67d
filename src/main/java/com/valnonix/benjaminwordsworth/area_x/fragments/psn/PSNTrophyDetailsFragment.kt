/*
 * Shows the details of one PSN trophy for a user. onCreate builds a PSNTrophyDetailsViewModel from
 * the fragment arguments. onCreateView fills the layout with the game name, rarity, earned date or
 * progress, community rate, search buttons and cover image. resetHiddenValues then switches the
 * title, details, type and icons between hidden and revealed, based on viewModel.showHidden. The
 * lateinit view fields are shared between onCreateView and resetHiddenValues, so resetHiddenValues
 * may run only after onCreateView has assigned them, which onViewCreated and the button click both
 * satisfy. showHidden sets viewModel.overrideHidden, tells the host through the listener and
 * reapplies the hidden state.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.psn

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyRarityType
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.orFalse
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageRetrievalImpl
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNTrophyDetailsViewModel

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import kotlin.math.max

/**
 * Expects to be created through newInstance, because onCreate force-unwraps the trophy, game and
 * user arguments.
 */
class PSNTrophyDetailsFragment : Fragment() {

    /**
     * Assigned only inside arguments?.let in onCreate, so a fragment created without arguments
     * keeps it uninitialised and fails on first access in onCreateView.
     */
    lateinit var viewModel: PSNTrophyDetailsViewModel

    /**
     * Held as properties rather than locals because resetHiddenValues rewrites these views after
     * onCreateView has returned.
     */
    lateinit var trophyTypeTextView: TextView
    lateinit var detailsTextView: TextView
    lateinit var trophyImageView: ImageView
    lateinit var iconImageView: ImageView
    lateinit var showHiddenButton: Button

    /**
     * Non-null only while attached to a host that implements the listener interface; otherwise
     * showHidden skips the notification.
     */
    private var listener: PSNTrophyDetailsFragmentListener? = null

    /**
     * Used only as the fallback source for the cover image when CachedValues has none.
     */
    private val gameCache = PSNGameRepo()

    /**
     * Formats the earned date as day, full month name and four-digit year in the default locale.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val trophy = it.getParcelable<PSNGameTrophy>(ARG_TROPHY)!!
            val game = it.getParcelable<PSNGameTrophies>(ARG_GAME)!!
            // Optional, because newInstance stores it only when non-null; a missing key yields
            // null here.
            val userTrophy = it.getParcelable<PSNGameUserTrophy?>(ARG_USER_TROPHY)
            val userBundle = it.getParcelable<UserBundle>(ARG_USER)!!
            val userCoordinator = UserHelper.userCoordinatorFromBundle(userBundle)
            // Defaults to false when the key is absent.
            val overrideHiddenTrophy = it.getBoolean(ARG_OVERRIDE_HIDDEN, false)

            // The view model receives everything read above and is the only source later methods
            // use for trophy, game and user-trophy data.
            viewModel = PSNTrophyDetailsViewModel(userCoordinator, trophy, game, userTrophy, overrideHiddenTrophy)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_psn_trophy_details, container, false)

        // Initialize views
        val gameNameTextView = view.findViewById<TextView>(R.id.game_name_text_view)
        val trophyTitleTextView = view.findViewById<TextView>(R.id.trophy_title_text_view)
        trophyTypeTextView = view.findViewById(R.id.trophy_type_text_view)
        val gradeTextView = view.findViewById<TextView>(R.id.grade_text_view)
        val rarityTextView = view.findViewById<TextView>(R.id.rarity_text_view)
        val rarityTypeTextView = view.findViewById<TextView>(R.id.rarity_type_text_view)
        detailsTextView = view.findViewById(R.id.details)
        val progressTitleTextView = view.findViewById<TextView>(R.id.details_title)
        val progressTextView = view.findViewById<TextView>(R.id.progress_title)
        val progressValueTextView = view.findViewById<TextView>(R.id.progress)
        val communityProgressValueTextView = view.findViewById<TextView>(R.id.community_progress)
        val progressBarTitleTextView = view.findViewById<TextView>(R.id.guides_title)
        showHiddenButton = view.findViewById(R.id.show_hidden_button)
        trophyImageView = view.findViewById(R.id.trophy_image_view)
        iconImageView = view.findViewById(R.id.icon_image_view)
        val gameImageView = view.findViewById<ImageView>(R.id.game_image_view)
        val rarityImageView = view.findViewById<ImageView>(R.id.rarity_image_view)
        val youtubeButton = view.findViewById<Button>(R.id.youtube_button)
        val googleButton = view.findViewById<Button>(R.id.google_button)
        val psTrophiesButton = view.findViewById<Button>(R.id.ps_trophies_button)
        val psnProfilesButton = view.findViewById<Button>(R.id.psn_profiles_button)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        val progressTextTextView = view.findViewById<TextView>(R.id.progress_percentage)


        // Load custom fonts
        trophyTypeTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        trophyTitleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")
        detailsTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        gameNameTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        gradeTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        rarityTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        rarityTypeTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        progressTitleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        progressTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        progressValueTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        communityProgressValueTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        progressBarTitleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        showHiddenButton.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        progressTextTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")

        // Set texts
        gameNameTextView.text = viewModel.game.name
        trophyTitleTextView.text = viewModel.trophy.trophyName

        // A plain let rather than ?.let, so the block also runs when there is no user trophy: a
        // null rate becomes 0.0 and a missing rarity becomes COMMON, for example COMMON with 0.0.
        viewModel.userTrophy?.earnedRate.let {
            val requiredRarityRate = it ?: 0.0
            val requiredRarity = viewModel.userTrophy?.rarity ?: PSNTrophyRarityType.COMMON
            rarityTypeTextView.text = requiredRarity.titleWithPercentage(requiredRarityRate)
            rarityImageView.setImageResource(requiredRarity.iconDrawable)
        }

        // We may have earned the trophy
        if (viewModel.userTrophy?.trophyEarned == true) {
            viewModel.userTrophy?.dateEarned?.let {
                progressValueTextView.text = dateFormatter.format(it)
            } ?: run {
                progressValueTextView.text = getString(R.string.earned)
            }
        } else {
            progressValueTextView.text = getString(R.string.not_earned)
        }

        // Set the cummunity's percentage
        (viewModel.userTrophy?.earnedRate ?: 0.0).let { percentage ->
            if (percentage > 0) {
                communityProgressValueTextView.visibility = View.VISIBLE
                communityProgressValueTextView.text = String.format(getString(R.string.psn_trophy_earned_rate), "$percentage", "%")
            } else {
                communityProgressValueTextView.visibility = View.GONE
            }
        }

        // Show the progress value
        if (viewModel.userTrophy?.hasProgressStats.orFalse()) {
            progressBar.progress = viewModel.userTrophy?.progressPercentage.orZero().toInt()
            progressTextTextView.text = String.format(getString(R.string.percentage), viewModel.userTrophy?.progressPercentage.orZero().toInt().toString(), "%")

            // Runs after the earned text is set, so when both raw values exist it replaces the
            // date or earned text with a count such as "3 / 10".
            viewModel.userTrophy?.progressMaxRawValue?.let { progressMaxValue ->
                viewModel.userTrophy?.progressRawValue?.let { progressValue ->
                    val progress = progressValue.toInt()
                    val progressMax = progressMaxValue.toInt()
                    progressValueTextView.text = "$progress / $progressMax"
                }
            }
        } else {
            // Without progress stats, the bar and its label are removed from layout, and
            // progressValueTextView keeps the earned status.
            progressBar.visibility = View.GONE
            progressTextTextView.visibility = View.GONE
        }

        // Set click listeners
        showHiddenButton.setOnClickListener {
            showHidden()
        }

        youtubeButton.setOnClickListener {
            // The search text is built from the sanitised game name and trophy name, each passed
            // through Uri.encode.
            val youtubeUrl = "http://www.youtube.com/results?search_query=${Uri.encode(viewModel.game.sanitizedName)} ${Uri.encode(viewModel.trophy.trophyName)} trophy"
            val youtubeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl))
            // Targets the YouTube app first; if no activity handles the intent, startActivity
            // throws and the catch opens the same URL with any handler.
            youtubeIntent.setPackage("com.google.android.youtube")
            try {
                startActivity(youtubeIntent)
            } catch (exc: Exception) {
                // An invalid URL makes the fallback do nothing, so the tap has no visible effect.
                if (URLUtil.isValidUrl(youtubeUrl)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl))
                    startActivity(intent)
                }
            }
        }

        googleButton.setOnClickListener {
            val googleUrl = "https://www.google.com/search?q=${Uri.encode(viewModel.game.sanitizedName)} ${Uri.encode(viewModel.trophy.trophyName)} trophy"
            openUrl(googleUrl)
        }

        psTrophiesButton.setOnClickListener {
            // Narrows a general search to one guide site by adding the site name to the query
            // text.
            val psTrophiesUrl = "https://www.google.com/search?q=${Uri.encode(viewModel.game.sanitizedName)} guide playstationtrophies.org"
            openUrl(psTrophiesUrl)
        }

        psnProfilesButton.setOnClickListener {
            val psnProfilesUrl = "https://www.google.com/search?q=${Uri.encode(viewModel.game.sanitizedName)} guide PSNProfiles"
            openUrl(psnProfilesUrl)
        }


        // Load imagery
        CachedValues.cachedGameCover(viewModel.game.id)?.let {
            gameImageView.setImageBitmap(it)
        } ?: run {
            gameCache.imageOfType(ImageType.COVER, viewModel.game.id) { bitmap ->
                bitmap?.let {
                    gameImageView.setImageBitmap(bitmap)
                }
            }
        }

        // Ensure that the scroll view's bottom padding is at least the height of the nav bar
        val scrollView = view.findViewById<ScrollView>(R.id.scroll_view)
        val scrollViewPadding = scrollView.paddingBottom

        // Keeps the larger of the layout's own bottom padding and the nav bar height; with 16px
        // padding and a 48px nav bar, the result is 48px.
        scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, max(scrollViewPadding, LayoutUtility.getNavBarHeight(requireContext())))

        // Also, ensure that we correct the margin of our status bar
        val params = iconImageView.layoutParams as ConstraintLayout.LayoutParams
        // The params object is changed in place before the view is returned, so the first layout
        // pass places the icon 20dp below the status bar.
        params.topMargin = requireContext().getStatusBarHeight() + DimensionUtility.dpToPixels(20)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied here because resetHiddenValues finds the locked image and title through the
        // fragment's view, which is set only after onCreateView returns.
        resetHiddenValues()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Hosts that do not implement the listener are accepted and simply receive no override
        // callbacks.
        if (context is PSNTrophyDetailsFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a later showHidden cannot call into a host the fragment has left.
        listener = null
    }

    /**
     * Callable from outside the fragment, but only after onCreateView, since resetHiddenValues
     * touches the lateinit views.
     */
    fun showHidden() {
        viewModel.overrideHidden = true
        // Passes only the trophy id; whether the override is kept after the fragment goes away is
        // left to the host.
        listener?.overrideHiddenTrophy(viewModel.trophy.trophyId)
        // Reruns the view update so the revealed values replace the hidden placeholders at once.
        resetHiddenValues()
    }

    private fun openUrl(url: String) {
        // Invalid URLs are dropped silently rather than launched.
        if (URLUtil.isValidUrl(url)) {
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(webIntent)
        }
    }


    private fun resetHiddenValues() {
        // Looked up through the nullable view, so these two are null, and their updates skipped,
        // if called before a view exists.
        val lockedImageView = view?.findViewById<ImageView>(R.id.locked_image_view)
        val trophyTitleTextView = view?.findViewById<TextView>(R.id.trophy_title_text_view)

        if (viewModel.showHidden) {
            // A bitmap from CachedValues is used directly; only when it returns null does the icon
            // load from the trophy's URL.
            CachedValues.removeTrophyImage()?.let {
                iconImageView.setImageBitmap(it)
            } ?: run {
                // The load callback holds only a weak reference, so a bitmap that arrives after
                // the ImageView is gone is simply not set.
                val reference = WeakReference(iconImageView)
                val trophyIconUrl = viewModel.trophy.trophyIconUrl.orEmpty()
                // A missing or empty icon URL skips the load and leaves the icon as the layout set
                // it.
                if (trophyIconUrl.isEmpty()) return@run

                ImageRetrievalImpl.retrieveGameImage(viewModel.trophy.trophyId.toString(), trophyIconUrl, 1) { bitmap ->
                    bitmap?.let { reference.get()?.setImageBitmap(bitmap) }
                }
            }

            // Revealed branch: every field comes from the trophy itself, and the reveal button is
            // removed because there is nothing left to show.
            trophyTitleTextView?.text = viewModel.trophy.trophyName
            detailsTextView.text = viewModel.trophy.trophyDetail
            lockedImageView?.visibility = View.GONE
            trophyTypeTextView.text = viewModel.trophy.trophyType.title
            trophyImageView.setImageResource(viewModel.trophy.trophyType.iconResourceId(false))
            showHiddenButton.visibility = View.GONE
        } else {
            // Hidden branch: title, details and type all show the hidden placeholder, and the lock
            // image and reveal button appear.
            trophyTitleTextView?.text = getString(R.string.hidden)
            detailsTextView.text = getString(R.string.hidden)
            lockedImageView?.visibility = View.VISIBLE
            trophyTypeTextView.text = getString(R.string.hidden)
            trophyImageView.setImageResource(R.drawable.trophy_hidden)
            showHiddenButton.visibility = View.VISIBLE
        }
    }

    /**
     * These keys must match the ones onCreate reads; a renamed key leaves that argument missing,
     * which crashes for the force-unwrapped ones.
     */
    companion object {
        const val ARG_GAME = "game"
        const val ARG_TROPHY = "trophy"
        const val ARG_USER = "user"
        const val ARG_OVERRIDE_HIDDEN = "override_hidden"
        const val ARG_USER_TROPHY = "userTrophy"

        @JvmStatic
        fun newInstance(
            user: UserBundle,
            trophy: PSNGameTrophy,
            game: PSNGameTrophies,
            userTrophy: PSNGameUserTrophy?,
            overrideHidden: Boolean
        ) =
            PSNTrophyDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_USER, user)
                    putParcelable(ARG_TROPHY, trophy)
                    putParcelable(ARG_GAME, game)
                    putBoolean(ARG_OVERRIDE_HIDDEN, overrideHidden)

                    // A null user trophy writes no key at all, which onCreate reads back as null.
                    userTrophy?.let {
                        putParcelable(ARG_USER_TROPHY, it)
                    }
                }
            }
    }

    /**
     * Interface for communication between the fragment and its host activity.
     */
    interface PSNTrophyDetailsFragmentListener {
        /**
         * Call this once the user wants to override a hidden trophy.
         * @param id the id of the trophy to override
         */
        fun overrideHiddenTrophy(id: Int)
    }
}
