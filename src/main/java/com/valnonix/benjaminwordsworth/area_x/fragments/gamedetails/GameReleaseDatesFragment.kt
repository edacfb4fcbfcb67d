/*
 * Builds a scrolling list of release-date rows for one game, one row per entry that
 * ReleaseDateUtility returns for the user's territory, and reports the scroll offset to the
 * section listener. The game is passed in the arguments bundle. newInstance stores it, onCreate
 * rebuilds the view model from it, and onCreateView reads that model, so the fragment must be
 * created through newInstance.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.gamedetails

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameViewModel

class GameReleaseDatesFragment : GameDetailsSectionFragment() {

    /**
     * Set only when arguments exist. A fragment built without them leaves this uninitialised, and
     * onCreateView throws on first access.
     */
    private lateinit var viewModel : GameViewModel
    /**
     * Kept so that onDestroyView can pass this same listener instance to
     * removeOnScrollChangedListener.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            viewModel = GameViewModel(it.getSerializable(ARG_GAME) as Game, PlatformType.ALL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_game_release_dates, container, false)
        val scrollContent = v.findViewById<LinearLayout>(R.id.scroll_content)
        val releaseDatesFormatter = ReleaseDateUtility()
        val releaseDates = releaseDatesFormatter.allReleaseDatesForGame(viewModel.game, viewModel.userTerritory())
        // Each map key supplies the row's logo through logoDrawable, and each value is the date
        // text shown beside it. An empty map leaves the scroll content empty.
        for ((key, value) in releaseDates) {
            val rdView = View.inflate(context, R.layout.release_date_layout, null)
            val icon = rdView.findViewById<ImageView>(R.id.logo)
            icon.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, key.logoDrawable()))
            val dateLabel = rdView.findViewById<TextView>(R.id.release_date_label)
            dateLabel.text = value
            // The font is loaded from assets again for every row.
            dateLabel.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
            scrollContent.addView(rdView)
        }

        val scrollView = v.findViewById<ScrollView>(R.id.scroll_view)
        val onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
            // Passes the current vertical offset together with this fragment's position, so the
            // listener can tell which section scrolled.
            if (listener != null) listener?.scrollChanged(scrollView.scrollY, fragmentPosition)
        }
        scrollView.viewTreeObserver.addOnScrollChangedListener(onScrollChanged)
        scrollChangedListener = onScrollChanged

        return v
    }

    override fun onDestroyView() {
        scrollChangedListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    companion object {
        private val ARG_GAME = "GameKey"

        fun newInstance(game: Game) =
                GameReleaseDatesFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_GAME, game)
                    }
                }
    }
}
