/*
 * Shows a modal that lists a game's custom lists, lets the user change their selection, and saves
 * it or closes without saving. newInstance puts the Game into the arguments, and onCreate reads it
 * back before the view model is built from it. onCreateView wires up the list, buttons and
 * padding, then calls reloadData. reloadData runs again after the first layout but returns early,
 * so the list is sized and filled only once. Closing happens through the host activity, which must
 * implement CustomListSelectionListener.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.custom.CustomListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.modal.CustomListSelectViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.modal.CustomListSelectViewModelFactory
import kotlin.math.max

class CustomListSelectFragment : BaseModalFragment() {

    /**
     * Set only in onCreate from the arguments; the view model factory reads it the first time
     * viewModel is used, which happens in reloadData.
     */
    lateinit var game: Game

    private var hasLoadedData: Boolean = false

    private var listener: CustomListSelectionListener? = null

    lateinit var recyclerView: RecyclerView

    /**
     * Starts empty and is filled by reloadData; its current items are what saveSelection sends to
     * the view model.
     */
    private val adapter = CustomListsAdapter(listOf())
    private val viewModel : CustomListSelectViewModel by viewModels {
        CustomListSelectViewModelFactory(LoggedInUserCoordinator(), game)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        arguments?.let {
            game = it.getSerializable(ARG_GAME) as Game
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_custom_list_select, container, false)

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        titleTextView.text = getString(R.string.user_list_custom)
        titleTextView.typeface =
            Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")

        val confirmButton = view.findViewById<Button>(R.id.confirm_button)
        confirmButton.text = getString(R.string.save)
        confirmButton.typeface =
            Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        // Saving sends the adapter's items to the view model and then closes the modal through the
        // same path as cancel.
        confirmButton.setOnClickListener { saveSelection() }

        val cancelButton = view.findViewById<Button>(R.id.cancel_button)
        cancelButton.setOnClickListener { cancel() }

        // Waits for the first layout pass so the title is measured before animateIn runs; the
        // listener removes itself, so the animation runs once.
        titleTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                titleTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        val mainContentLayout = view.findViewById<RelativeLayout>(R.id.main_content_layout)
        val mainContentLayoutPaddingBottom = mainContentLayout.paddingBottom
        val navBarHeight = LayoutUtility.getNavBarHeight(requireContext())
        // Keeps content above the navigation bar, e.g. padding 16 px and nav bar 48 px gives 48,
        // while padding 64 px and nav bar 48 px keeps 64.
        val maxPaddingBottom = max(mainContentLayoutPaddingBottom, navBarHeight)

        mainContentLayout.setPadding(
            mainContentLayout.paddingLeft,
            mainContentLayout.paddingTop,
            mainContentLayout.paddingRight,
            maxPaddingBottom
        )

        reloadData()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Calls reloadData again after the recycler view's first layout; the hasLoadedData flag
        // makes this call return at once.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                reloadData()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements the interface; without one,
        // save and cancel do not close the modal.
        if (context is CustomListSelectionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    private fun saveSelection() {
        viewModel.saveSelections(adapter.items)
        cancel()
    }

    private fun cancel() {
        // Does not dismiss the fragment itself; the host decides how to close it.
        listener?.closeCustomListSelection()
    }

    private fun reloadData() {
        // reloadData runs from onCreateView and again after the first global layout pass, so this flag
        // lets only the first call size and load the list.
        if (hasLoadedData) {
            return
        }

        hasLoadedData = true

        val list = viewModel.listData()
        // The list grows with its items but never beyond 52% of the screen height
        val maxHeightDp = LayoutUtility.screenSize(activity).heightPixels.toFloat() * 0.52
        // With a 2000 px screen the cap is 1040; 5 items of 120 px give 600, which is used, while
        // 12 items give 1440, which is capped at 1040.
        val resourceHeightDp =
            (resources.getDimensionPixelOffset(R.dimen.list_select_item_height).toFloat() * list.size)
        val params = recyclerView.layoutParams
        params.height = minOf(maxHeightDp.toInt(), resourceHeightDp.toInt())
        recyclerView.layoutParams = params

        // The data reaches the adapter only after the height is set, so the list appears at its
        // final size.
        adapter.updateData(list)
    }

    companion object {

        const val ARG_GAME = "game"

        /**
         * Stores the game as a Serializable under ARG_GAME, and onCreate reads it back with the
         * same key.
         */
        @JvmStatic
        fun newInstance(game: Game) =
            CustomListSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_GAME, game)
                }
            }
    }

    interface CustomListSelectionListener {
        fun closeCustomListSelection()
    }
}
