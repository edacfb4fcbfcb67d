/*
 * Shows one user's rating of a game. onCreate builds a ReviewViewModel from the arguments and the
 * cached user bundle. onCreateView inflates the binding, wires the toolbar and ratings lists, then
 * fills the text through reloadData. Toolbar taps come back through toolbarItemSelected and go to
 * sharing, like changes or the host's ReviewsListener. The view model must exist before any view
 * code runs, and the binding is valid only between onCreateView and onDestroyView, so async
 * callbacks reach views through the nullable reviewBinding.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.review

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.ReviewsListener
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.ToolbarButtonsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.ratings.ReviewRatingsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config.DynamicLinkBuilderFactory
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.extensions.shareLink
import com.valnonix.benjaminwordsworth.area_x.extensions.startFetchedUser
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review.ReviewViewModel
import com.valnonix.benjaminwordsworth.databinding.FragmentReviewBinding
import kotlin.jvm.JvmStatic

class ReviewFragment : Fragment(), ToolbarButtonsAdapter.ToolbarListener {
    /**
     * Assigned only inside onCreate's arguments block, so a fragment created without arguments
     * throws UninitializedPropertyAccessException on first use.
     */
    private lateinit var viewModel : ReviewViewModel
    private var reviewBinding: FragmentReviewBinding? = null
    private val toolbarAdapter = ToolbarButtonsAdapter(true)
    private var isFullScreen = false
    private var displayUsername = false
    /**
     * Throws outside the view lifetime; callbacks that may return after onDestroyView use
     * reviewBinding instead.
     */
    private val binding get() = reviewBinding!!

    /**
     * Set in onAttach when the host implements ReviewsListener and cleared in onDetach; while
     * null, the EXTRAS action does nothing.
     */
    var listener : ReviewsListener? = null

    companion object {
        const val ARG_GAME = "game"
        const val ARG_RATING = "trophy"
        const val ARG_FULL_SCREEN = "full_screen"
        const val ARG_DISPLAY_USERNAME = "username"

        /**
         * Rating goes in as a Parcelable and game as a Serializable, so onCreate must read each
         * back with the matching getter and key.
         */
        @JvmStatic
        fun newInstance(rating : UserRating, game : Game, isFullScreen: Boolean, displayUsername: Boolean) =
            ReviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_RATING, rating)
                    putSerializable(ARG_GAME, game)
                    putBoolean(ARG_FULL_SCREEN, isFullScreen)
                    putBoolean(ARG_DISPLAY_USERNAME, displayUsername)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val game = it.getSerializable(ARG_GAME) as Game
            // A missing rating throws here rather than leaving the view model half built.
            val rating = it.getParcelable<UserRating>(ARG_RATING)!!
            // Null when no user bundle is cached, and the !! below then throws.
            val coordinator = CachedValues.cachedUserBundle?.let { bundle -> UserHelper.userCoordinatorFromBundle(bundle) }
            viewModel = ReviewViewModel(
                coordinator!!, rating, game
            )
            viewModel.userAvatar = CachedValues.removeAreaxUserAvatar(rating.userId)

            isFullScreen = it.getBoolean(ARG_FULL_SCREEN)
            displayUsername = it.getBoolean(ARG_DISPLAY_USERNAME)
        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        reviewBinding = FragmentReviewBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.review.typeface = Typeface.createFromAsset(this.requireContext().assets, "Montserrat-Regular.ttf")
        binding.reviewTitle.typeface = Typeface.createFromAsset(this.requireContext().assets, "Montserrat-SemiBold.ttf")
        binding.tagline.typeface = Typeface.createFromAsset(this.requireContext().assets, "Montserrat-SemiBold.ttf")
        binding.reviewBody.typeface = Typeface.createFromAsset(this.requireContext().assets, "Montserrat-Regular.ttf")

        // Keeps the toolbar list out of nested scrolling with the enclosing layout.
        binding.options.isNestedScrollingEnabled = false
        binding.options.layoutManager = LinearLayoutManager(requireContext(),  LinearLayoutManager.VERTICAL, false)
        binding.options.adapter = toolbarAdapter
        // Routes taps from the toolbar list to toolbarItemSelected.
        toolbarAdapter.listener = this


        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(),  LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter =
            ReviewRatingsAdapter(viewModel.allRatings())
        // The reviewer row appears only when requested, when the reviewer is not the device user
        // and when the reviewer is not the logged-in user; otherwise it is removed from layout.
        if (displayUsername && !viewModel.userCoordinator.isDeviceUser
            && viewModel.userCoordinator.user.id != LoggedInUser.user.id) {
            binding.username.name.text = viewModel.userCoordinator.user.username
            binding.username.heading.text = getString(R.string.reviewed_by)
            val avatar = viewModel.userAvatarDrawable()

            // Avatar sources are tried in order: the view model's drawable, then the cached
            // bitmap, then a fetch whose callback uses safe calls because the view may be gone
            // when it returns.
            when {
                avatar != null -> {
                    binding.username.avatar.setImageDrawable(avatar)
                }
                viewModel.userAvatar != null -> {
                    binding.username.avatar.setImageBitmap(viewModel.userAvatar)
                }
                else -> {
                    viewModel.fetchUserImage { bitmap ->
                        reviewBinding?.username?.avatar?.setImageBitmap(bitmap)
                    }
                }
            }
            binding.username.setOnClickListener {
                this.showUser()
            }
        } else {
            binding.username.visibility = View.GONE
        }

        // The cover is set only when a cached bitmap exists; otherwise the layout's default image
        // stays.
        val game = CachedValues.cachedGameCover(viewModel.game.id)
        if (game != null) { binding.coverImageView.setImageBitmap(game) }

        // Bottom padding becomes the larger of the current padding and the nav bar height, plus
        // 10dp; with 20px padding, a 48px nav bar and 10dp as 20px, it becomes 68px.
        if (isFullScreen) {
            val h  = binding.recyclerViewLayout.paddingBottom.coerceAtLeast( LayoutUtility.getNavBarHeight(
                requireContext())
            ) + DimensionUtility.dpToPixels(10)
            binding.recyclerViewLayout.setPadding(binding.recyclerViewLayout.paddingLeft, binding.recyclerViewLayout.paddingTop,  binding.recyclerViewLayout.paddingRight, h)
        }

        // Called last because it writes into views that must already be inflated.
        reloadData()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement ReviewsListener leaves listener null
        // instead of crashing.
        listener = context as? ReviewsListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references; any later use of binding throws.
        reviewBinding = null
    }

    /**
     * Toolbar options are set from the current state at once and again when likeStatus calls back;
     * that callback touches only the adapter, not the binding.
     */
    fun reloadData() {
        viewModel.reloadData()
        binding.tagline.text = viewModel.rating.tagline
        binding.reviewBody.text = viewModel.rating.reviewBody
        binding.reviewTitle.text = viewModel.game.name
        toolbarAdapter.updateData(viewModel.toolbarOptions())

        this.viewModel.likeStatus {
            toolbarAdapter.updateData(viewModel.toolbarOptions())
        }
    }

    /**
     * Tags that map to no ListActionType are ignored.
     */
    override fun toolbarItemSelected(tag: Int) {
        ListActionType.action(tag)?.let { action ->
            this.toolbarActionSelected(action)
        }
    }

    private fun toolbarActionSelected(action : ListActionType) {
        when (action) {
            ListActionType.SHARE -> { this.shareReview() }
            ListActionType.LIKE, ListActionType.UNLIKE -> { this.changeLikeStatus() }
            ListActionType.EXTRAS -> {
                this.listener?.displayReviewOptions(viewModel.rating, viewModel.game)
            }
            else -> {}
        }
    }

    private fun changeLikeStatus() {
        viewModel.changeLikeStatus()
        // Refreshes the toolbar from whatever like state the view model holds right after the
        // change call returns.
        toolbarAdapter.updateData(viewModel.toolbarOptions())
    }

    private fun shareReview() {
        // Logs the share, then builds the link from the reviewer id, rating id, game id and game
        // name.
        Analytics.logEvent(AnalyticType.REVIEW_SHARED)
        val user = viewModel.userCoordinator.user
        val config = DynamicLinkBuilderFactory("https://share-host.example/share?i=",)
            .userReviewBuilder(
                user.id,
                viewModel.rating.id,
                viewModel.rating.gameId,
                viewModel.game.name
            )
            .buildDynamicLinkConfig()
        // For an external user the subject names both the reviewer and the game; otherwise only
        // the game.
        val title = if (viewModel.userCoordinator.isExternalUser) {
            String.format(getString(R.string.share_review_subject),
                user.username,
                viewModel.game.name
            )
        } else {
            String.format(
                getString(R.string.share_my_review_subject),
                viewModel.game.name
            )
        }
        // The last argument is the message shown if sharing fails.
        requireActivity().shareLink(
            config, title, getString(R.string.share_profile_failed)
        )
    }

    private fun showUser() {
        val user = viewModel.userCoordinator.user
        // Nothing happens for a user with an empty id or for the logged-in user's own review.
        if (user.id.isNotEmpty() && user.id != LoggedInUser.user.id) {
            this.enableView(false)
            // The window is captured before the fetch so its touch block can still be cleared if
            // the fragment has left its activity by the time the callback runs.
            val hostWindow = activity?.window
            this.viewModel.fetchUser {
                this.enableView(true)
                hostWindow?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                // Navigation is skipped when the fragment is no longer attached.
                activity?.startFetchedUser(it, viewModel.userAvatar)
            }
        }
    }

    // Shows the spinner and blocks touches while loading
    private fun enableView(enableView : Boolean) {
        if (enableView) {
            reviewBinding?.loadingSpinner?.visibility = View.INVISIBLE
            // INVISIBLE hides the spinner but keeps its layout space.
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE); } else {
            reviewBinding?.loadingSpinner?.visibility = View.VISIBLE
            // Passing the flag as both value and mask sets only that bit and leaves the window's
            // other flags unchanged.
            activity?.window?.setFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE )
        }
    }
}
