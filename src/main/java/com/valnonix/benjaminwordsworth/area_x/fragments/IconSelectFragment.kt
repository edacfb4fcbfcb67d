/*
 * Shows a five-column grid of icons, either avatars or list icons, and reports the chosen one
 * through OnIconSelectListener. A host creates it with newInstance, and onCreate reads those
 * Bundle arguments back. onCreateView then builds the items and picks the cell size, title and
 * padding from the type. It hands the items, the listener and the selected value to the adapter.
 * The listener comes from the context in onAttach, which runs before onCreateView, so the adapter
 * is given whatever listener is set at that point.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.IconSelectItem
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.IconSelectItemSize
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.IconSelectRecyclerViewAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.Avatars

class IconSelectFragment : Fragment() {

    /**
     * The Int passed back follows listItems: an avatar's id, or a ListIconType ordinal.
     */
    interface OnIconSelectListener {
        fun onIconSelected(icon: Int)
    }

    private lateinit var recyclerView: RecyclerView
    /**
     * Compared against the same value scheme as the items; defaults to 0 when arguments are
     * absent.
     */
    private var selectedValue: Int = 0
    private var iconType: IconSelectType = IconSelectType.LIST
    /**
     * When true the grid's bottom padding is raised to at least the value from
     * LayoutUtility.getNavBarHeight.
     */
    private var isFullScreen: Boolean = true
    private var listener: OnIconSelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedValue = it.getInt(SELECTED_VALUE_PARAM, 0)
            // The type is stored as its Int value; IconSelectType.type turns an unrecognised
            // number back into LIST.
            iconType = IconSelectType.type(it.getInt(TYPE_PARAM, IconSelectType.LIST.value))
            isFullScreen = it.getBoolean(IS_FULLSCREEN_PARAM, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_icon_select, container, false)

        recyclerView = view.findViewById(R.id.recycler_view)

        val items = listItems()
        // Avatars get MEDIUM cells and list icons get SMALL cells, so one adapter serves both
        // modes.
        val size = if (iconType == IconSelectType.AVATAR)
            IconSelectItemSize.MEDIUM
        else
            IconSelectItemSize.SMALL

        val adapter = IconSelectRecyclerViewAdapter(items, listener, selectedValue, size)

        // Unselected avatars are drawn fully opaque, while list icons keep the adapter's own
        // unselectedAlpha.
        if (iconType == IconSelectType.AVATAR) {
            adapter.unselectedAlpha = 1.0f
        }

        // Five spans stacked vertically, so items fill rows of five.
        recyclerView.layoutManager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter

        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")

        val title = when (iconType) {
            IconSelectType.AVATAR -> getString(R.string.choose_avatar)
            IconSelectType.LIST -> getString(R.string.list_form_select_icon)
        }

        titleTextView.text = title


        if (isFullScreen) {
            // Keep the last row clear of the navigation bar
            val paddingBottom = Math.max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(requireContext()))
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, paddingBottom)
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement the interface leaves listener null, and the grid still
        // shows.
        if (context is OnIconSelectListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    /**
     * Items keep source order: avatars in Avatars.avatars order with their id as value, list icons
     * in LIST_ICON_ORDER with the ordinal as value. Any type whose iconResourceId() is null is
     * skipped.
     */
    private fun listItems() : MutableList<IconSelectItem> {
        val result = mutableListOf<IconSelectItem>()

        when(iconType) {

            IconSelectType.AVATAR -> {
                for (avatar in Avatars.avatars) {
                    result.add(IconSelectItem(avatar.imageResource, avatar.id))
                }
            }

            IconSelectType.LIST -> {
                for (type in ListIconType.LIST_ICON_ORDER) {
                    type.iconResourceId()?.let {
                        result.add(IconSelectItem(it, type.ordinal))
                    }
                }
            }
        }

        return result
    }

    companion object {
        private const val SELECTED_VALUE_PARAM = "selectedValue"
        private const val TYPE_PARAM = "type"
        private const val IS_FULLSCREEN_PARAM = "is_fullscreen"

        @JvmStatic
        fun newInstance(
            selectedValue: Int,
            type: IconSelectType,
            isFullScreen: Boolean
        ) =
            IconSelectFragment().apply {
                // Configuration goes through arguments, which the framework restores when it
                // re-creates the fragment, rather than through constructor parameters.
                arguments = Bundle().apply {
                    putInt(SELECTED_VALUE_PARAM, selectedValue)
                    putInt(TYPE_PARAM, type.value)
                    putBoolean(IS_FULLSCREEN_PARAM, isFullScreen)
                }
            }
    }
}
