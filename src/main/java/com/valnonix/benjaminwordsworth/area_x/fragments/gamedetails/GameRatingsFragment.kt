/*
 * Shows a game's meta and user ratings as numbers and circle arcs inside a scrolling section.
 * newInstance stores the Game and the platform's int value in the arguments; onCreate rebuilds the
 * platform, substituting ALL for NONE, and makes the GameViewModel that onCreateView reads. Each
 * score is capped at 100, drawn as that fraction of 360 degrees and colored by GameRatingUtility,
 * with a score of zero or below shown as the not-rated string. Scroll changes go to the listener
 * with fragmentPosition, and the callback is kept for removal in onDestroyView.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.gamedetails

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameRatingUtility
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameViewModel
import com.valnonix.benjaminwordsworth.area_x.views.Circle
import kotlin.math.min

class GameRatingsFragment : GameDetailsSectionFragment() {
    /**
     * Both circles are bound from the inflated layout in onCreateView; reading either earlier
     * throws for an uninitialized lateinit property.
     */
    lateinit var userCircle: Circle
    lateinit var metaCircle: Circle
    /**
     * Set only in onCreate when arguments exist, and required by onCreateView.
     */
    private lateinit var viewModel: GameViewModel
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    // ------------------------------
    // MARK: - Lifecycle
    // ------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.arguments?.let {
            val game = it.getSerializable(ARG_GAME) as Game
            // Reads the int that newInstance wrote from platformType.value and turns it back into
            // a PlatformType.
            val platformType = PlatformType.platform(it.getInt(ARG_PLATFORM))
            // A stored NONE is replaced by ALL; any other platform passes through unchanged.
            val vmPlatform = if (platformType == PlatformType.NONE) PlatformType.ALL else platformType
            this.viewModel = GameViewModel(game, vmPlatform)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val game = this.viewModel.game
        val ratingUtility = GameRatingUtility(game)

        // Inflate the layout for this fragment (with ScrollView)
        val view = inflater.inflate(R.layout.fragment_game_ratings, container, false)

        // Find the scroll view defined in XML
        val scrollView = view.findViewById<ScrollView>(R.id.scroll_view)

        // Find the meta and user rating circles
        metaCircle = view.findViewById(R.id.meta_circle)
        userCircle = view.findViewById(R.id.user_circle)

        val metaScoreTextView = view.findViewById<TextView>(R.id.meta_text_view)
        val userScoreTextView = view.findViewById<TextView>(R.id.user_text_view)
        val metaScoreValueTextView = view.findViewById<TextView>(R.id.meta_value_text_view)
        val userScoreValueTextView = view.findViewById<TextView>(R.id.user_value_text_view)


        val metaBold = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-SemiBold.ttf")
        metaScoreTextView.typeface = metaBold
        userScoreTextView.typeface = metaBold

        val ratingBold = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
        metaScoreValueTextView.typeface = ratingBold
        userScoreValueTextView.typeface = ratingBold

        // Show the ratings, capped at 100, as text and circle angle
        val metaAngle = min(this.viewModel.metaRating(), 100)

        // Only a score above zero is shown as a number. Example: metaRating 85 gives the text "85"
        // and an angle of 0.85 * 360 = 306 degrees; 130 is capped to 100 and fills the full 360.
        if (metaAngle > 0){
            metaScoreValueTextView.text = "$metaAngle"
            metaCircle.angle = (metaAngle/100f) * 360f
        } else {
            metaScoreValueTextView.text = AppContext.getInstance().getString(R.string.not_rated)
            // The arc is cleared so an unrated score draws no arc.
            metaCircle.angle = 0f
        }

        // The user rating is converted with toInt and capped at 100 in the same way as the meta
        // score.
        val userAngle = min(this.viewModel.game.data.userRating.toInt(), 100)

        if (userAngle > 0){
            userScoreValueTextView.text = "$userAngle"
            userCircle.angle = (userAngle/100f) * 360f
        } else {
            userScoreValueTextView.text = AppContext.getInstance().getString(R.string.not_rated)
        }

        // Colors come from the capped values, so an unrated score passes 0 or below to
        // colorForRating.
        val metaColor = ratingUtility.colorForRating(metaAngle)
        metaCircle.paint.color = metaColor

        val userColor = ratingUtility.colorForRating(userAngle)
        userCircle.paint.color = userColor

        // Add a listener to track the scroll position
        val onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
            // Reports the ScrollView's vertical offset with this section's position on any scroll
            // in the view tree; nothing is sent while no listener is attached.
            this.listener?.let { l ->
                l.scrollChanged(scrollView.scrollY, fragmentPosition)
            }
        }
        scrollView.viewTreeObserver.addOnScrollChangedListener(onScrollChanged)
        scrollChangedListener = onScrollChanged

        return view
    }

    override fun onDestroyView() {
        // The decor view's observer is used for removal; this needs an activity with a window.
        val observer = activity?.window?.decorView?.viewTreeObserver
        val onScrollChanged = scrollChangedListener
        // Removal runs only when the observer exists and is still alive, because a
        // ViewTreeObserver that is no longer alive throws on use.
        if (observer != null && observer.isAlive && onScrollChanged != null) {
            observer.removeOnScrollChangedListener(onScrollChanged)
        }
        scrollChangedListener = null
        super.onDestroyView()
    }


    // ------------------------------
    // MARK: - Creation
    // ------------------------------

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        private const val ARG_GAME = "GameKey"
        private const val ARG_PLATFORM = "PlatformKey"

        /**
         * Entry point that onCreate depends on: the game is stored as Serializable and the
         * platform as its int value, which onCreate decodes.
         */
        fun newInstance(game: Game, platformType: PlatformType): GameRatingsFragment {
            val fragment = GameRatingsFragment()
            val args = Bundle()
            args.putSerializable(ARG_GAME, game)
            args.putInt(ARG_PLATFORM,platformType.value)
            fragment.arguments = args
            return fragment
        }
    }
}
