/*
 * Shows the signed-in user's PSN friends in a RecyclerView with pull-to-refresh and a live search
 * bar. onCreate builds the view model, binds the list, toolbar, title, subtitle and empty-state
 * views inherited from PSNActivity, then registers for updates and starts a load. reloadData
 * unregisters, has the view model reload on the IO dispatcher, and on the main thread refreshes
 * the adapter, toggles views by PSN login state and registers again. Each search keystroke
 * re-filters through the view model, and the adapter renders viewModel.filteredFriends, where
 * PSNFriend items become friend rows and other items become section headers.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNUserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNFriendsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNEmptyStateView
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.SmallHeaderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNFriendViewHolder
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNFriendsActivity : PSNActivity() {
    /**
     * Created at construction, but it only reads viewModel when the RecyclerView asks for items,
     * which happens after onCreate has assigned viewModel.
     */
    val adapter = ViewAdapter()

    /**
     * Set in onCreate; reading any of these earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PSNFriendsViewModel
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var searchEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView so the inflated views resolve theme attributes such as
        // mainTextColor against the user's theme.
        ThemeHelper.applyUserSelectedTheme(this)
        viewModel = PSNFriendsViewModel(
            LoggedInUserCoordinator(),
            PSNUserRepo()
        )

        setContentView(R.layout.activity_psn_friends)

        // Lets the window draw under the system bars, which is why the refresh spinner offset
        // below adds status_bar_padding.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        Analytics.logEvent(AnalyticType.PSN_FRIENDS_VIEWED, null)

        findViewById<ImageView>(R.id.list_icon_image_view).apply {
            // Giving the icon the FRIENDS section's transition name lets a shared-element
            // transition keyed by that name animate into it.
            transitionName = PSNSectionType.FRIENDS.transitionName()
            setImageResource(PSNSectionType.FRIENDS.iconResourceId())
        }

        findViewById<RecyclerView>(R.id.recycler_view).also {
            recyclerView = it
        }
        findViewById<RecyclerView>(R.id.toolbar_recycler_view).also {
            buttonsToolbarRecyclerView = it
        }
        findViewById<TextView>(R.id.list_title_text_view).also {
            titleTextView = it
        }
        findViewById<TextView>(R.id.list_subtitle_text_view).also {
            subtitleTextView = it
        }
        // createFromAsset throws if this font file is not in the app's assets.
        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        titleTextView.text = PSNSectionType.FRIENDS.title()
        // The mainTextColor attribute is resolved to a color resource, with black_default as the
        // fallback, and then turned into a color value.
        titleTextView.setTextColor(ContextCompat.getColor(this, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, this, R.color.black_default)))
        findViewById<PSNEmptyStateView>(R.id.empty_state_view).also {
            emptyStateView = it
        }
        // The login button is only reachable when reloadView finds no PSN login and shows the
        // empty state.
        emptyStateView.loginButton.setOnClickListener { loginToPSN() }
        searchEditText = findViewById(R.id.search_bar_edit_text)

        subtitleTextView.visibility = View.VISIBLE

        viewModel.gameImageRecyclerView = recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PSNFriendsActivity)
            adapter = this@PSNFriendsActivity.adapter
            // Item animations are off; every data change here goes through notifyDataSetChanged.
            enableItemAnimations(false)
        }

        adjustTopAndBottomPaddings()

        // The spinner starts just below the header and status bar; with a 120px header and 24px
        // padding it starts at 144px and ends at 144px plus pull_to_refresh_bottom.
        val layoutHeight = (resources.getDimensionPixelOffset(R.dimen.user_list_header_height) + resources.getDimensionPixelOffset(R.dimen.status_bar_padding))
        refreshLayout = findViewById(R.id.pull_to_refresh)
        refreshLayout.setProgressViewOffset(
            false,
            layoutHeight,
            layoutHeight + resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom)
        )
        // A pull runs the full reload; reloadView clears isRefreshing when it finishes.
        refreshLayout.setOnRefreshListener { reloadData() }

        // Search stuff
        searchEditText.setOnClickListener { searchEditText.isCursorVisible = true }
        // Only onTextChanged acts, so every keystroke re-filters synchronously on the main thread.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                executeSearch()
            }
        })
        // Returning false lets the IME's default action handling still run after the keyboard is
        // hidden.
        searchEditText.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_DONE) {
                searchEditText.clearFocus()
                closeKeyboard()
            }
            false
        }
        // Keeps the cursor shown only while the field has focus; closeKeyboard also hides it.
        searchEditText.setOnFocusChangeListener { _, hasFocus -> searchEditText.isCursorVisible = hasFocus }

        registerForUpdates()
        reloadData()
    }

    // <editor-fold desc="Search stuff">
    fun closeKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token, so this only works once the field is attached to a
        // window.
        imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        searchEditText.isCursorVisible = false
    }

    fun executeSearch() {
        // Trimmed, so "  bob " filters the same as "bob"; an empty string is passed on unchanged.
        val searchValue = searchEditText.text.toString().trim()
        viewModel.sortFriends(searchValue)
        // A full refresh is needed because filtering can add, remove and reorder rows at once.
        adapter.notifyDataSetChanged()
    }
    // </editor-fold>

    // <editor-fold desc="Reloading data">
    override fun reloadData() {
        // Updates stay off while loading and are switched back on only when the view model's
        // completion callback runs.
        unregisterFromUpdates()
        // Loading runs on the IO dispatcher; the callback switches to Main because adapter and
        // view changes must happen on the UI thread.
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData {
                GlobalScope.launch(Dispatchers.Main) {
                    adapter.notifyDataSetChanged()
                    reloadView()
                    registerForUpdates()
                }
            }
        }
    }

    fun reloadView() {
        refreshLayout.isRefreshing = false

        val searchBarLayout = findViewById<RelativeLayout>(R.id.search_bar_layout)
        val fadingLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)

        // Without a PSN login only the empty state is visible; INVISIBLE keeps the hidden views'
        // layout space.
        if (viewModel.isLoggedIntoGameService(GameServiceType.PSN).not()) {
            emptyStateView.visibility = View.VISIBLE
            fadingLayout.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            searchBarLayout.visibility = View.INVISIBLE
            subtitleTextView.visibility = View.INVISIBLE

            return
        }

        // Logged in: reverses every visibility change of the branch above.
        emptyStateView.visibility = View.INVISIBLE
        fadingLayout.visibility = View.VISIBLE
        buttonsToolbarRecyclerView.visibility = View.VISIBLE
        searchBarLayout.visibility = View.VISIBLE
        subtitleTextView.visibility = View.VISIBLE
    }
    // </editor-fold>

    override fun sortFilterItems(): SortFilterBundle? {
        // This screen offers no sort or filter options.
        return null
    }

    fun userSelected(user: PSNFriend, transitionImageView: ImageView) {
        val intent = Intent(this, PSNFriendGamesActivity::class.java)
        // The user goes into the intent under "EXTRA_USER", while the avatar is cached separately
        // by accountId.
        intent.putExtra("EXTRA_USER", user.toUser())
        CachedValues.savePSNUserAvatar(viewModel.avatarForUser(user), user.accountId)
        // The row image, named by accountId in onBindViewHolder, becomes the shared element; an
        // unnamed view falls back to an empty name.
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            transitionImageView,
            ViewCompat.getTransitionName(transitionImageView) ?: "").toBundle()
        )
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // 0 = friend row, 1 = section header
        override fun getItemViewType(position: Int): Int {
            // The list mixes friends with header items; anything that is not a PSNFriend is
            // reported as type 1.
            val item = viewModel.filteredFriends[position]
            return if (item is PSNFriend) 0 else 1
        }

        override fun getItemCount(): Int {
            return viewModel.filteredFriends.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                val view = parent.inflate(R.layout.recycler_item_psn_friend, false)
                return PSNFriendViewHolder(view, this@PSNFriendsActivity)
            }

            val view = parent.inflate(R.layout.header_recycler_view_item, false)
            return SmallHeaderViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = viewModel.filteredFriends[position]
            // A friend row is bound only when both the holder and the item are friends; a header
            // is bound only when its item is a String, and any other pairing leaves the holder as
            // it was.
            if (holder is PSNFriendViewHolder && position < viewModel.filteredFriends.size && item is PSNFriend) {
                holder.imageView.setImageBitmap(viewModel.userAvatar(item, position))
                // Each row gets its own accountId as transition name, so the tapped row's image is
                // the one animated into the next screen.
                ViewCompat.setTransitionName(holder.imageView, item.accountId)
                holder.imageId = item.accountId
                holder.setUser(item)
                holder.presenceView.setOnline(viewModel.isUserOnline(item.accountId))
                holder.subtitleTextView.text = viewModel.lastOnlineDate(item.accountId)
                holder.psPlusImageView.visibility = if (item.isPlus) View.VISIBLE else View.GONE

                // The listener captures this row's item, so a rebind replaces it with the new
                // friend.
                holder.itemView.setOnClickListener {
                    userSelected(item, holder.imageView)
                }
            }
            else if (holder is SmallHeaderViewHolder && item is String) {
                holder.textView.text = item
            }
        }
    }
}
