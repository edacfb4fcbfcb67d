/*
 * Shows a modal list of sort and filter options, tracks the user's picks, and reports the outcome
 * to the host. newInstance packs the content, title, button text and full-screen flag into the
 * arguments, and onCreate reads them back. The adapter reports each tap to
 * sortFilterOptionSelected, which runs SortFilterRuleCoordinator.applyRules on the fragment's own
 * content and gives the adapter a fresh copy when anything changed. The confirm button turns the
 * selected indexes into per-section item lists for the attached SortFilterListener, and the cancel
 * button only notifies it.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.sortfilter.SortFilterAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.sortfilter.SortFilterSelector
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.sortfilter.SortFilterRuleCoordinator
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.IndexPath
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import kotlin.math.max

class SortFilterFragment : BaseModalFragment(), SortFilterSelector {

    /**
     * Holds the fragment's own content. The adapter only ever receives copy() results, so
     * selectedItems and applyRules read this field and not the adapter's data.
     */
    private lateinit var sortFilterContent : SortFilterContent
    lateinit var recyclerView : RecyclerView
    private lateinit var adapter : SortFilterAdapter
    /**
     * Replaced in onCreate from ARG_FULL_SCREEN. When true, onViewCreated raises the bottom
     * padding to clear the navigation bar.
     */
    private var isFullScreen = true

    /**
     * Set in onAttach only when the host Context implements SortFilterListener; while it is null,
     * confirm and cancel do nothing.
     */
    private var listener: SortFilterListener? = null

    interface SortFilterListener {
        fun sortFilterCancelled()
        fun sortFilterFinished(result: SortFilterResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            sortFilterContent = args.getParcelable(ARG_SORT_CONTENT)!!
            adapter = SortFilterAdapter(sortFilterContent.copy(), this)
            isFullScreen = args.getBoolean(ARG_FULL_SCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_sort_filter, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)

        var titleText = view.findViewById<TextView>(R.id.title_text_view)
        titleText.text= arguments?.getString(ARG_TITLE_KEY)
        titleText.typeface = Typeface.createFromAsset(AppContext.instance.assets,"Montserrat-Bold.ttf")

        var confirmButton = view.findViewById<Button>(R.id.confirm_button)
        confirmButton.text = arguments?.getString(ARG_BUTTON_TITLE)
        confirmButton.typeface = Typeface.createFromAsset(AppContext.instance.assets,"Montserrat-SemiBold.ttf")
        confirmButton.setOnClickListener { saveSelections() }

        var cancelButton = view.findViewById<Button>(R.id.cancel_button)
        cancelButton.setOnClickListener { cancel() }

        // Trigger our callback after our layout has been set
        titleText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first keeps animateIn from running again on later layout
                // passes.
                titleText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = adapter
        // Forces the adapter to bind its current data now that it is attached to the list.
        adapter.notifyDataSetChanged()

        // Cap the list height at 65% of the screen height once laid out
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            // For example, a 2000 px tall screen gives a cap of 1300 px, so a 1500 px list is cut
            // to 1300 px, while a 1200 px list is left as it is.
            val maxHeight = LayoutUtility.screenSize(activity).heightPixels.toFloat() * 0.65

            if(recyclerView.height > maxHeight) {
                val params = recyclerView.layoutParams
                params.height = maxHeight.toInt()
                recyclerView.layoutParams = params
            }
        }

        // Set bottom padding based on nav bar size
        if(isFullScreen) {
            val mainContentLayout = view.findViewById<LinearLayout>(R.id.main_content_layout)
            val existingBottomMargin = mainContentLayout.paddingBottom

            // Get our bottom padding based off of the nav bar
            var navBarHeight = LayoutUtility.getNavBarHeight(requireContext())
            val dividerPadding = DimensionUtility.dpToPixels(10)
            // Keeps whichever is larger, the layout's own bottom padding or the nav bar height.
            // For example, padding 24 and nav bar 48 give 48, and if dpToPixels(10) returns 30 the
            // final padding is 78.
            val maxBottomHeight = max(existingBottomMargin, navBarHeight)
            val bottomPadding = dividerPadding + maxBottomHeight

            // Set it on our main content view
            mainContentLayout.setPadding(mainContentLayout.paddingLeft, mainContentLayout.paddingTop, mainContentLayout.paddingRight, bottomPadding)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the host Context is checked, so a parent fragment that implements the interface is
        // never used.
        listener = if (context is SortFilterListener) {
            context
        } else {
            null
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun cancel() {
        listener?.sortFilterCancelled()
    }

    private fun saveSelections() {
        listener?.sortFilterFinished(SortFilterResult(selectedItems()))
    }

    override fun sortFilterOptionSelected(indexPath: IndexPath) {
        // The rules see the current content and the tapped index path. When didChange is false,
        // both this field and the adapter keep what they had.
        var result = SortFilterRuleCoordinator.applyRules(sortFilterContent, indexPath)

        if(result.didChange) {
            sortFilterContent = result.content
            adapter.updateData(sortFilterContent.copy())
        }
    }

    /**
     * Builds one list per section, in the order of data. Each inner list holds that section's
     * items at its selected indexes, in the order they are stored, so a section with no selection
     * yields an empty list.
     */
    private fun selectedItems(): List<List<ListItemSelection>> {
        var modelSelections = ArrayList<List<ListItemSelection>>()

        for(sectionIndex in (0 until sortFilterContent.data.size)) {
            var contentSection = sortFilterContent.data[sectionIndex]
            var selectedItemsSection = sortFilterContent.selectedIndexes[sectionIndex]

            var modelSelectedItems = ArrayList<ListItemSelection>()
            for(itemIndex in (selectedItemsSection)) {
                modelSelectedItems.add(contentSection.items[itemIndex])
            }

            modelSelections.add(modelSelectedItems)
        }

        return modelSelections
    }

    companion object {
        const val ARG_SORT_CONTENT = "arg_sort_content"
        const val ARG_TITLE_KEY = "arg_title"
        const val ARG_BUTTON_TITLE = "button_title"
        const val ARG_FULL_SCREEN = "full_screen"


        /**
         * fullScreen defaults to true, so callers that omit it get the nav bar padding.
         */
        @JvmStatic fun newInstance(sortFilterContent: SortFilterContent, title: String, buttonTitle : String, fullScreen : Boolean = true) =
                SortFilterFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_SORT_CONTENT, sortFilterContent)
                        putString(ARG_TITLE_KEY, title)
                        putString(ARG_BUTTON_TITLE, buttonTitle)
                        putBoolean(ARG_FULL_SCREEN, fullScreen)
                    }
                }
    }
}
