/*
 * Shows the settings screen where the user picks how a user list is sorted, which platforms are
 * shown and, for the custom sort, the platform order by dragging. onCreate reads the list type
 * from the launching intent and builds the view model. It then wires the RecyclerView, its adapter
 * and a drag-only touch helper, pads the nav bar and list for the system bars, and loads the data.
 * The inner adapter draws every row from viewModel.items and sends checkbox changes and drag moves
 * back to the view model, which holds the current sort type, hidden platforms and order.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.callbacks.SwipeOrderTouchHelper
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.lists.CollectionSortType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.CollectionSettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.ProfileItemSettingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.SettingsOptionsHeaderViewHolder

import java.util.Collections

import kotlin.math.max

class CollectionSettingsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate once the list type is known. Every adapter callback reads it, so using
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CollectionSettingsViewModel
    val adapter = ViewAdapter()

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_collection_settings)
        // The window now draws behind the status and navigation bars, which is why the nav bar
        // height and the list's bottom padding are adjusted by hand below.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)


        // COLLECTION is the fallback when the extra is missing, is not an Int, or is an Int that
        // UserListType.type maps to null.
        var type = UserListType.COLLECTION
        (intent?.extras?.get("EXTRA_LIST_KEY") as? Int)?.let { type = UserListType.type(it) ?: UserListType.COLLECTION }
        viewModel = CollectionSettingsViewModel(type)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val title = findViewById<TextView>(R.id.nav_bar_text_view)
        title.setTypeface(Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf"))
        // Only COLLECTION gets the collection title; any other list type gets the completed-games
        // title.
        title.text = if (viewModel.listType == UserListType.COLLECTION) this.getString(R.string.page_type_collection_settings) else this.getString(R.string.page_type_completed_games_settings)

        val swipeHelper = SwipeOrderTouchHelper(adapter)
        // Only up and down drag flags are set; the swipe callbacks at the end of the adapter are
        // empty.
        swipeHelper.setDragFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        ItemTouchHelper(swipeHelper).attachToRecyclerView(recyclerView)

        // Update layout for device
        val navBarLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)
        val params = navBarLayout.layoutParams as ConstraintLayout.LayoutParams
        // The bar grows by the status bar height and is padded down by the same amount so its
        // content sits below it. For example, 56 + 24 gives an 80px bar with 24px top padding.
        params.height = resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + this.getStatusBarHeight()
        navBarLayout.setPadding(navBarLayout.paddingLeft, this.getStatusBarHeight(), navBarLayout.paddingRight, navBarLayout.paddingBottom)
        navBarLayout.layoutParams = params

        // Update navbar padding
        val navBarHeight = max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, navBarHeight)

        // Items are loaded before the notify so the first layout pass sees the full list.
        viewModel.reloadData()
        adapter.notifyDataSetChanged()
    }

    // Adapter
    inner class ViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
        // Lifecycle
        override fun getItemCount(): Int {
            return viewModel.items.size
        }

        /**
         * The holder class comes from getItemViewType, so binding branches on that class rather
         * than on the item.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HeaderViewHolder) {
                holder.titleTextView.text = getString(R.string.sort_by)
            } else if (holder is SettingsOptionsHeaderViewHolder) {
                holder.titleTextView.text = getString(R.string.platform_order)
                holder.reorderImageView.visibility = if (viewModel.currentSortType == CollectionSortType.CUSTOM) View.VISIBLE else View.GONE
            } else if (holder is CheckboxViewHolder) {
                val option = viewModel.items[position].sortType
                option?.let {
                    holder.titleTextView.text = it.getTitle()
                    // The old listener is removed first so that setting isChecked on a recycled
                    // holder does not fire a listener bound to another row's option.
                    holder.checkBox.setOnCheckedChangeListener(null)
                    holder.checkBox.isChecked = it == viewModel.currentSortType

                    // Setup listener on sort option checkbox
                    holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                        // Prevent the current sort type from being unselected
                        if (isChecked || viewModel.currentSortType != it) {
                            // A full refresh lets the previously selected option uncheck and shows
                            // or hides every reorder icon when the sort type switches to or from
                            // CUSTOM.
                            viewModel.sortOptionSelected(it)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Always leave a sort option selected
                            holder.checkBox.isChecked = true
                        }
                    }
                }
            }  else if (holder is ProfileItemSettingViewHolder) {
                // Platform visibility / order
                val option = viewModel.items[position].platformType
                option?.let {
                    holder.titleTextView.text = it.title()

                    // Setup status
                    holder.checkBox.setOnCheckedChangeListener(null)
                    // A platform is checked when it is not in the view model's hidden list;
                    // toggling it calls showPlatform and does not refresh the list.
                    holder.checkBox.isChecked = !viewModel.getHiddenItems().contains(it)

                    // Setup listener on platform visibility switch
                    holder.checkBox.setOnCheckedChangeListener { _, checked ->
                        viewModel.showPlatform(it, checked)
                    }

                    holder.canDelete(false)

                    // Set custom order visibility
                    holder.reorderImageView.visibility = if (viewModel.currentSortType == CollectionSortType.CUSTOM) View.VISIBLE else View.GONE
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View types map to layouts: 0 is the sort header, 1 the platform-order header, 2 a
            // sort option, and any other value a platform row.
            return when (viewType) {
                0 -> {
                    HeaderViewHolder(parent.inflate(R.layout.recycler_item_header, false))
                }
                1 -> {
                    SettingsOptionsHeaderViewHolder(parent.inflate(R.layout.recycler_item_reorder_header, false))
                }
                2 -> {
                    CheckboxViewHolder(parent.inflate(R.layout.recycler_item_checkbox, false))
                }
                else -> {
                    ProfileItemSettingViewHolder(parent.inflate(R.layout.recycler_item_profile_item_setting, false))
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when {
                // Only a header at position 0 is type 0; any later header is type 1. Items
                // [header, sort, sort, header, platform] give 0, 2, 2, 1, 3.
                viewModel.items[position].header -> {
                    if (position == 0) {
                        0
                    } else {
                        1
                    }
                }
                viewModel.items[position].sortType != null -> {
                    2
                }
                else -> {
                    3
                }
            }
        }

        // ItemTouchHelperAdapter
        override fun moveItem(from: Int, to: Int) {
            // The event is logged on every single-step move, so a long drag logs once per position
            // passed.
            Analytics.logEvent(viewModel.getReorderTrackEvent())
            // The swap changes viewModel.items in place, so getItemCount is unchanged and later
            // binds read the new order.
            Collections.swap(viewModel.items, from, to)
        }

        override fun moveCompleted() {
            // Runs once the drag ends, so the order is saved once per drag rather than on every
            // swap.
            viewModel.savePlatformOrder()
        }

        /**
         * Left empty: swiping is not enabled, so no row action or delete happens on this screen.
         */
        override fun actionItemAt(position: Int) {

        }

        override fun deleteItemAt(position: Int, direction: Int) {

        }

        /**
         * Returns an empty title and white background, which the swipe helper reads when it asks
         * for them.
         */
        override fun swipeRightTitle(): String {
            return ""
        }

        override fun swipeRightBackgrounColor(position: Int): Int {
            return R.color.white
        }
    }
}
