/*
 * Shows a modal picker of platform logo buttons and reports the chosen platforms to a listener.
 * newInstance packs the options into arguments, onCreate unpacks them into the fields, and
 * onCreateView wraps the buttons into centred rows and sets up title or cover, confirm and cancel.
 * Each tap goes through platformSelected, which edits selectedPlatforms and calls checkSelections
 * to retint every button. Confirming, or in single-select mode without select-none the tap itself,
 * ends in applyFilters; cancel ends in closePlatformFilters, both passed as the block given to
 * animateOut.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.modal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.PlatformUtility
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.views.PlatformButton

class PlatformSelectFragment : BaseModalFragment() {

    /**
     * Filled in onCreate from the arguments; onCreateView makes one button per entry, in this
     * order.
     */
    var availablePlatforms: ArrayList<PlatformType> = ArrayList()
    /**
     * Edited in place by platformSelected and handed to the listener as this same list, not a
     * copy.
     */
    var selectedPlatforms: ArrayList<PlatformType> = ArrayList()
    /**
     * Collected in onCreateView so that checkSelections can retint every button after each change.
     */
    var platformButtons: ArrayList<PlatformButton> = ArrayList()

    var gameCover: Bitmap? = null
    var game: Game? = null
    var list: UserList? = null

    var multiSelect: Boolean = true
    var isFullScreen: Boolean = true
    var canSelectNone: Boolean = false

    /**
     * Set only by a single-select tap with canSelectNone off, so further taps are ignored while
     * the delayed apply and the closing animation run.
     */
    var hasMadeSelection: Boolean = false

    var listener: PlatformSelectFragmentListener? = null

    companion object {
        private const val ARG_PLATFORMS_KEY = "platforms"
        private const val ARG_SELECTED_PLATFORMS_KEY = "selected_platforms"
        private const val ARG_TITLE_KEY = "title"
        private const val ARG_MULTI_SELECT = "multi_select"
        private const val ARG_GAME_KEY = "game"
        private const val ARG_LIST_KEY = "list"
        private const val ARG_BUTTON_TITLE_KEY = "button_title"
        private const val ARG_FULL_SCREEN = "full_screen"
        private const val ARG_SELECT_NONE = "select_none"

        fun newInstance(platforms: List<PlatformType>,
                        selections: List<PlatformType>,
                        title: String,
                        game: Game?,
                        list: UserList?,
                        buttonTitle: String,
                        isMultiSelect: Boolean,
                        isFullScreen: Boolean,
                        canSelectNone: Boolean): PlatformSelectFragment {
            val fragment = PlatformSelectFragment()
            val args = Bundle()
            // Platforms go in as their int values, and game and list are only added when non-null;
            // onCreate reverses each step.
            args.putString(ARG_TITLE_KEY, title)
            args.putString(ARG_BUTTON_TITLE_KEY, buttonTitle)
            args.putBoolean(ARG_MULTI_SELECT, isMultiSelect)
            args.putBoolean(ARG_FULL_SCREEN, isFullScreen)
            args.putBoolean(ARG_SELECT_NONE, canSelectNone)

            // send the platforms
            val platformsList: ArrayList<Int> = ArrayList()
            for (platform in platforms) {
                platformsList.add(platform.value)
            }
            args.putIntegerArrayList(ARG_PLATFORMS_KEY, platformsList)

            // send the selected platforms
            val selectedPlatformsList: ArrayList<Int> = ArrayList()
            for (platform in selections) {
                selectedPlatformsList.add(platform.value)
            }
            args.putIntegerArrayList(ARG_SELECTED_PLATFORMS_KEY, selectedPlatformsList)

            if (game != null) {
                args.putSerializable(ARG_GAME_KEY, game)
            }

            if (list != null) {
                args.putParcelable(ARG_LIST_KEY, list)
            }

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing list falls back to empty, which leaves the picker with no buttons rather
            // than failing.
            val platformsIds = it.getIntegerArrayList(ARG_PLATFORMS_KEY) ?: ArrayList()
            availablePlatforms.clear()
            for (id in platformsIds) {
                availablePlatforms.add(PlatformType.platform(id))
            }
            val selectedPlatformsIds = it.getIntegerArrayList(ARG_SELECTED_PLATFORMS_KEY) ?: ArrayList()
            selectedPlatforms.clear()
            for (id in selectedPlatformsIds) {
                selectedPlatforms.add(PlatformType.platform(id))
            }
            // The safe casts give null when the key was never written, which is the case for a
            // null game or list in newInstance.
            game = it.getSerializable(ARG_GAME_KEY) as? Game
            list = it.getParcelable(ARG_LIST_KEY) as? UserList
            // These defaults match the field initialisers, so absent keys leave behaviour
            // unchanged.
            multiSelect = it.getBoolean(ARG_MULTI_SELECT, true)
            isFullScreen = it.getBoolean(ARG_FULL_SCREEN, true)
            canSelectNone = it.getBoolean(ARG_SELECT_NONE, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_platform_select, container, false)

        // Cleared for each new view, so a rebuilt view accepts taps again even after an earlier
        // single-select commit.
        hasMadeSelection = false

        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        val coverCardView = view.findViewById<CardView>(R.id.cover_card_view)
        val topDivider = view.findViewById<View>(R.id.top_divider)
        val confirmButton = view.findViewById<Button>(R.id.confirm_button)
        // Single-select without select-none has no confirm step, because the tap itself applies
        // the choice in platformSelected.
        if (!multiSelect && !canSelectNone) {
            confirmButton.visibility = View.GONE
            view.findViewById<View>(R.id.divider)?.let { it.visibility = View.GONE }
        }
        else {
            // Falls back to the save string when no button title was passed.
            confirmButton.text = arguments?.getString(ARG_BUTTON_TITLE_KEY) ?: getString(R.string.save)
            confirmButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
            confirmButton.setOnClickListener {
                applyFilters()
            }
        }

        // The cached cover is only shown when game is non-null; otherwise the cover card is hidden
        // below.
        val gameId = game?.id ?: ""
        gameCover = CachedValues.cachedGameCover(gameId)

        val platformsLayout = view.findViewById<LinearLayout>(R.id.platforms_layout)

        val platformButtonWidth = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_platform_width)
        // This value is used as the width of one button when filling rows, both in the overflow
        // check and in the running width.
        val platformButtonLeftOuterMargin = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_platform_width)
        val platformButtonLeftInnerMargin = resources.getDimensionPixelOffset(R.dimen.platform_filter_platform_margin)

        val totalWidth = LayoutUtility.screenSize(activity).widthPixels
        val totalSidePadding = (resources.getDimension(R.dimen.modal_side_padding) * 2).toInt()

        var lastRow: LinearLayout? = null
        var lastRowWidth = 0

        val platformUtility = PlatformUtility()

        // For an empty list this is -1, and the guard skips the loop so no rows are made.
        val platformListSize = availablePlatforms.size - 1
        if (platformListSize >= 0) {
            for (i in 0..platformListSize) {
                val platform = availablePlatforms[i]

                // Only the button at index 0 gets no inner margin; every later one, including the
                // first of each new row, gets platformButtonLeftInnerMargin.
                val marginWidth = if (i == 0) { 0 } else { platformButtonLeftInnerMargin }
                val platformButton = platformUtility.platformLogoButton(
                    platform,
                    platformButtonWidth,
                    platformButtonLeftOuterMargin,
                    marginWidth,
                    AppContext.instance,
                    R.color.extralightGrey,
                    list?.type == UserListType.FAVOURITES
                )

                var row = lastRow
                // Starts a new row for the first button, or when adding one more button would pass
                // the screen width less both side paddings and two inner margins. Example: width
                // 1080, padding 96, inner 16, outer 200 gives a limit of 952; the row width goes
                // 16, 232, 448, 664, 880, and the fifth check, 880 + 200 = 1080, opens a new row,
                // so each row holds four buttons.
                if (row == null || (lastRowWidth + platformButtonLeftOuterMargin > totalWidth - (totalSidePadding + platformButtonLeftInnerMargin*2))) {
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    row = LinearLayout(context)
                    row.layoutParams = layoutParams
                    row.orientation = LinearLayout.HORIZONTAL
                    platformsLayout.addView(row)
                    lastRow = row
                    // A new row's running width starts at one inner margin, not zero.
                    lastRowWidth = platformButtonLeftInnerMargin
                }

                platformButton.button.setOnClickListener {
                    platformSelected(platform)
                }
                platformButtons.add(platformButton)
                row.addView(platformButton)
                // Each button adds its width plus one inner margin to the running row width.
                lastRowWidth += platformButtonLeftOuterMargin + platformButtonLeftInnerMargin
            }
        }

        view.findViewById<Button>(R.id.cancel_button).let {
            it.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
            it.setOnClickListener {
                cancel()
            }
        }

        val gameCoverImageView = view.findViewById<ImageView>(R.id.game_cover_image_view)
        if (game != null) {
            titleTextView.visibility = View.INVISIBLE
            topDivider.visibility = View.GONE

            gameCoverImageView.setImageBitmap(gameCover)
            // The listener removes itself on the first layout pass, so animateIn runs once and
            // only after the cover has been laid out.
            gameCoverImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    gameCoverImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animateIn()
                }
            })
        }
        else {
            coverCardView.visibility = View.INVISIBLE
            topDivider.visibility = View.VISIBLE

            titleTextView.text = arguments?.getString(ARG_TITLE_KEY)
            titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
            // The same run-once pattern, keyed to the title view when there is no game.
            titleTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    titleTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animateIn()
                }
            })
        }

        // Paints the initial state: selected platforms get no tint and the others are greyed.
        checkSelections()

        if (isFullScreen) {
            // extra padding for navigation bar
            view.findViewById<RelativeLayout>(R.id.main_content_layout).let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    maxOf(it.paddingBottom, LayoutUtility.getNavBarHeight(requireContext())) + DimensionUtility.dpToPixels(10)
                )
            }
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements the interface; otherwise it stays null
        // and both callbacks are skipped by the safe calls.
        if (context is PlatformSelectFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface PlatformSelectFragmentListener {
        fun platformFiltersSelected(platforms: ArrayList<PlatformType>, game: Game?, list: UserList?)
        fun closePlatformFilters()
    }

    fun cancel() {
        // closePlatformFilters is sent as the block passed to animateOut, so it carries no
        // selection.
        animateOut {
            listener?.closePlatformFilters()
        }
    }

    // ------------------------------------------------------------------------------------------
    // Add / Remove
    // ------------------------------------------------------------------------------------------

    fun platformSelected(platform: PlatformType) {
        if (hasMadeSelection) {
            return
        }

        if (multiSelect) {
            if (selectedPlatforms.contains(platform)) {
                // In multi-select the last selected platform cannot be removed unless
                // canSelectNone is set. Example: with A as the only selection and canSelectNone
                // false, tapping A keeps it selected.
                if (selectedPlatforms.size > 1 || canSelectNone) {
                    selectedPlatforms.remove(platform)
                }
            }
            else {
                selectedPlatforms.add(platform)
            }
        }
        else {
            // With select-none, single-select acts as a toggle: tapping the current choice clears
            // it, and tapping another replaces it, until the confirm button is pressed.
            if (canSelectNone) {
                if (selectedPlatforms.contains(platform)) {
                    selectedPlatforms.clear()
                }
                else {
                    selectedPlatforms.clear()
                    selectedPlatforms.add(platform)
                }
            }
            else {
                selectedPlatforms.clear()
                selectedPlatforms.add(platform)
                // Sets the guard before scheduling, so a second tap within the 200 ms cannot
                // change the selection or queue another apply.
                hasMadeSelection = true
                val handler = Handler()
                handler.postDelayed({
                    applyFilters()
                }, 200)
            }
        }
        // Runs on every accepted tap, including the committing one, so the new tint shows before
        // the delayed applyFilters starts the exit.
        checkSelections()
    }

    private fun checkSelections() {
        for (button in platformButtons) {
            // Matches on each button's platformType, so a selected platform that has no button
            // affects nothing.
            if (selectedPlatforms.contains(button.platformType)) {
                button.setColor(null)
            }
            else {
                button.setColor(R.color.extralightGrey)
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Apply
    // ------------------------------------------------------------------------------------------

    private fun applyFilters() {
        animateOut {
            // The listener receives game and list exactly as they came from the arguments, so
            // callers can tell which game or list the selection was made for.
            listener?.platformFiltersSelected(selectedPlatforms, game, list)
        }
    }
}
