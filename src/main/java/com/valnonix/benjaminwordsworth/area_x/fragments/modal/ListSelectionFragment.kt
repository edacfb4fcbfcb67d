/*
 * Shows a list of titled, optionally iconed items in a modal and reports the chosen item's integer
 * value to a hosting context that implements ListSelectionListener. newInstance packs parallel
 * arrays of titles, values and icons into the arguments, and onCreate rebuilds them into ListItem
 * rows. The adapter binds those rows and routes taps to itemSelected, which updates selectedIndex.
 * Without a button title, a tap finishes the selection after a short delay. With a button title,
 * only the confirm button calls saveSelection. The isComplete flag, reset in onCreateView, blocks
 * further taps and cancel once a single-select choice has been made.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.modal

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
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
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.ListItemSelectionViewHolder

import kotlin.math.max

class ListSelectionFragment : BaseModalFragment() {

    lateinit var recyclerView: RecyclerView
    /**
     * Rebuilt from the arguments in onCreate; the adapter reads it directly and its order defines
     * the positions that selectedIndex refers to.
     */
    var items: ArrayList<ListItem> = arrayListOf()
    var adapter: ViewAdapter = ViewAdapter()
    /**
     * A single list position, not a value; tapping another row replaces it even in multiSelect
     * mode.
     */
    var selectedIndex: Int? = null
    var multiSelect = false
    var isComplete = false
    var isFullScreen: Boolean = true

    var listener: ListSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val titles = args.getStringArrayList(ARG_TITLES_KEY) ?: arrayListOf<String>()
            val values = args.getIntegerArrayList(ARG_VALUES_KEY) ?: arrayListOf<Int>()
            val icons = args.getIntegerArrayList(ARG_ICONS_KEY) ?: arrayListOf<Int>()
            isFullScreen = args.getBoolean(ARG_FULL_SCREEN,true)
            // The three lists are read in parallel by index up to the titles count, so values and
            // icons must have at least as many entries as titles or this throws.
            for (i in 0 until titles.size) {
                items.add(ListItem(value = values[i], title = titles[i], icon = icons[i]))
            }
            // The first item whose value equals the stored one becomes selected; if none matches,
            // selectedIndex stays null.
            if (args.containsKey(ARG_SELECTED_VALUE_KEY)) {
                val selectedValue = arguments?.getInt(ARG_SELECTED_VALUE_KEY)
                for (i in items.indices) {
                    if ((selectedValue != null) && (items[i].value == selectedValue)) {
                        selectedIndex = i
                        break
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_list_selection, container, false)

        recyclerView = rootView.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Reset on every view creation so a recreated view accepts taps and cancel again.
        isComplete = false

        val titleTextView = rootView.findViewById<TextView>(R.id.title_text_view)
        titleTextView.text = arguments?.getString(ARG_TITLE_KEY)
        val defaultTypeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        titleTextView.typeface = defaultTypeface

        // Show confirm button and handlers if multiselect
        arguments?.let {
            val button = rootView.findViewById<Button>(R.id.confirm_button)
            // The presence of a button title is what switches the dialog into confirm-button mode;
            // without it, the button and its divider are hidden and a tap completes the selection.
            if (it.containsKey(ARG_BUTTON_TITLE)) {
                multiSelect = true
                button.text = it.getString(ARG_BUTTON_TITLE)
                button.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
                button.setOnClickListener { saveSelection() }
            } else {
                button.visibility = View.GONE
                rootView.findViewById<View>(R.id.confirm_button_divider).visibility = View.GONE
            }
        } ?: run {
            rootView.findViewById<Button>(R.id.confirm_button).visibility = View.GONE
            rootView.findViewById<View>(R.id.confirm_button_divider).visibility = View.GONE
        }

        rootView.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            cancel()
        }

        // Waits for the first layout pass so animateIn runs with measured views; the listener
        // removes itself so the animation runs once.
        titleTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                titleTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animateIn()
            }
        })

        if (isFullScreen) {
            val contentView = rootView.findViewById<LinearLayout>(R.id.main_content_layout)
            val extraBottomPadding = contentView.paddingBottom
            // The bottom padding becomes the larger of the existing padding and the nav bar
            // height, plus 10dp. For example, with 24px existing padding and a 48px nav bar, it
            // becomes 48px plus the pixel value of 10dp.
            val safeAreaPadding = max(extraBottomPadding,LayoutUtility.getNavBarHeight(this.requireContext())) + DimensionUtility.dpToPixels(10)
            contentView.setPadding(contentView.paddingLeft,contentView.paddingTop,contentView.paddingRight,safeAreaPadding)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // This listener is never removed, so it runs on every layout pass. It caps the list at 75%
        // of the screen height, so a 2000px screen limits it to 1500px, and a shorter list keeps
        // its own height.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            // Limit the size of the recycler view if it's big
            val maxHeight = (LayoutUtility.screenSize(activity).heightPixels * 0.75)
            if (recyclerView.height > maxHeight) {
                val params = recyclerView.layoutParams
                params.height = maxHeight.toInt()
                recyclerView.layoutParams = params
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a hosting context that implements the interface receives callbacks; otherwise
        // listener stays null and selections and cancels are silently dropped.
        if (context is ListSelectionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    fun cancel() {
        // After a single-select choice has been made, cancel is ignored so the host does not
        // receive a cancel after the pending selection.
        if (isComplete) {
            return
        }
        listener?.listItemSelectionCancelled()
    }

    fun saveSelection() {
        // Does nothing when no row is selected; otherwise it reports the value at the selected
        // position, not the position itself.
        selectedIndex?.let { position ->
            listener?.listItemSelected(items[position].value)
        }
    }

    private fun itemSelected(position: Int) {

        if (isComplete) {
            return
        }

        // Mark item as selected
        selectedIndex = position
        // Rebinds every row so the old checkbox clears and the new one shows.
        adapter.notifyDataSetChanged()

        // If single select auto-dismiss
        if (!multiSelect) {
            // Set before the delay so that further taps or a cancel during the 200 ms wait are
            // ignored.
            isComplete = true
            // Delay the callback for a little while for animation effect.
            Handler().postDelayed(Runnable {
                saveSelection()
            }, 200)
        }

    }

    // List Item Class

    class ListItem(val value: Int, val title: String, val icon: Int)

    // Interfaces

    interface ListSelectionListener {
        fun listItemSelected(value: Int)
        fun listItemSelectionCancelled()
    }

    // Adapters

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Every row uses the same layout, and viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.list_select_item, false)
            return ListItemSelectionViewHolder(view, requireContext())
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ListItemSelectionViewHolder) {
                val item = items[position]

                // Set the title
                holder.titleTextView.text = item.title

                // Set the icon (if any)
                if (item.icon > 0) {
                    holder.iconImageView.setImageResource(item.icon)

                } else {
                    holder.iconImageView.setImageDrawable(null)
                }

                // Set checkbox
                if ((selectedIndex != null) && (position == selectedIndex)) {
                    holder.checkboxImageView.setImageResource(R.drawable.checkbox_selected)
                } else {
                    holder.checkboxImageView.setImageDrawable(null)
                }

                // Handle item clicks
                holder.itemView.setOnClickListener {
                    itemSelected(position)
                }

            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    companion object {

        private val ARG_TITLE_KEY = "title"
        private val ARG_BUTTON_TITLE = "button_title"
        private val ARG_TITLES_KEY = "titles"
        private val ARG_ICONS_KEY = "icons"
        private val ARG_VALUES_KEY = "values"
        private val ARG_SELECTED_VALUE_KEY = "selected_value"
        private val ARG_FULL_SCREEN = "is_fullscreen"

        /**
         * Each item's title, icon and value are flattened into three index-aligned lists. A null
         * buttonTitle leaves the key out, which gives auto-dismiss mode. A null selectedValue
         * leaves no initial selection.
         */
        fun newInstance(items: List<ListItemSelection>, title: String, buttonTitle: String?, selectedValue: Int?, isFullScreen: Boolean): ListSelectionFragment {
            val fragment = ListSelectionFragment()
            val args = Bundle()

            val titles = ArrayList<String>(items.map { it.title() })
            val icons = ArrayList<Int>(items.map { it.iconDrawable() })
            val values = ArrayList<Int>(items.map { it.value })

            args.putString(ARG_TITLE_KEY, title)
            args.putStringArrayList(ARG_TITLES_KEY, ArrayList<String>(titles))
            args.putIntegerArrayList(ARG_VALUES_KEY, ArrayList<Int>(values))
            args.putIntegerArrayList(ARG_ICONS_KEY, ArrayList<Int>(icons))
            args.putBoolean(ARG_FULL_SCREEN, isFullScreen)

            buttonTitle?.let { args.putString(ARG_BUTTON_TITLE, it) }
            selectedValue?.let { args.putInt(ARG_SELECTED_VALUE_KEY, it)}

            fragment.arguments = args
            return fragment
        }
    }
}
