/*
 * Presents a modal where the user picks which of their lists a game belongs in, built from a Game
 * passed in through newInstance. onCreate creates an AddGameToListViewModel for that game.
 * reloadSelections turns the view model's current choices into rows and hands them all to the
 * adapter: one row per list type with platforms, then an optional game-of-the-year row and an
 * optional custom-lists row. The host found in onAttach also becomes the adapter's selector. It
 * feeds edits back through the public selection methods, which update the view model and, except
 * for completed games, rebuild the rows. Save and cancel both end by telling the host whether a
 * game was added.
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
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.AddGameToListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.AddGameToListSelectionData
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.AddGameToListsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.services.GameService
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGameData
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.AddGameToListViewModel
import com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews.UserListSelectionView

class AddGameToListsFragment : BaseModalFragment() {

    interface AddGameToListsFragmentListener {
        fun addGameToList(game: Game, type: UserListType)
        fun cancelAddGameToListsFragment(wasGameAdded: Boolean)
    }

    private var listener: AddGameToListsFragmentListener? = null
    private var selectedGOTY: Int? = null
    private var listViews: ArrayList<UserListSelectionView> = arrayListOf()

    /**
     * Set in onCreate only when arguments exist, yet onCreateView reads it, so the fragment must
     * be created through newInstance or an uninitialized-property error follows.
     */
    lateinit var viewModel: AddGameToListViewModel
    lateinit var recyclerView: RecyclerView
    private val adapter: AddGameToListsAdapter

    /**
     * The adapter is a val, so it is built here with an AsyncDifferConfig whose item comparisons
     * come from AddGameToListsDiffUtil.
     */
    init {
        val config = AsyncDifferConfig.Builder(AddGameToListsDiffUtil()).build()
        adapter = AddGameToListsAdapter(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(AnalyticType.ADD_GAME_VIEWED)

        arguments?.let {
            // The game is read back as a Serializable and cast to Game, so a missing key makes
            // this cast throw.
            val game = it.getSerializable(ARG_GAME_KEY) as Game
            val gameService = GameService(GameRepo(), NetworkCoordinator())

            viewModel = AddGameToListViewModel(game, gameService)
            selectedGOTY = viewModel.selectedGameOfTheYear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_game_to_lists, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.game = viewModel.game
        // The cover is looked up among cached values by game id and stored on the view model
        // before it is shown.
        viewModel.gameCover = CachedValues.cachedGameCover(viewModel.game.id)
        view.findViewById<ImageView>(R.id.game_cover_image_view).also {
            it.setImageBitmap(viewModel.gameCover)
        }
        // Rows are filled here, before the first layout pass that triggers the entry animation.
        reloadSelections()

        val gameCoverImageView = view.findViewById<ImageView>(R.id.game_cover_image_view)
        // The entry animation waits for the first layout pass, and the listener removes itself so
        // the animation runs only once.
        gameCoverImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                gameCoverImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        view.findViewById<Button>(R.id.save_button).also {
            it.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
            it.setOnClickListener {
                saveSelection()
            }
        }

        view.findViewById<Button>(R.id.cancel_button).setOnClickListener { cancel() }
        view.findViewById<RelativeLayout>(R.id.main_content_layout).run {
            // The value is the navigation bar height, used as bottom padding, while the other
            // three sides keep their current padding.
            val hasBottomSafeArea = LayoutUtility.getNavBarHeight(requireContext())
            setPadding(paddingLeft, paddingTop, paddingRight,
                hasBottomSafeArea
            )
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing the listener interface is stored, and the same object is also
        // given to the adapter as its selector.
        if (context is AddGameToListsFragmentListener) {
            listener = context
            adapter.selector = listener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        adapter.selector = null
    }

    /**
     * The game argument is not consulted, and a null list makes this do nothing. Otherwise the
     * chosen platforms are recorded for that list's type and the rows are rebuilt.
     */
    fun platformFiltersSelected(platforms: ArrayList<PlatformType>, game: Game?, list: UserList?) {
        list?.let {
            viewModel.platformsSelected(platforms, list.type)
            reloadSelections()
        }
    }

    fun collectionDataSelected(values: List<UserCollectedGameData>, game: Game) {
        // Results for any other game are ignored, since the view model holds a single game.
        if (game.id != viewModel.game.id) {
            return
        }

        viewModel.collectionDataSelected(values)
        reloadSelections()
    }

    fun completedGamesDataSelected(values: List<UserCompletedGameData>, game: Game) {
        if (game.id != viewModel.game.id) {
            return
        }

        // The view model is updated but the rows are not rebuilt here, and reloadData can be
        // called to refresh them.
        viewModel.completedGamesDataSelected(values)
    }

    fun cancel() {
        // Cancel reports false to the host from the callback passed to animateOut.
        animateOut({
            listener?.cancelAddGameToListsFragment(false)
        })
    }

    fun reloadData() {
        reloadSelections()
    }

    private fun saveSelection() {
        // Saving reports true right away, with no exit animation started here, unlike cancel.
        listener?.cancelAddGameToListsFragment(true)
    }

    private fun reloadSelections() {
        val listSelections = arrayListOf<AddGameToListSelectionData>()
        // Row order is fixed: the list types with platforms in the order the view model returns
        // them, then game of the year, then custom lists.
        val listTypes = viewModel.userListTypesWithPlatforms()

        listTypes.forEach {
            listSelections.add(
                AddGameToListSelectionData(it, viewModel.selectedPlatformsForListType(it), null, null)
            )
        }

        if (viewModel.displayGameOfTheYear()) {
            listSelections.add(AddGameToListSelectionData(UserListType.GOTY, null, viewModel.selectedGameOfTheYear(), null))
        }

        if (viewModel.displayCustomLists()) {
            listSelections.add(AddGameToListSelectionData(UserListType.CUSTOM, null, null, viewModel.selectedLists()))
        }

        adapter.updateData(listSelections)
    }

    companion object {
        private const val ARG_GAME_KEY = "game"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param game The Game data to display in the view.
         * @return A new instance of fragment AddGameToLists.
         */
        fun newInstance(game: Game) =
            AddGameToListsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_GAME_KEY, game)
                }
            }
    }
}
