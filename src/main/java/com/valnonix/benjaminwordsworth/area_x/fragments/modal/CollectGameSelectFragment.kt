/*
 * Shows a modal listing platform choices for one game, for either the collection or the completed
 * list, and hands the chosen values to the hosting context. onCreate reads the arguments built by
 * newInstance into a view model. onCreateView then sets up the title, the buttons and the cached
 * cover, and after the first layout the modal slides in and loads its rows. Adapter taps reach
 * platformSelected, which updates the view model and refreshes the adapter from listItems. Save
 * and cancel only notify the listener.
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
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.CollectGameSelectAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.services.GameService
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGameData
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.modal.CollectGameSelectViewModel
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
 * strings.
 */
private const val ARG_TYPE = "type"

private const val ARG_GAME = "game"

/**
 * A simple [Fragment] subclass.
 * Use the [CollectGameSelectFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CollectGameSelectFragment : BaseModalFragment(), CollectGameSelectAdapter.CollectGameSelectAdapterListener {

    /**
     * onAttach casts the host context to this interface, so a host that does not implement it
     * receives none of these calls.
     */
    interface CollectGameSelectFragmentListener {
        fun collectGameSelectFragmentSavedCollection(values: List<UserCollectedGameData>, game: Game)
        fun collectGameSelectFragmentSavedCompletedGames(values: List<UserCompletedGameData>, game: Game)
        fun collectGameSelectFragmentFinished()
    }

    private lateinit var viewModel: CollectGameSelectViewModel
    private var listener: CollectGameSelectFragmentListener? = null
    /**
     * This copy of the list type sets the title in onCreateView and picks the save branch. It
     * stays COLLECTION when the fragment has no arguments.
     */
    private var listType = UserListType.COLLECTION
    lateinit var recyclerView: RecyclerView
    private val adapter = CollectGameSelectAdapter()
    private var gameCover: Bitmap? = null
    /**
     * Guards reloadData so that rows are loaded and the list is sized once per fragment instance.
     */
    private var hasLoadedData = false

    companion object {
        @JvmStatic fun newInstance(type: UserListType, game: Game): CollectGameSelectFragment {
            val frag = CollectGameSelectFragment()
            val args = Bundle()
            // Stores the enum's int value, so onCreate must map it back through UserListType.type.
            args.putInt(ARG_TYPE, type.value)
            args.putSerializable(ARG_GAME, game)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The fragment must be built through newInstance. Without arguments, viewModel is
            // never set, and the later lateinit reads in onCreateView throw.
            val game = args.getSerializable(ARG_GAME) as Game
            viewModel = CollectGameSelectViewModel(
                game,
                UserListType.type(args.getInt(ARG_TYPE)) ?: UserListType.COLLECTION,
                GameService(GameRepo(), NetworkCoordinator())
            )
            listType = UserListType.type(args.getInt(ARG_TYPE)) ?: UserListType.COLLECTION
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_collect_game_select, container, false)

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter


        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        titleTextView.text = listType.title()
        titleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")

        val confirmButton = view.findViewById<Button>(R.id.confirm_button)
        confirmButton.text = getString(R.string.save)
        confirmButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        confirmButton.setOnClickListener {
            saveSelection()
        }

        view.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            cancel()
        }

        // Runs on the first layout pass and then removes itself. By then
        // main_content_layout has a measured height to slide from.
        titleTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                titleTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        val mainContent = view.findViewById<RelativeLayout>(R.id.main_content_layout)
        // Bottom padding becomes at least the navigation bar height, and a larger existing padding
        // is kept.
        mainContent.setPadding(mainContent.paddingLeft, mainContent.paddingTop, mainContent.paddingRight,
            max(mainContent.paddingBottom, LayoutUtility.getNavBarHeight(requireContext())))

        // The cover comes only from the cache; on a miss the image view keeps what the layout
        // gives it.
        gameCover = CachedValues.cachedGameCover(viewModel.game.id)
        val gameCoverImageView = view.findViewById<ImageView>(R.id.game_cover_image_view)
        // The local val lets the null check smart-cast the mutable property.
        val gameCover = gameCover
        if (gameCover != null) {
            gameCoverImageView.setImageBitmap(gameCover)
        }
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the rows on the first layout pass of the list, then removes itself.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                reloadData()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter calls back into platformSelected here. onDetach clears both references
        // again.
        adapter.listener = this
        // as? leaves listener null when the host does not implement the interface, and save and
        // cancel then do nothing.
        listener = context as? CollectGameSelectFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        adapter.listener = null
        listener = null
    }

    /**
     * Passes the tap to the view model and redraws from its rebuilt listItems. The list height set
     * in reloadData is not recomputed here.
     */
    override fun platformSelected(platform: PlatformType, date: Date?) {
        viewModel.platformSelected(platform, date)
        adapter.updateData(viewModel.listItems)
    }

    private fun reloadData() {
        // The global layout listener removes itself after its first pass, and this flag stops
        // repeated reloads if this is called again.
        if (hasLoadedData) return
        hasLoadedData = true
        viewModel.reloadData()
        // Height is the smaller of 60% of the screen height and rows times row height. For
        // example, a 2000 px screen caps it at 1200; 5 rows of 150 px give 750, so the list is 750
        // px tall.
        val screenSize = LayoutUtility.screenSize(activity).heightPixels.toFloat() * 0.6
        val listSize = resources.getDimensionPixelOffset(R.dimen.collect_game_row_height).toFloat() * viewModel.listItems.size
        val heightValue = recyclerView.layoutParams
        heightValue.height = min(screenSize.toInt(), listSize.toInt())
        recyclerView.layoutParams = heightValue
        adapter.updateData(viewModel.listItems)
    }

    private fun saveSelection() {
        // Neither branch closes the modal itself, and a type other than COLLECTION or COMPLETED
        // triggers no listener call.
        if (listType == UserListType.COLLECTION) {
            listener?.collectGameSelectFragmentSavedCollection(viewModel.collectedValues(), viewModel.game)

        } else if (listType == UserListType.COMPLETED) {
            listener?.collectGameSelectFragmentSavedCompletedGames(viewModel.completedGameValues(), viewModel.game)
        }
    }

    /**
     * Only notifies the host; animateOut is not called and the fragment does not remove itself
     * here.
     */
    fun cancel() {
        listener?.collectGameSelectFragmentFinished()
    }
}
