/*
 * Base screen for list activities that hosts a horizontal toolbar of action buttons, a sort menu,
 * and an action sheet of extra actions. Subclasses assign the lateinit views, then call
 * setupToolbarActions. A tapped button carries its ListActionType ordinal as its tag.
 * toolbarItemSelected turns that tag back into an action, and toolbarActionSelected dispatches it
 * to an open hook that subclasses override. The sort menu and the action sheet share the
 * FILTER_FRAG_TAG tag and the modal_fragment_layout container. Extra actions are read twice from
 * extraActions(): once to build the sheet and once to map the chosen position back to an action.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.ToolbarButtonData
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.ToolbarButtonsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.ActionSheetItemType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetItem
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.bosphere.fadingedgelayout.FadingEdgeLayout

/**
 * Subclasses must implement sortFilterItems. Every other hook does nothing by default.
 */
abstract class BaseListActivity : AppCompatActivity(), ToolbarButtonsAdapter.ToolbarListener,
    ActionSheetFragment.ActionSheetListener {

    lateinit var buttonsToolbarRecyclerView: RecyclerView
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView

    /**
     * This one tag is used by both the sort menu and the extra-actions sheet. Dismissing either
     * one goes through this tag.
     */
    val FILTER_FRAG_TAG = "filter"
    val SEARCH_FRAG_TAG = "search"

    /**
     * This must be assigned before adjustTopAndBottomPaddings runs, because that method reads and
     * writes its padding.
     */
    lateinit var recyclerView: RecyclerView
    private val toolbarAdapter = ToolbarButtonsAdapter()
    /**
     * Guards the one-time layout manager and adapter setup, so repeated setupToolbarActions calls
     * only replace the button data.
     */
    private var hasSetupToolbar = false

    open fun adjustTopAndBottomPaddings() {
        val headerLayout = findViewById<RelativeLayout>(R.id.user_list_header_layout)
        headerLayout?.let {

            val layoutParams = it.layoutParams
            // The header's parent must be a ConstraintLayout, otherwise this cast throws a
            // ClassCastException.
            val marginParams = layoutParams as ConstraintLayout.LayoutParams
            marginParams.setMargins(
                marginParams.leftMargin,
                getStatusBarHeight(),
                marginParams.rightMargin,
                marginParams.bottomMargin
            )
        }
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        // The bottom padding is the larger of the existing padding and the navigation bar height.
        // For example, a padding of 16px and a nav bar of 48px give 48px, so the last rows can
        // scroll clear of the nav bar.
        val finalBottomPadding = Math.max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        fadingEdgeLayout?.setFadeSizes(
            DimensionUtility.dpToPixels(20),
            fadingEdgeLayout.left,
            finalBottomPadding,
            fadingEdgeLayout.right
        )
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            resources.getDimensionPixelOffset(R.dimen.user_list_list_top_margin),
            recyclerView.paddingRight,
            finalBottomPadding
        )
    }

    /**
     * buttonsToolbarRecyclerView must be assigned before this is called.
     */
    fun setupToolbarActions(actions: List<ListActionType>) {
        if (!hasSetupToolbar) {
            buttonsToolbarRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            buttonsToolbarRecyclerView.adapter = toolbarAdapter
            toolbarAdapter.listener = this
            hasSetupToolbar = true
        }

        // Each button is tagged with its action's ordinal. toolbarItemSelected and
        // enableToolbarButton rely on that tag to identify the action.
        val buttonDatas = actions.map {
            ToolbarButtonData(
                it.iconResource(),
                valueForAction(it),
                it.ordinal
            )
        }
        toolbarAdapter.updateData(buttonDatas)
    }


    // ToolbarButtonsAdapter.ToolbarListener
    override fun toolbarItemSelected(tag: Int) {
        // Converts the tag back into an action. A tag with no matching action is ignored.
        ListActionType.action(tag)?.let {
            toolbarActionSelected(it)
        }
    }

    private fun toolbarActionSelected(action: ListActionType) {
        when (action) {
            ListActionType.SORT -> displaySortFilterMenu()
            ListActionType.FILTER -> {
                displayFilterMenu()
            }
            ListActionType.EDIT -> {
                editList()
            }
            ListActionType.ADD -> {
                addToList()
            }
            ListActionType.COMPARE -> {
                compareList()
            }
            ListActionType.DELETE -> {
                deleteFromList()
            }
            ListActionType.SHARE -> {
                shareList()
            }
            ListActionType.LIKE -> {
                likeList(true)
            }
            ListActionType.UNLIKE -> {
                likeList(false)
            }
            ListActionType.EXTRAS -> {
                showExtraOptions()
            }
            else -> {

            }
        }
    }

    /**
     * The per-action text shown on a toolbar button. The default is null for every action.
     */
    open fun valueForAction(action: ListActionType): String? {
        return null
    }

    open fun displaySortFilterMenu() {
        sortFilterItems()?.let {
            val fragment = ListSelectionFragment.newInstance(
                it.items,
                it.title,
                null,
                it.selectedItem,
                true
            )
            // Replaces whatever is in the modal container with the selection list. If
            // sortFilterItems returns null, nothing is shown.
            supportFragmentManager.beginTransaction().addToBackStack(FILTER_FRAG_TAG)
                .replace(R.id.modal_fragment_layout, fragment, FILTER_FRAG_TAG).addToBackStack(null).commit()
        }
    }

    abstract fun sortFilterItems() : SortFilterBundle?

    open fun displayFilterMenu() {

    }

    open fun editList() {

    }

    open fun likeList(like: Boolean) {

    }

    open fun addToList() {

    }

    open fun compareList() {

    }

    open fun deleteFromList() {

    }

    open fun shareList() {

    }

    open fun enableToolbarButton(action: ListActionType, enable: Boolean) {
        // Disabled state is tracked by action ordinal, so it lasts across later updateData calls.
        // A full refresh then redraws every button.
        if (enable) toolbarAdapter.disabledTags.remove(action.ordinal) else toolbarAdapter.disabledTags.add(action.ordinal)
        toolbarAdapter.notifyDataSetChanged()
    }

    open fun showExtraOptions() {
        extraActions()?.let {
            // An empty or null list of extra actions shows no sheet.
            if (it.isEmpty()) {
                return
            }
            // The sheet items follow the order of extraActions(). actionSheetSelected depends on
            // this order to map a tapped position back to its action.
            val actionSheetItems = mutableListOf<ActionSheetItem>()
            it.forEach {
                actionSheetItems.add(ActionSheetItem(actionSheetItemTitle(it), actionSheetItemType(it)))
            }

            val actionSheet = ActionSheetFragment.newInstance("", ArrayList(actionSheetItems))
            supportFragmentManager.beginTransaction().addToBackStack(FILTER_FRAG_TAG)
                .replace(R.id.modal_fragment_layout, actionSheet, FILTER_FRAG_TAG).addToBackStack(null).commit()
        }
    }

    open fun extraActions(): List<ListActionType>? {
        return null
    }

    open fun actionSheetItemTitle(action: ListActionType): String {
        return action.getTitle()
    }

    open fun actionSheetItemType(action: ListActionType) : ActionSheetItemType {
        return ActionSheetItemType.DEFAULT
    }

    override fun actionSheetCancelled() {
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    /**
     * The selection is handled inside the callback passed to cancelFragmentWithTag. The chosen
     * action is dispatched only if the position is still inside the current extraActions list.
     */
    override fun actionSheetSelected(value: String, position: Int) {
        cancelFragmentWithTag(FILTER_FRAG_TAG) {
            extraActions()?.let {
                if (it.size > position) {
                    toolbarActionSelected(it[position])
                }
            }
        }
    }


}
