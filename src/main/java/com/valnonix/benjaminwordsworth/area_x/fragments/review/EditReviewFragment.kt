/*
 * Lets the user write a new review for a game or edit an existing one. newInstance packs a rating,
 * a game and a full-screen flag into the arguments, onCreate unpacks them into an
 * EditReviewViewModel, and onCreateView fills the form from that view model. Saving trims the body
 * and rejects an empty one with an alert. Otherwise it locks the window and passes body and
 * tagline to the view model, whose callback unlocks the UI and then shows a toast and goes back,
 * or shows the error.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.review

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review.EditReviewViewModel
import com.valnonix.benjaminwordsworth.databinding.FragmentEditReviewBinding

class EditReviewFragment : Fragment() {

    companion object {

        const val ARG_RATING = "rating"
        const val ARG_GAME = "game"
        const val ARG_FULL_SCREEN = "full_screen"

        /**
         * Game is stored as Serializable and rating as Parcelable, and onCreate reads them back
         * with the same keys and types, so both sides must change together.
         */
        @JvmStatic fun newInstance(rating: UserRating, game: Game, fullscreen: Boolean) =
            EditReviewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_GAME, game)
                    putParcelable(ARG_RATING, rating)
                    putBoolean(ARG_FULL_SCREEN, fullscreen)
                }
            }
    }

    private lateinit var viewModel: EditReviewViewModel
    private var reviewBinding: FragmentEditReviewBinding? = null
    /**
     * Throws IllegalStateException whenever reviewBinding is null, such as before onCreateView has
     * inflated the layout.
     */
    private val binding get() = checkNotNull(reviewBinding)
    private var fullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required: without them viewModel is never assigned and onCreateView fails
        // on its first read, so instances should come from newInstance.
        arguments?.let {
            val game = it.getSerializable(ARG_GAME) as Game
            val rating = checkNotNull(it.getParcelable<UserRating>(ARG_RATING))
            // Defaults to true only when the key is absent, which newInstance never allows.
            fullScreen = it.getBoolean(ARG_FULL_SCREEN, true)
            viewModel = EditReviewViewModel(rating, game, LoggedInUserCoordinator())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        reviewBinding = FragmentEditReviewBinding.inflate(inflater, container, false)
        binding.header.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        binding.gameName.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        binding.tagline.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        binding.taglineOptional.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        binding.bodyTitle.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        // The view model decides whether the rating is an existing review, which picks both the
        // header text and the prefill below.
        binding.header.text = getString(if (viewModel.isEditOfExistingReview()) R.string.edit_review
            else R.string.new_review)
        binding.gameName.text = viewModel.game.name
        binding.saveButton.setOnClickListener {
            saveReview()
        }
        // Only an existing review prefills the fields; a new one starts with both inputs empty.
        if (viewModel.isEditOfExistingReview()) {
            binding.taglineEditText.setText(viewModel.rating.reviewTitle)
            binding.bodyEditText.setText(viewModel.rating.reviewBody)
        }
        // Bottom padding becomes the larger of the layout's own padding and the navigation bar
        // height, so a 16px padding with a 48px bar yields 48px and content clears the bar. The
        // header also gets a 50dp top margin converted to pixels.
        if (fullScreen) {
            val paddingBottom = binding.root.paddingBottom
            val maxPadding = maxOf(paddingBottom, LayoutUtility.getNavBarHeight(requireContext()))
            binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop,
                binding.root.paddingRight, maxPadding)
            val topMargin = DimensionUtility.dpToPixels(50)
            (binding.header.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                topMargin
        }
        return binding.root
    }

    private fun saveReview() {
        // Trimming makes a whitespace-only body count as empty; the tagline is passed untrimmed
        // and may be blank.
        val newReviewBody = binding.bodyEditText.text.toString().trim()
        if (newReviewBody.isEmpty()) {
            AlertDialog.Builder(requireContext(), ThemeHelper.currentAlertTheme)
                .setTitle(R.string.review_validation_error_title)
                .setMessage(R.string.review_validation_error)
                .setPositiveButton(requireContext().getString(R.string.alert_ok), null)
                .show()
            return
        }

        // Locking before the save starts keeps a second tap from starting another save while this
        // one runs.
        enableView(false)
        // The window is captured now so the callback can still clear the touch block if the
        // fragment has lost its activity by then.
        val saveWindow = activity?.window
        viewModel.saveReview(newReviewBody, binding.taglineEditText.text.toString()) saved@{
            enableView(true)
            saveWindow?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // The UI is unlocked first, then the callback stops if the fragment is detached,
            // because requireContext and getString would throw.
            if (!isAdded) return@saved
            if (it.isSuccess) {
                Toast.makeText(requireContext(), getString(R.string.edit_review_success_saved),
                    Toast.LENGTH_LONG).show()
                activity?.onBackPressed()
            } else {
                // A failure with no localized message shows the alert with an empty body.
                val message = it.exceptionOrNull()?.localizedMessage
                requireContext().displayAlert(getString(R.string.review_save_failed_title),
                    message ?: "")
            }
        }
    }

    // Shows the spinner and blocks touches on the window while a save is in progress.
    private fun enableView(isEnabled: Boolean) {
        if (isEnabled) {
            binding.loadingSpinner.visibility = View.INVISIBLE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.loadingSpinner.visibility = View.VISIBLE
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
