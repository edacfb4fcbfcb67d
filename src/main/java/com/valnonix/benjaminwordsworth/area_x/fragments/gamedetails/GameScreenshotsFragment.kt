/*
 * Loads a game's screenshots asynchronously and appends each one as a full-width card to a
 * vertical scroll list, forwarding scroll offsets to the section listener. onCreate rebuilds the
 * view model from the game in the arguments. onCreateView wires the scroll listener and then
 * starts loading, and each bitmap is sized to the screen width as it arrives. Every added
 * ImageView is recorded so that onDestroy can detach its bitmap.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.gamedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameViewModel

class GameScreenshotsFragment : GameDetailsSectionFragment() {
    private lateinit var screenshotsLayout: LinearLayout
    private lateinit var contentScrollView: ScrollView
    private lateinit var viewModel : GameViewModel
    private val imageRetriever = GameImageCoordinator()
    /**
     * Only grows. onDestroy clears the bitmaps of these views but does not empty the list.
     */
    private var imageViews : ArrayList<ImageView> = ArrayList()
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            viewModel = GameViewModel(it.getSerializable(ARG_GAME) as Game, PlatformType.ALL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_game_screenshots, container, false)
        screenshotsLayout = v.findViewById(R.id.scroll_content)
        contentScrollView = v.findViewById(R.id.scroll_view)
        val onScroll = ViewTreeObserver.OnScrollChangedListener {
            if (listener != null) listener?.scrollChanged(contentScrollView.scrollY, fragmentPosition)
        }
        scrollListener = onScroll
        contentScrollView.viewTreeObserver.addOnScrollChangedListener(onScroll)

        loadScreenshots()

        return v
    }

    override fun onDestroyView() {
        scrollListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the bitmaps from every card that loadScreenshots recorded.
        for (imgView in imageViews) {
            imgView.setImageBitmap(null)
        }
    }

    private fun loadScreenshots() {
        val display = LayoutUtility.screenSize(activity)
        // The padding is applied on both sides, so the card width is the screen width minus twice
        // this value.
        val cardPadding = resources.getDimension(R.dimen.game_screenshots_fragment_item_side_padding).toInt()
        val cardWidth = display.widthPixels - cardPadding * 2

        // The callback may run after the view is gone, so each result is checked against context
        // and view before the layout is touched.
        imageRetriever.retrieveScreenshots(viewModel.game) { bitmap, _ ->
            run {
                if (bitmap != null && context != null && view != null) {
                    // Add image to screenshot layout
                    val imgView = ImageView(context)
                    imgView.scaleType = ImageView.ScaleType.FIT_XY
                    // Scales the height by the same factor as the width to keep the screenshot's
                    // proportions. A 540x300 bitmap on a 1080-wide card gives a factor of 2.0 and
                    // a card height of 600 pixels.
                    val aspectRatio = cardWidth.toFloat() / bitmap.width
                    val cardHeight = (bitmap.height * aspectRatio).toInt()
                    val layoutParams = LinearLayout.LayoutParams(cardWidth, cardHeight)
                    // The side margins match the padding used in the width, and the bottom margin
                    // spaces consecutive cards.
                    layoutParams.setMargins(cardPadding, 0, cardPadding, cardPadding)
                    imgView.layoutParams = layoutParams

                    (view?.findViewById<View>(R.id.scroll_content) as LinearLayout).addView(imgView)
                    imgView.setImageBitmap(bitmap)
                    imageViews.add(imgView)
                }
            }
        }
    }

    companion object {
        private val ARG_GAME = "GameKey"

        fun newInstance(game: Game): GameScreenshotsFragment {
            val fragment = GameScreenshotsFragment()
            val args = Bundle()
            args.putSerializable(ARG_GAME, game)
            fragment.arguments = args
            return fragment
        }
    }
}
