/*
 * Shows a modal where the user rates one game under several rating types, taking the game and a
 * full-screen flag from its arguments and keeping all rating state in a RateGameViewModel. Each
 * user action (seek bar, plus, minus, delete, tapping a rating-type card) writes to the view model
 * and then calls correctCurrentRating, which redraws the number, seek bar, delete button, icon and
 * card list from that state. Save and cancel animate the modal out and then notify the attached
 * listener. Review saves first and passes the stored main rating to the listener. Instances should
 * come from newInstance, because onCreate reads viewModel's game from those arguments.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.modal

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.viewmodels.RateGameViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameRatingTypeViewHolder

class RateGameFragment : BaseModalFragment() {

    /**
     * Set only when the hosting context implements RateGameFragmentListener; otherwise it stays
     * null and the cancel and review callbacks are skipped.
     */
    private var listener: RateGameFragmentListener? = null

    lateinit var recyclerView: RecyclerView
    lateinit var ratingTextView: TextView
    lateinit var ratingTypeTextView: TextView
    lateinit var ratingTypeImageView: ImageView
    lateinit var deleteRatingButton: Button
    lateinit var seekBar: SeekBar
    lateinit var viewModel: RateGameViewModel

    /**
     * Created with the fragment but reads viewModel only while binding, which happens after
     * onCreate has assigned it.
     */
    private val adapter = ViewAdapter()
    /**
     * Overwritten in onCreate from the arguments, also defaulting to true there when the key is
     * absent.
     */
    private var fullScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(AnalyticType.RATE_GAME_VIEWED)
        // If arguments is null, viewModel is never assigned, and the lateinit access in
        // onCreateView throws UninitializedPropertyAccessException.
        arguments?.let { args ->
            viewModel = RateGameViewModel(
                args.getSerializable(ARG_GAME_KEY) as Game,
                LoggedInUserCoordinator()
            )

            fullScreen = args.getBoolean(ARG_FULL_SCREEN, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_rate_game, container, false)

        recyclerView = view.findViewById(R.id.recycler_view)
        ratingTextView = view.findViewById(R.id.rating_text_view)
        ratingTypeTextView = view.findViewById(R.id.rating_type_text_view)
        deleteRatingButton = view.findViewById(R.id.delete_rating_button)
        ratingTypeImageView = view.findViewById(R.id.rating_type_image_view)
        seekBar = view.findViewById(R.id.rating_seek_bar)
        // With a maximum of 100, seek bar progress maps one to one onto a rating value from 0 to
        // 100, which the listener below passes on unchanged.
        seekBar.max = 100

        ratingTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        ratingTypeTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        // Set game cover from the cache
        viewModel.gameCover = CachedValues.cachedGameCover(viewModel.game.id)

        val gameCoverImageView: ImageView = view.findViewById(R.id.game_cover_image_view)
        gameCoverImageView.setImageBitmap(viewModel.gameCover)
        // animateIn waits until the cover has been laid out. This listener removes itself after
        // that first layout pass.
        gameCoverImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                gameCoverImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        val saveButton: Button = view.findViewById(R.id.save_button)
        saveButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        saveButton.setOnClickListener { saveSelection() }

        val cancelButton: Button = view.findViewById(R.id.cancel_button)
        cancelButton.setOnClickListener { cancel() }

        // Looked up as nullable, so the click listener is attached only when the layout contains
        // this view.
        val reviewButton: TextView? = view.findViewById(R.id.review)
        reviewButton?.setOnClickListener { reviewGame() }

        if (viewModel.hasUserWrittenReview()) {
            reviewButton!!.text = getString(R.string.edit_your_review)
        }

        deleteRatingButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        deleteRatingButton.setOnClickListener { deleteCurrentRating() }

        val minusButton: Button = view.findViewById(R.id.minus_button)
        minusButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        minusButton.setOnClickListener { subtractFromRating() }

        val plusButton: Button = view.findViewById(R.id.plus_button)
        plusButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
        plusButton.setOnClickListener { addToRating() }

        // set bottom padding of main content layout to compensate for the nav bar if necessary
        val mainContentLayout: RelativeLayout = view.findViewById(R.id.main_content_layout)

        // Only in full-screen mode, bottom padding is raised to at least the nav bar height. For
        // example, padding 16 with a nav bar of 48 becomes 48, while padding 60 stays 60.
        if (fullScreen) {
            val bottomPadding = Math.max(
                mainContentLayout.paddingBottom,
                LayoutUtility.getNavBarHeight(requireContext())
            )
            mainContentLayout.setPadding(
                mainContentLayout.paddingLeft,
                mainContentLayout.paddingTop,
                mainContentLayout.paddingRight,
                bottomPadding
            )
        }

        // Set up recycler view.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter

        // fromUser is not checked, so every progress change goes through setCurrentRating. This
        // includes the progress assignments made by correctCurrentRating, not only drags.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
                setCurrentRating(i)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Correct the content
        correctCurrentRating()

        // Return the view
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is RateGameFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    /**
     * Public so code outside the fragment can also dismiss the modal the same way the cancel
     * button does.
     */
    fun cancel() {
        animateOut {
            listener?.cancelRateGameFragment()
        }
    }

    /**
     * Ratings are saved before the animation starts, so they are stored even when no listener is
     * attached.
     */
    private fun saveSelection() {
        viewModel.saveRatings()
        animateOut {
            listener?.cancelRateGameFragment()
        }
    }

    /**
     * A null rating is shown as "-" with a dimmed delete button by correctCurrentRating.
     */
    private fun deleteCurrentRating() {
        viewModel.setCurrentRating(null)
        correctCurrentRating()
    }

    /**
     * Steps the current type's rating down by one; any bounds on the result are applied inside the
     * view model.
     */
    private fun subtractFromRating() {
        viewModel.addToCurrentRating(-1)
        correctCurrentRating()
    }

    private fun addToRating() {
        viewModel.addToCurrentRating(1)
        correctCurrentRating()
    }

    /**
     * Requires a positive MAIN rating. orZero turns a missing MAIN rating into 0, so an unrated
     * game shows the alert instead of opening the review.
     */
    private fun reviewGame() {
        val mainRating = viewModel.ratings[GameRatingType.MAIN].orZero()
        if (mainRating <= 0) {
            displayAlert(getString(R.string.write_review_no_rating_title),
                getString(R.string.write_review_no_rating_message)
            )
            return
        }

        // Saving first is what puts this game's rating into the user's mainRatings, which the
        // lookup below reads.
        viewModel.saveRatings()

        // If no rating for this game is found after saving, the method returns without calling the
        // listener.
        val userRating = viewModel.userCoordinator.user.mainRatings.find { r -> r.gameId == viewModel.game.id } ?: return
        listener?.reviewGame(userRating, viewModel.game)
    }

    /**
     * Public entry point used by the seek bar listener; like the private actions, it writes first
     * and then redraws.
     */
    fun setCurrentRating(rating: Int) {
        viewModel.setCurrentRating(rating)
        correctCurrentRating()
    }

    /**
     * The single redraw point for the whole modal. A non-null rating shows its number and moves
     * the seek bar to it with the delete button fully opaque. A null rating shows "-", sets
     * progress to 0 and dims the delete button to 0.2.
     */
    private fun correctCurrentRating() {

        ratingTypeTextView.text = viewModel.currentRatingType.title()
        val rating = viewModel.currentRating()
        if (rating != null) {
            ratingTextView.text = rating.toString()
            seekBar.progress = rating
            deleteRatingButton.alpha = 1.0f
        } else {
            ratingTextView.text = "-"
            seekBar.progress = 0
            deleteRatingButton.alpha = 0.2f
        }

        // Rebinds every card so each card's number and the highlight on the selected type follow
        // the change.
        recyclerView.adapter?.notifyDataSetChanged()
        ratingTypeImageView.setImageResource(viewModel.currentRatingType.iconDrawable())
    }

    /**
     * Switches which type the seek bar, plus/minus and delete act on; the cards are then rebound
     * to move the highlight.
     */
    private fun ratingTypeSelected(ratingType: GameRatingType) {
        viewModel.currentRatingType = ratingType
        correctCurrentRating()
    }

    /**
     * Implemented by the hosting context and picked up in onAttach.
     */
    interface RateGameFragmentListener {
        fun cancelRateGameFragment()
        fun reviewGame(rating: UserRating, game: Game)
    }

    companion object {
        private const val ARG_GAME_KEY = "game"

        private const val ARG_FULL_SCREEN = "full_screen"

        /**
         * The game goes into the Bundle via putSerializable, so Game must be Serializable;
         * onCreate casts it back from the same key.
         */
        fun newInstance(game: Game, fullscreen: Boolean) = RateGameFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_GAME_KEY, game)
                putBoolean(ARG_FULL_SCREEN, fullscreen)
            }
        }
    }

    /**
     * Lists one card per entry in viewModel.ratingTypes, in that order, laid out horizontally by
     * the recycler view.
     */
    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.recycler_item_rating_type, false)
            return GameRatingTypeViewHolder(view, context!!)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Any other holder type is left unbound.
            if (holder !is GameRatingTypeViewHolder) return

            val ratingType = viewModel.ratingTypes[position]
            holder.titleTextView.text = ratingType.title()
            holder.imageView.setImageResource(ratingType.iconDrawable())

            // A type with no stored rating shows "-", the same placeholder the main rating text
            // uses.
            val rating = viewModel.ratings[ratingType]
            if (rating != null) {
                holder.ratingTextView.text = rating.toString()
            } else {
                holder.ratingTextView.text = "-"
            }

            // The selected type's card is fully opaque and every other card is faded to 0.65.
            if (ratingType == viewModel.currentRatingType) {
                holder.cardView.alpha = 1.0f
            } else {
                holder.cardView.alpha = 0.65f
            }

            // Reassigned on every bind so the click handler always selects the type now shown at
            // this position, even after the holder is reused.
            holder.cardView.setOnClickListener { ratingTypeSelected(ratingType) }
        }

        /**
         * The count comes from the same list that onBindViewHolder indexes, so every position has
         * a matching rating type.
         */
        override fun getItemCount(): Int {
            return viewModel.ratingTypes.size
        }
    }
}
