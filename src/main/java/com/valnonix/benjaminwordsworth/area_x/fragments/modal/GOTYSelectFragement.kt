/*
 * Shows a modal where the user picks game-of-the-year winner and runner-up years for one game,
 * then saves those picks through a view model. newInstance puts the game and a full-screen flag
 * into the arguments. onCreate reads them back and builds the view model, which onCreateView
 * needs, so the fragment has to be created with those arguments. onCreateView sets up the list
 * adapter, fonts, buttons and cover image, and asks the view model for its years. Adapter
 * callbacks pass each toggle to the view model and copy its years back into the adapter. Save and
 * cancel both end by asking the attached listener to close the modal.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.modal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.goty.GOTYSelectViewAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.services.GameService
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.GOTYSelectionViewModel

class GOTYSelectFragement : BaseModalFragment(), GOTYSelectViewAdapter.GOTYSelectViewAdapterSelector {

    companion object {
        private const val ARG_GAME_KEY = "game"
        private const val ARG_FULL_SCREEN = "full_screen"

        /**
         * The game goes in with putSerializable, so Game must be Serializable, and onCreate casts
         * it back with as Game.
         */
        fun newInstance(game: Game, fullScreen: Boolean): GOTYSelectFragement {
            val fragment = GOTYSelectFragement()
            val args = Bundle()
            args.putSerializable(ARG_GAME_KEY, game)
            args.putBoolean(ARG_FULL_SCREEN, fullScreen)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Its selector is set on attach and in onCreateView, and cleared on detach, so a detached
     * fragment is no longer the adapter's selector.
     */
    var adapter: GOTYSelectViewAdapter = GOTYSelectViewAdapter()

    lateinit var viewModel: GOTYSelectionViewModel

    private var listener: GOTYSelectFragementListener? = null

    /**
     * Read and set only by reloadData, so the list height is computed once per fragment instance.
     */
    private var hasLoadedData = false

    /**
     * Null when CachedValues had no cover for this game's id.
     */
    private var gameCover: Bitmap? = null

    /**
     * onCreate overwrites this whenever arguments exist; if the key is absent from those
     * arguments, getBoolean gives false.
     */
    private var fullScreen = true

    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, this block is skipped and viewModel stays uninitialized, so its first
        // use in onCreateView throws.
        arguments?.let {
            val game = it.getSerializable(ARG_GAME_KEY) as Game
            val service = GameService(GameRepo(), NetworkCoordinator())
            viewModel = GOTYSelectionViewModel(game, service)
            fullScreen = it.getBoolean(ARG_FULL_SCREEN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_goty_select_fragement,
            container, false)

        adapter.selector = this
        // The adapter gets the game before any years arrive; years come later through reloadData's
        // callback.
        adapter.selectedGame = viewModel.game

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        recyclerView.adapter = adapter

        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        titleTextView.text = getString(R.string.goty_year_select_title)
        titleTextView.typeface = Typeface.createFromAsset(requireContext().assets,"Montserrat-Bold.ttf")

        val winnerTitle = view.findViewById<TextView?>(R.id.winner_title)
        winnerTitle?.typeface = Typeface.createFromAsset(requireContext().assets,"Montserrat-Regular.ttf")

        val runnerUpTitle = view.findViewById<TextView?>(R.id.runner_up_title)
        runnerUpTitle?.typeface = Typeface.createFromAsset(requireContext().assets,"Montserrat-Regular.ttf")

        val saveButton = view.findViewById<Button>(R.id.confirm_button)
        saveButton.text = getString(R.string.save)
        saveButton.typeface = Typeface.createFromAsset(AppContext.instance.assets,"Montserrat-SemiBold.ttf")
        saveButton.setOnClickListener {
            saveSelection()
        }

        val cancelButton = view.findViewById<Button>(R.id.cancel_button)
        cancelButton.setOnClickListener {
            cancel()
        }

        // animateIn waits for the first layout pass, so the views have their measured sizes. The
        // listener removes itself, so the animation starts only once.
        titleTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                titleTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        // In full screen, the bottom padding grows to at least the navigation bar height. For
        // example, padding 16 px with a 48 px bar becomes 48, while padding of 60 stays 60.
        if (fullScreen) {
            val mainContentLayout = view.findViewById<RelativeLayout>(R.id.main_content_layout)
            val navbarHeight = LayoutUtility.getNavBarHeight(requireContext())
            mainContentLayout.setPadding(
                mainContentLayout.paddingLeft, mainContentLayout.paddingTop,
                mainContentLayout.paddingRight, maxOf(mainContentLayout.paddingBottom, navbarHeight)
            )
        }

        // The callback swaps in the view model's years and redraws the whole list.
        viewModel.reloadData {
            adapter.data = viewModel.years
            adapter.notifyDataSetChanged()
        }
        // also runs only when a cached bitmap exists; otherwise the image view keeps whatever the
        // layout gives it.
        gameCover = CachedValues.cachedGameCover(viewModel.game.id)?.also {
            view.findViewById<ImageView>(R.id.game_cover_image_view).setImageBitmap(it)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler's height is set only after its first layout pass, when its layoutParams
        // exist and the resources can be read.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                reloadData()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements the listener is stored; otherwise listener stays
        // null and cancel does nothing.
        if (context is GOTYSelectFragementListener) {
            listener = context
        }
        adapter.selector = this
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        adapter.selector = null
    }

    // GOTYSelectViewAdapterSelector

    override fun gameOfTheYearWinnerSelected(year: Int, isSelected: Boolean) {
        // The selection state lives in the view model; after each toggle the adapter receives the
        // view model's updated years list.
        viewModel.gameOfTheYearWinnerSelected(year, isSelected)
        adapter.data = viewModel.years
    }

    override fun gameOfTheYearRunnerUpSelected(year: Int, isSelected: Boolean) {
        viewModel.gameOfTheYearRunnerUpSelected(year, isSelected)
        adapter.data = viewModel.years
    }

    /**
     * Runs from a global layout listener that removes itself after its first pass. The flag makes
     * it size the list once if it is called again.
     */
    private fun reloadData() {
        if (hasLoadedData) {
            return
        }
        hasLoadedData = true
        val displayMetrics = LayoutUtility.screenSize(activity)
        val height = displayMetrics.heightPixels

        // Hold the launch rows height
        val launchYearsCount = viewModel.possibleYears().count()
        // The height is the smaller of half the screen and the rows' total height. For example, a
        // 2000 px screen caps it at 1000; 120 px rows times 5 years gives 600, which is used,
        // while 10 years gives 1200, which is capped to 1000.
        val recyclerViewMaxHeight = height * 0.5
        val rowExpectedSize = (resources.getDimensionPixelOffset(R.dimen.goty_select_row_height)
                * launchYearsCount)

        // Give the recycler view the correct height
        val params = recyclerView.layoutParams
        params.height = minOf(recyclerViewMaxHeight.toInt(), rowExpectedSize)
        recyclerView.layoutParams = params
    }

    private fun saveSelection() {
        // A null or empty message counts as success and closes the modal. Any other message is
        // shown as an alert and the modal stays open.
        val message = viewModel.saveSelections()
        if (message.isNullOrEmpty()) {
           cancel()
        } else {
            displayAlert(message)
        }
    }

    /**
     * Closing is left to the listener; with no listener attached, this call has no effect.
     */
    fun cancel() {
        listener?.cancelGOTYSelectFragement()
    }

    /**
     * The host context implements this, and onAttach picks it up from there.
     */
    interface GOTYSelectFragementListener {
        fun cancelGOTYSelectFragement()
    }
}
