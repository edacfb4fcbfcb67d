/*
 * Builds a scrollable details section for one game from a serialized Game argument: rows of
 * platform logos that wrap at the screen width, one key/value row per metadata entry, then a
 * single row of tinted VR platform logos. newInstance packs the game into the arguments, onCreate
 * unpacks it into a GameViewModel with PlatformType.ALL, and onCreateView reads that model, so the
 * fragment must be made through newInstance before its view is built. Scrolling is forwarded to
 * the inherited listener with fragmentPosition, and the callback is kept so onDestroyView can
 * unregister it.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.gamedetails

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.PlatformUtility
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameViewModel
import android.graphics.PorterDuff

class GameMetaDataFragment : GameDetailsSectionFragment() {
    /**
     * Set only in onCreate when arguments exist; onCreateView reads it, so a fragment without
     * arguments throws there for an uninitialized lateinit property.
     */
    private lateinit var viewModel: GameViewModel
    /**
     * Saved in onCreateView so onDestroyView can remove the same callback; null before a view is
     * built and after it is destroyed.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    // ------------------------------
    // MARK: - Lifecycle
    // ------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.arguments?.let {
            // The non-null cast throws if the entry is missing or is not a Game.
            val game = it.getSerializable(ARG_GAME) as Game
            this.viewModel = GameViewModel(game, PlatformType.ALL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_game_meta_data, container, false)
        val layout = view.findViewById<LinearLayout>(R.id.main_layout)

        // Platforms
        val platformUtility = PlatformUtility()

        val platforms = platformUtility.platformsForGame(viewModel.game)

        // rowWidth is the estimated pixel width already used by the current row; rowLayout stays
        // null until the first logo opens a row.
        var rowWidth = 0
        var rowLayout : LinearLayout? = null

        val platformHeight = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_platform_height)
        val platformWidth = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_platform_width)
        val platformMargin = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_platform_margin)

        // Wrapping is measured against the full screen width, not the width of the parent layout.
        val maxWidth = LayoutUtility.screenSize(this.activity).widthPixels

        for (index in 0 until platforms.size){
            val platform = platforms[index]
            // The margin is passed to the logo builder; only index 0 gets 0, so the first logo of
            // a wrapped row still carries platformMargin.
            val margin =
        if(index == 0)
                    0
                else
                    platformMargin

            val logo = platformUtility.platformLogoImageView(platform, platformHeight, platformWidth, margin, AppContext.getInstance())

            // A centered row is started before the first logo, or when one more logo width would
            // pass maxWidth. Example: platformWidth 100, platformMargin 10, maxWidth 350 gives
            // rowWidth 10, 120, 230, 340 after three logos; the fourth checks 340 + 100 = 440 >
            // 350 and opens a new row, so three logos fit per row.
            if(rowLayout == null || rowWidth + platformWidth > maxWidth) {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_HORIZONTAL
                rowLayout = LinearLayout(this.context)
                rowLayout.layoutParams = params
                rowLayout.orientation = LinearLayout.HORIZONTAL
                layout.addView(rowLayout)
                // A new row starts its count at one margin rather than zero.
                rowWidth = platformMargin
            }

            // rowLayout is non-null here because the branch above creates it whenever it was null.
            rowLayout.addView(logo)

            // Each logo adds its width plus one margin, the same step the wrap check assumes.
            rowWidth += platformWidth + platformMargin
        }

        // Meta Data

        val metaData = viewModel.gameMetaData()

        // This padding spaces every metadata row, and doubled it separates the VR row.
        val margin = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_row_padding)

        // Rows appear in the iteration order of the map returned by gameMetaData.
        for (key in metaData.keys) {
            // Concatenation turns a null value into the text "null"; otherwise surrounding
            // whitespace is trimmed.
            val valueText = "" + metaData[key]?.trim()
            // Example: key "Genre" is shown as "Genre  :  ".
            val keyText = "$key  :  "

            val row = LinearLayout(this.context)
            val rowParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            row.layoutParams = rowParams
            row.orientation = LinearLayout.HORIZONTAL
            row.setPadding(0,margin,0,0)
            layout.addView(row)

            val keyView = TextView(this.context)
            // Zero width with weight 0.5 on both views splits the row in half;
            // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so the weight applies in
            // this LinearLayout.
            keyView.layoutParams =  TableLayout.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 0.5f)
            keyView.text = keyText
            keyView.setTextColor(ContextCompat.getColor(AppContext.getInstance(), R.color.white))
            // Keys align to the end and values to the start, so the pair meets at the middle of
            // the row.
            keyView.textAlignment = TextView.TEXT_ALIGNMENT_VIEW_END
            keyView.alpha = .75f
            val metaBold = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
            keyView.typeface = metaBold
            row.addView(keyView)

            val valueView = TextView(this.context)
            valueView.layoutParams =  TableLayout.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 0.5f)
            valueView.text = valueText
            valueView.setTextColor(ContextCompat.getColor(AppContext.getInstance(), R.color.white))
            valueView.textAlignment = TextView.TEXT_ALIGNMENT_VIEW_START
            valueView.gravity = Gravity.TOP
            val metaRegular = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
            valueView.typeface = metaRegular
            row.addView(valueView)
        }

        // VR Platforms
        val vrPlatforms = platformUtility.vrPlatformsForGame(viewModel.game)

        val vrPlatformHeight = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_platform_height)
        val vrPlatformWidth = resources.getDimensionPixelOffset(R.dimen.game_meta_fragment_platform_width)

        val platformRowLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        platformRowLayoutParams.gravity = Gravity.CENTER_HORIZONTAL

        val platformRowLayout = LinearLayout(this.context)
        platformRowLayout.layoutParams = platformRowLayoutParams
        platformRowLayout.orientation = LinearLayout.HORIZONTAL
        // Twice the metadata row padding sets this row apart from the last metadata row.
        platformRowLayout.setPadding(0,margin * 2,0,0)
        layout.addView(platformRowLayout)

        for (index in 0 until vrPlatforms.size){
            val platform = vrPlatforms[index]
            val margin =
                if(index == 0)
                    0
                else
                    platformMargin

            val logo = platformUtility.vrPlatformLogoImageView(platform, vrPlatformHeight, vrPlatformWidth, margin, AppContext.getInstance())
            // The logo builder can return null, which the safe calls skip; SRC_IN replaces the
            // logo's colors with VRLogoTint while keeping its alpha shape.
            logo?.setColorFilter(AppContext.getInstance().getColor(R.color.VRLogoTint), PorterDuff.Mode.SRC_IN)
            logo?.alpha = .75f
            platformRowLayout.addView(logo)
        }

        // Scroll Listener
        val scrollView = view.findViewById<ScrollView>(R.id.scroll_view)
        // Fires on any scroll in the view tree and always reports scrollView.scrollY with this
        // section's position; nothing is sent while no listener is attached.
        val onScrollChanged = ViewTreeObserver.OnScrollChangedListener {
            this.listener?.let {l ->
                l.scrollChanged(scrollView.scrollY, this.fragmentPosition)
            }
        }
        scrollView.viewTreeObserver.addOnScrollChangedListener(onScrollChanged)
        this.scrollChangedListener = onScrollChanged

        return view
    }

    /**
     * Unregisters the saved callback through the activity's decor view tree observer and drops the
     * reference before the view is released.
     */
    override fun onDestroyView() {
        scrollChangedListener?.let { l ->
            activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(l)
        }
        scrollChangedListener = null
        super.onDestroyView()
    }

    // ------------------------------
    // MARK: - Creation
    // ------------------------------

    companion object {

        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private const val ARG_GAME = "GameKey"

        /**
         * Entry point that onCreate and onCreateView depend on; putSerializable requires Game to
         * be Serializable.
         */
        fun newInstance(game:Game): GameMetaDataFragment {
            val fragment = GameMetaDataFragment()
            val args = Bundle()
            args.putSerializable(ARG_GAME,game)
            fragment.arguments = args
            return fragment
        }
    }
}
