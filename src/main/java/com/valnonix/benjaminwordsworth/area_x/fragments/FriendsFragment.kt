/*
 * Shows the user's friend lists, switching between an AREAX follower list and PSN, XBN and STEAM
 * friend lists through pager buttons. FriendsViewModel owns the list data, the search state and
 * the current filter type. Each change here ends with viewModel.listData being passed to
 * FriendsAdapter, either after a view model callback or, through softReloadData, after a local
 * expand and sort. Search text, pull to refresh, infinite scroll and local follow/unfollow
 * broadcasts all feed the same view model, and LoggedInUser.cachedFollowingIds is kept in step
 * with it. Adapter taps come back through FriendsAdapterListener and open a profile or a
 * per-service games screen.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNFriendGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveFriendGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveLoginActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends.FriendsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends.FriendsAdapterListener
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends.FriendsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.startFetchedUser
import com.valnonix.benjaminwordsworth.area_x.interfaces.FragmentScrollListener
import com.valnonix.benjaminwordsworth.area_x.interfaces.SettingsDisplayer
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartData
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.friends.FriendFilterType
import com.valnonix.benjaminwordsworth.area_x.viewmodels.friends.FriendsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.friends.FriendsViewModelFactory
import com.valnonix.benjaminwordsworth.databinding.FragmentFriendsBinding
import com.bosphere.fadingedgelayout.FadingEdgeLayout

class FriendsFragment : Fragment(), FriendsAdapterListener {


    companion object {
        @JvmStatic
        fun newInstance(): FriendsFragment {
            return FriendsFragment()
        }
    }


    /**
     * Scoped to this fragment by the viewModels delegate and created on first access, with the
     * factory handing it a new LoggedInUserCoordinator; the view model outlives view recreation,
     * so the filter type and search state survive it.
     */
    private val viewModel: FriendsViewModel by viewModels {
        FriendsViewModelFactory(LoggedInUserCoordinator())
    }

    /**
     * Assigned only in onViewCreated, so onAttach and onDetach check isInitialized before touching
     * it.
     */
    internal lateinit var adapter: FriendsAdapter

    /**
     * Handles local "followed" and "unfollowed" broadcasts whose extras carry a parcelable "user".
     * Each one adds the id to or removes it from LoggedInUser.cachedFollowingIds and mirrors the
     * change in the view model. The visible list is re-sorted only while the AREAX tab is showing,
     * since the other tabs do not list followers. A broadcast without a user is ignored.
     */
    private val userFollowingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "followed") {
                val user: UserConnection? = intent.extras?.getParcelable("user")
                if (user != null) {
                    LoggedInUser.cachedFollowingIds = LoggedInUser.cachedFollowingIds + user.userId
                    viewModel.insertFollower(user)
                    if (viewModel.currentConnectionType == FriendFilterType.AREAX) {
                        softReloadData()
                    }
                }
            } else if(intent.action == "unfollowed") {
                val user: UserConnection? = intent.extras?.getParcelable("user")
                if (user != null) {
                    LoggedInUser.cachedFollowingIds = LoggedInUser.cachedFollowingIds - user.userId
                    viewModel.removeFollower(user)
                    if (viewModel.currentConnectionType == FriendFilterType.AREAX) {
                        softReloadData()
                    }
                }
            }
        }
    }

    /* VIEW BINDING */
    private var viewBinding: FragmentFriendsBinding? = null
    /**
     * Non-null only between onCreateView and the view being torn down; reading it when viewBinding
     * is null throws.
     */
    private val binding: FragmentFriendsBinding get() { return viewBinding!! }
    /**
     * Both host callbacks are taken from the context in onAttach when it implements the interface,
     * and set back to null in onDetach.
     */
    private var fragmentScrollListener: FragmentScrollListener? = null
    private var settingsDisplayer: SettingsDisplayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One receiver is registered twice, once per action; the single unregisterReceiver call in
        // onDestroy removes both registrations.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(userFollowingReceiver, IntentFilter("followed"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(userFollowingReceiver, IntentFilter("unfollowed"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(userFollowingReceiver)
        super.onDestroy()
    }

    /**
     * The binding is inflated unattached (false), and the fragment framework adds the returned
     * root to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewBinding = FragmentFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val diffUtil = FriendsDiffUtil()
        // The differ config wraps FriendsDiffUtil so the adapter can compare old and new lists
        // when updateData is called.
        val asyncDifferenceConfig: AsyncDifferConfig<Any> = AsyncDifferConfig.Builder(diffUtil).build()
        adapter = FriendsAdapter(asyncDifferenceConfig)
        adapter.viewModel = viewModel
        adapter.listener = this
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Runs after the adapter is attached, so the image service receives a RecyclerView that is
        // already fully set up.
        viewModel.imageService.setRecyclerView(binding.recyclerView)

        // setup fonts
        binding.friendsTitleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")
        binding.areaxButton.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        binding.psnButton.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        binding.xbnButton.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        binding.steamButton.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")

        // setup cancel button
        binding.cancelSearch.setOnClickListener{ binding.searchBarEditText.setText("") }

        // enable swipe to refresh
        binding.pullToRefresh.setOnRefreshListener { reloadData() }

        // Search rules differ by tab. AREAX needs at least two trimmed characters and shows the
        // refresh spinner while the search runs. Other tabs search on any non-empty text. Clearing
        // the field cancels the search.
        binding.searchBarEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                val searchText = s.toString().trim()

                // For example, "a" on the AREAX tab is neither long enough nor empty, so no branch
                // runs and the list stays as it was.
                if (searchText.count() > 1 && viewModel.currentConnectionType == FriendFilterType.AREAX) {
                    binding.pullToRefresh.setRefreshing(true)
                    viewModel.search(searchText) {
                        binding.pullToRefresh.setRefreshing(false)
                        adapter.updateData(viewModel.listData)
                    }
                    binding.cancelSearch.visibility = View.VISIBLE
                } else if(searchText.isNotEmpty() && viewModel.currentConnectionType != FriendFilterType.AREAX) {
                    viewModel.search(searchText) {
                        binding.pullToRefresh.setRefreshing(false)
                        adapter.updateData(viewModel.listData)
                    }
                    binding.cancelSearch.visibility = View.VISIBLE
                } else if(searchText.isEmpty()) {
                    cancelSearch()
                }
            }

        })

        // Returning false lets the default IME action handling continue after the focus is cleared
        // and the keyboard is hidden.
        binding.searchBarEditText.setOnEditorActionListener { v, actionId, e ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE) {
                binding.searchBarEditText.clearFocus()
                closeKeyboard()
            }
            false
        }

        // The cursor is shown only while the field has focus; closeKeyboard also hides it.
        binding.searchBarEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.searchBarEditText.isCursorVisible = hasFocus
        }

        // handle buttons
        binding.areax.setOnClickListener {
            connectionTypeButtonPressed(FriendFilterType.AREAX)
        }
        binding.psn.setOnClickListener {
            connectionTypeButtonPressed(FriendFilterType.PSN)
        }
        binding.xbn.setOnClickListener {
            connectionTypeButtonPressed(FriendFilterType.XBN)
        }
        binding.steam.setOnClickListener {
            connectionTypeButtonPressed(FriendFilterType.STEAM)
        }

        // handle login button
        binding.emptyButton.setOnClickListener {
            // Opens the login screen for the current tab; it is reachable from the empty state
            // that setConnectionType shows when that service is not logged in.
            loginToCurrentService()
        }

        binding.emptyTitle.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        binding.emptyMessage.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        binding.emptyButton.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")

        // Each scroll is first forwarded to the host, tagged PageType.FRIENDS, and then checked
        // for the infinite-scroll threshold.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                fragmentScrollListener?.onRecyclerViewScrolled(recyclerView, dx, dy, PageType.FRIENDS)

                val visibleItemCount       = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount         = recyclerView.layoutManager?.itemCount ?: 0
                val pastVisibleItems       = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

                //enable infinite scrolling
                if(visibleItemCount + pastVisibleItems >= (totalItemCount - 5)) {
                    nextPage()
                }
            }

        })


        binding.recyclerView.enableItemAnimations(false)

        // The bottom padding is at least the navigation bar height, so the last rows can scroll
        // clear of it. Example: padding 16, bar 48 gives 48.
        val bottomPadding = maxOf(binding.recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(requireContext()))
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, bottomPadding)

        val container = view.findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        val fade = resources.getDimensionPixelOffset(R.dimen.friends_feed_top_fade)
        // The bottom fade size is read from the padding set just above, so this line must stay
        // after setPadding.
        container.setFadeSizes(fade, container.left, binding.recyclerView.paddingBottom, container.right)

        val settings = view.findViewById<ImageView>(R.id.settings)

        // The settings icon is pushed below the status bar by making its top margin the status bar
        // height; its left, right and bottom margins are kept.
        val layoutParams = settings.layoutParams as ConstraintLayout.LayoutParams

        val leftMargin = layoutParams.leftMargin
        val statusBarHeight = requireActivity().getStatusBarHeight()
        layoutParams.setMargins(leftMargin, statusBarHeight, layoutParams.rightMargin, layoutParams.bottomMargin)

        settings?.setOnClickListener {
            settingsDisplayer?.showSettings()
        }

        // The pager highlight is set before the first load, so it matches the filter type kept in
        // the view model.
        checkPagerButtons()
        reloadData()

    }

    /**
     * The service tabs are re-checked on each resume, so logging into a service on another screen
     * shows its tab when the user returns.
     */
    override fun onResume() {
        super.onResume()
        reloadView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentScrollListener = context as? FragmentScrollListener
        settingsDisplayer = context as? SettingsDisplayer
        // On the first attach the adapter does not exist yet; on a later re-attach the existing
        // adapter is pointed back at this fragment.
        if (this::adapter.isInitialized) {
            adapter.listener = this
        }
    }

    /**
     * The callbacks are cleared so the fragment holds no references to the host after it detaches.
     */
    override fun onDetach() {
        fragmentScrollListener = null
        if (this::adapter.isInitialized) {
            adapter.listener = null
        }
        settingsDisplayer = null
        super.onDetach()
    }

    /**
     * Opens a profile without a preloaded avatar.
     */
    fun displayUser(data: UserProfileStartData, user: User) {
        displayUser(user, null, data)
    }

    /**
     * Blocks touches on the window and shows the spinner while the user is fetched. The window is
     * captured before the fetch so the touch block can still be lifted if the fragment has lost
     * its activity by the time the callback runs. The profile is then opened through the context
     * extension, which is skipped if the context is gone.
     */
    fun displayUser(user: User, avatar: Bitmap?, data: UserProfileStartData?) {
        enableView(false)
        val hostWindow = activity?.window
        viewModel.fetchUser(user) {
            enableView(true)
            hostWindow?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            context?.startFetchedUser(it, avatar, data)
        }
    }

    /**
     * Re-runs setConnectionType for PSN, XBN or STEAM, so login state is checked again and that
     * service's friends are refetched; AREAX is left alone.
     */
    fun reloadCurrentGameService() {
        if (viewModel.currentConnectionType != FriendFilterType.AREAX) {
            setConnectionType(viewModel.currentConnectionType)
        }
    }

    /**
     * Full reload through the view model. When it finishes, the pull-to-refresh spinner stops, the
     * list updates, and cachedFollowingIds is rebuilt from viewModel.following, which replaces any
     * changes the receiver made in the meantime.
     */
    private fun reloadData() {
        viewModel.reloadData {
            binding.pullToRefresh.setRefreshing(false)
            adapter.updateData(viewModel.listData)
            LoggedInUser.cachedFollowingIds = viewModel.following.map { it.userId }.toMutableList()
        }
    }

    /**
     * Local only with no fetch: every section is expanded and the current data re-sorted before
     * the list is pushed to the adapter.
     */
    private fun softReloadData() {
        viewModel.expandAllSections()
        viewModel.sortData()
        adapter.updateData(viewModel.listData)
    }

    /**
     * The pager row is hidden when fewer than two filter types are available, for example AREAX
     * alone. Each service tab is shown only if its type is available.
     */
    private fun reloadView() {
        val availableTypes = viewModel.availableFilterTypes()
        binding.pagerLayout.visibility = if (availableTypes.count() < 2) View.GONE else View.VISIBLE
        binding.psn.visibility = if (availableTypes.contains(FriendFilterType.PSN)) View.VISIBLE else View.GONE
        binding.xbn.visibility = if (availableTypes.contains(FriendFilterType.XBN)) View.VISIBLE else View.GONE
        binding.steam.visibility = if (availableTypes.contains(FriendFilterType.STEAM)) View.VISIBLE else View.GONE

        binding.cancelSearch.visibility = if (viewModel.displaySearchResults) View.VISIBLE else View.GONE
    }

    private fun cancelSearch() {
        binding.pullToRefresh.isRefreshing = false
        viewModel.clearSearch()
        adapter.updateData(viewModel.listData)
        // Visibility follows displaySearchResults after clearSearch rather than always hiding, so
        // the button matches what the view model reports.
        binding.cancelSearch.visibility = if (!viewModel.displaySearchResults) View.GONE else View.VISIBLE
    }

    /**
     * Paging applies only to the AREAX tab. When a search is active, more search results are
     * fetched; otherwise more followers are fetched. An empty page leaves the adapter untouched.
     */
    private fun nextPage() {
        if (viewModel.currentConnectionType != FriendFilterType.AREAX) { return }

        if (viewModel.displaySearchResults) {
            viewModel.nextPage {
                if (it.count() > 0) {
                    adapter.itemsAdded(it)
                }
            }
        } else {
            viewModel.fetchNextFollowers {
                if (it.count() > 0) {
                    adapter.itemsAdded(it)
                }
            }
        }
    }

    /**
     * A repeat tap on the current tab returns early, with no analytics event and no reload. The
     * event is logged only for types that have a track key.
     */
    private fun connectionTypeButtonPressed(type: FriendFilterType) {
        if (viewModel.currentConnectionType == type) { return }
        type.getTrackKey()?.let { trackKey ->
            Analytics.logEvent(AnalyticType.CONNECTIONS_SERVICE_VIEWED, mapOf(
                TrackKey.TYPE to trackKey
            ))
        }
        setConnectionType(type)
    }

    /**
     * The type is stored first so the local reload and the highlight use it. If the service is not
     * logged in, an empty state with that service's title, message and button background is shown,
     * and the method returns without fetching. Otherwise the empty state is hidden and the
     * service's users are reloaded; AREAX does not fetch here.
     */
    private fun setConnectionType(type: FriendFilterType) {
        viewModel.currentConnectionType = type
        softReloadData()
        checkPagerButtons()
        val service = type.getService()
        if (!viewModel.isLoggedIntoGameService(type.getService())) {

            binding.emptyStateView.visibility = View.VISIBLE
            binding.emptyTitle.text = service.getEmptyStateTitle()
            binding.emptyMessage.text = service.getEmptyStateMessage()
            binding.emptyButton.background = service.buttonBackground(requireContext())
            return
        } else {
            binding.emptyStateView.visibility = View.GONE
        }

        when(type) {
            FriendFilterType.PSN -> {
                viewModel.reloadPSNUsers { adapter.updateData(viewModel.listData) }
            }
            FriendFilterType.XBN -> {
                viewModel.reloadXBLUsers { adapter.updateData(viewModel.listData) }
            }
            FriendFilterType.STEAM -> {
                viewModel.reloadSteamUsers { adapter.updateData(viewModel.listData) }
            }
            else -> {}
        }
    }

    /**
     * The branch for the current type gives its button the pager background and clears the other
     * three, so exactly one tab looks selected.
     */
    private fun checkPagerButtons() {
        when (viewModel.currentConnectionType) {
            FriendFilterType.PSN -> {
                binding.areaxButton.background = null
                binding.psnButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_friends_pager)
                binding.xbnButton.background = null
                binding.steamButton.background = null
            }
            FriendFilterType.XBN -> {
                binding.areaxButton.background = null
                binding.psnButton.background = null
                binding.xbnButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_friends_pager)
                binding.steamButton.background = null
            }
            FriendFilterType.STEAM -> {
                binding.areaxButton.background = null
                binding.psnButton.background = null
                binding.xbnButton.background = null
                binding.steamButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_friends_pager)
            }
            FriendFilterType.AREAX -> {
                binding.areaxButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_friends_pager)
                binding.psnButton.background = null
                binding.xbnButton.background = null
                binding.steamButton.background = null
            }
        }
    }

    /**
     * The keyboard is hidden using the search field's window token, and the cursor is hidden as
     * well.
     */
    private fun closeKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchBarEditText.windowToken, 0)
        binding.searchBarEditText.isCursorVisible = false
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks touches on the whole host window, so each call with false must be
     * followed by a call with true, or the screen stays unresponsive. The spinner is made
     * INVISIBLE rather than GONE, so the layout does not shift.
     */
    private fun enableView(enableView: Boolean) {
        if (enableView) {
            binding.loadingSpinner.visibility = View.INVISIBLE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.loadingSpinner.visibility = View.VISIBLE
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun loginToCurrentService() {
        // AREAX has no login screen, so that case returns without starting an activity.
        val intent = when (viewModel.currentConnectionType) {
            FriendFilterType.PSN -> Intent(requireContext(), PSNLoginActivity::class.java)
            FriendFilterType.XBN -> Intent(requireContext(), XboxLiveLoginActivity::class.java)
            FriendFilterType.STEAM -> Intent(requireContext(), SteamLoginActivity::class.java)
            else -> { return }
        }
        startActivity(intent)
    }

    // adapter listener methods

    override fun collapseExpandSection(position: Int) {
        // Any row after the first is treated as section 1. Example: position 0 gives index 0, and
        // position 7 gives index 1.
        var index: Int = 1
        if (position == 0) {
            index = 0
        }
        viewModel.collapseExpandSection(index)
        adapter.updateData(viewModel.listData)
    }

    override fun selectFriend(user: UserConnection, imageView: ImageView) {
        // The connection is converted to a User and opened with an avatar from the view model and
        // no start data. The analytics event is logged only if the connection type provides one.
        displayUser(user.toUser(), viewModel.userAvatar(user, 0, false), null)

        user.connectionType.analyticUserViewedEvent()?.let { event ->
            Analytics.logEvent(event)
        }
    }

    override fun selectFriend(user: PSNUser, imageView: ImageView) {
        val intent = Intent(requireActivity(), PSNFriendGamesActivity::class.java)
        intent.putExtra("EXTRA_USER", user)
        // The avatar is cached under the account id before launch, so the games screen can read
        // it. The shared-element transition uses the image's transition name, or an empty string
        // if it has none.
        CachedValues.savePSNUserAvatar(viewModel.userAvatar(user, 0, false), user.accountId)

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            imageView,
            ViewCompat.getTransitionName(imageView) ?: ""
        )
        startActivity(intent, options.toBundle())
    }

    override fun selectFriend(user: XBLUser, imageView: ImageView) {
        val intent = Intent(requireActivity(), XboxLiveFriendGamesActivity::class.java)
        intent.putExtra("EXTRA_USER", user)
        CachedValues.saveXBLUserAvatar(viewModel.userAvatar(user, 0, false), user.xuid)

        // The XBL user is also stored in a cached bundle with its other slots null, before the
        // games screen is launched.
        CachedValues.cachedUserBundle = UserBundle(null, null, user, null, false, null)

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            imageView,
            ViewCompat.getTransitionName(imageView) ?: ""
        )
        startActivity(intent, options.toBundle())
    }

    override fun selectFriend(user: SteamUser, imageView: ImageView) { }
}
