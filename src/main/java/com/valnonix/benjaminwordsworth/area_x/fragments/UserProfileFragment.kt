/*
 * Shows a user profile as a header plus a vertical stack of section views, for either the
 * logged-in user or an external user whose bundle was cached beforehand. onCreate picks the user,
 * registers local broadcast receivers when the profile is the device user's, and reads a one-shot
 * start page from the arguments. onCreateView builds the header and one ProfileSectionView per
 * section type, each backed by a sub-view-model of UserProfileViewModel, and then tries to jump to
 * the start page. A jump scrolls a section's top or bottom recycler to an item and, after fixed
 * delays, hands that item's image to the host activity through the selector interfaces captured in
 * onAttach. Scroll results from the host collapse or expand the header background, and broadcasts
 * either rebuild the sections or reload them in place.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.animation.LayoutTransition
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.settings.ProfileItemSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.ListsActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserCollectionAdapter.UserCollectionSelection
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserStatsSectionAdapter.UserStatsSectionSelector
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.UserPSNListsAdapter.PSNSectionSelector
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.steam.UserSteamListsAdapter.SteamSectionSelector
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile.UserXBNListsAdapter.XboxLiveSectionSelector
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.config.DynamicLinkBuilderFactory
import com.valnonix.benjaminwordsworth.area_x.engine.services.AppRatingRequester
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.ExternalUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.misc.AppRatingContext
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserProfileOption
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.extensions.shareLink
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.FragmentScrollListener
import com.valnonix.benjaminwordsworth.area_x.interfaces.OnScrollResult
import com.valnonix.benjaminwordsworth.area_x.interfaces.SettingsDisplayer
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserListSelection
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserProfileListener
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ImageTransitional
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.UserProfileViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.UserProfileViewModelFactory
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.sections.BaseSectionViewModel
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.FollowButtonView
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.ProfileHeaderView
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.sections.ProfileSectionView
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionItemViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.profile.ProfileSectionPlatformViewHolder
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import kotlin.math.max

/**
 * Profile containing users data and lists
 */
class UserProfileFragment : Fragment() {

    /**
     * Set in onCreate only when a cached bundle matches the external user id argument, and null
     * for the logged-in user. It must be settled before viewModel is first read, because the lazy
     * factory below reads it.
     */
    private var userBundle: UserBundle? = null

    /**
     * The factory lambda runs on the first access of viewModel, which is reloadHeader in
     * onCreateView, after onCreate has resolved userBundle. A non-null bundle yields a coordinator
     * built from that bundle; otherwise a LoggedInUserCoordinator is used.
     */
    private val viewModel: UserProfileViewModel by viewModels {
        if (userBundle != null) {
            val coordinator = UserHelper.userCoordinatorFromBundle(userBundle!!)
            UserProfileViewModelFactory(coordinator)
        } else {
            UserProfileViewModelFactory(LoggedInUserCoordinator())
        }
    }

    /**
     * One-shot jump target read from the arguments. The LISTS, COLLECTION and COMPLETED load
     * callbacks in addSectionLayout set it back to NONE after they trigger their jump, so later
     * reloads of those sections do not jump again.
     */
    private var startPage: ProfileStartPage = ProfileStartPage.NONE
    /**
     * Holds a platform number, a list id or a game id, depending on startPage; empty when no id
     * was passed.
     */
    private var startPageId: String = ""

    /**
     * Section order from the last setupLists. The receiver compares a fresh sectionsToDisplay()
     * with this list to choose between a full rebuild and per-section reloads.
     */
    private var currentSectionTypes: List<UserProfileSectionType> = listOf()
    /**
     * Maps each displayed section type to its view so that jumps and reloads can find it.
     * setupLists clears and refills it, so a type that is not displayed makes those lookups return
     * without doing anything.
     */
    private val sectionViews: MutableMap<UserProfileSectionType, ProfileSectionView> = mutableMapOf()
    /**
     * Kept so that onDestroyView can reach the listener and drop the reference.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    private lateinit var mainScrollView: ScrollView
    private lateinit var mainScrollViewLayout: LinearLayout
    private lateinit var headerView: ProfileHeaderView
    /**
     * Non-null only when the view model asked for a follow button. A successful follow removes the
     * button from the layout and clears this field.
     */
    private var followButton: FollowButtonView? = null
    private lateinit var headerViewBackground: ImageView

    /**
     * Host callbacks: each is the attached context cast to that interface, or null if the host
     * does not implement it. Every use is a safe call, so a missing interface makes the action do
     * nothing. They are set in onAttach and cleared in onDetach.
     */
    private var listSelector: UserListSelection? = null
    private var collectionSelector: UserCollectionSelection? = null
    private var psnSelector: PSNSectionSelector? = null
    private var xboxLiveSelector: XboxLiveSectionSelector? = null
    private var steamSelector: SteamSectionSelector? = null
    private var statsSelector: UserStatsSectionSelector? = null
    private var fragmentScrollListener: FragmentScrollListener? = null
    private var profileListener: UserProfileListener? = null
    private var settingsDisplayer: SettingsDisplayer? = null

    /**
     * Guards collapseHeader and showHeader, so repeated scroll events with the same result do not
     * restart the height change.
     */
    private var isHeaderCollapsed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Check if viewing external user
        arguments?.getString(ARG_EXTERNAL_USER_ID)?.let { externalUserId ->
            if (CachedValues.cachedUserBundle?.user?.id == externalUserId && externalUserId.isNotEmpty()) {
                // The cached bundle is used only when its user id equals the non-empty argument.
                // For example, an argument "u1" with a cached user "u2" leaves userBundle null,
                // and the logged-in profile is shown instead.
                userBundle = CachedValues.cachedUserBundle
            }
        }

        //Listen to user changes
        if (userBundle?.isDeviceUser == true || userBundle == null) {
            // Registration happens only for the device user (isDeviceUser true, or no bundle), so
            // external profiles get no live updates. One receiver covers all seven actions, and a
            // single unregisterReceiver in onDestroy removes all of them.
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(userUpdatedReceiver, IntentFilter("user_profile"))
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(userUpdatedReceiver, IntentFilter("collection"))
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(userUpdatedReceiver, IntentFilter("completed_games"))
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(userUpdatedReceiver, IntentFilter("custom_lists"))
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(userUpdatedReceiver, IntentFilter("game_service"))
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(userUpdatedReceiver, IntentFilter("user_settings"))
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(userUpdatedReceiver, IntentFilter("areax_avatar"))
        }

        // page() maps the stored int back to the enum. A missing argument gives null, which
        // becomes NONE.
        startPage = ProfileStartPage.page(arguments?.getInt(ARG_START_PAGE))
        startPageId = arguments?.getString(ARG_START_PAGE_ID) ?: ""

        // Removing the keys makes the jump one-shot. If the fragment is recreated from the same
        // arguments bundle, it reads NONE and "" and stays at the top.
        arguments?.remove(ARG_START_PAGE)
        arguments?.remove(ARG_START_PAGE_ID)

        // Logged only when a cached external bundle was picked. The logged-in case, with a null
        // bundle, logs nothing.
        if (userBundle?.isDeviceUser == false) {
            Analytics.logEvent(AnalyticType.USER_VIEWED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_user_profile, container, false)

        mainScrollViewLayout = view.findViewById(R.id.user_profile_scroll_layout)
        mainScrollView = view.findViewById(R.id.user_profile_main_scroll_view)
        headerViewBackground = view.findViewById(R.id.profile_header_background_image_view)
        headerView = view.findViewById(R.id.user_profile_header)
        // This is the first read of viewModel, so the factory runs here with the userBundle
        // resolved in onCreate. Passing true lets external profiles fetch PSN and Xbox data.
        reloadHeader(true)
        setupLists()
        // The host's FragmentScrollListener decides HIDE or SHOW from the scroll view's position.
        // With no host listener the result is null, and the else branch leaves the header alone.
        val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            when (fragmentScrollListener?.onScrollViewScrolled(mainScrollView, PageType.PROFILE)) {
                OnScrollResult.HIDE -> collapseHeader()
                OnScrollResult.SHOW -> showHeader()
                else -> {}
            }
        }
        this.scrollChangedListener = scrollChangedListener
        mainScrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

        // Bottom padding becomes the larger of the layout value and the navigation bar height. For
        // example, 16px of layout padding and a 48px bar give 48px, so the last section can scroll
        // clear of the bar.
        val padding = mainScrollView.paddingBottom
        mainScrollView.setPadding(mainScrollView.paddingLeft, mainScrollView.paddingTop, mainScrollView.paddingRight,
            max(padding, LayoutUtility.getNavBarHeight(requireContext())))

        val fadingEdgeLayout = view.findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        val topPadding = resources.getDimensionPixelOffset(R.dimen.user_list_top_fade)
        // The bottom fade size reuses the scroll view's bottom padding, so it must be read after
        // the setPadding call above.
        fadingEdgeLayout.setFadeSizes(topPadding, fadingEdgeLayout.left, mainScrollView.paddingBottom, fadingEdgeLayout.right)

        headerView.addAvatarButton.setOnClickListener {
            changeUserAvatar()
        }

        // Runs after setupLists, so sectionViews is already filled. Each jump still waits on
        // postDelayed before touching a recycler.
        displayStartPage()

        val menuButton = view.findViewById<ImageView>(R.id.options)
        val layoutParams = (menuButton.layoutParams as ConstraintLayout.LayoutParams)
        // Moves the options button down by the status bar height so it sits below the status bar.
        layoutParams.setMargins(layoutParams.leftMargin, requireActivity().getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin)

        menuButton.setOnClickListener {
            showOptions()
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate and onCreateView, so these selectors are already set when
        // addSectionLayout hands them to the section adapters.
        listSelector = context as? UserListSelection
        collectionSelector = context as? UserCollectionSelection
        psnSelector = context as? PSNSectionSelector
        xboxLiveSelector = context as? XboxLiveSectionSelector
        steamSelector = context as? SteamSectionSelector
        statsSelector = context as? UserStatsSectionSelector
        fragmentScrollListener = context as? FragmentScrollListener
        profileListener = context as? UserProfileListener
        settingsDisplayer = context as? SettingsDisplayer
    }

    override fun onDetach() {
        super.onDetach()
        // Once these are nulled, host-dependent actions such as CREATE_LIST, SETTINGS and opening
        // a list become no-ops.
        listSelector = null
        collectionSelector = null
        psnSelector = null
        xboxLiveSelector = null
        steamSelector = null
        statsSelector = null
        fragmentScrollListener = null
        profileListener = null
        settingsDisplayer = null
    }

    override fun onDestroyView() {
        scrollChangedListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        // Clearing the field means a later pass finds nothing left to remove.
        scrollChangedListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters on every destroy, including external profiles that never registered.
        // LocalBroadcastManager ignores a receiver it does not hold.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(userUpdatedReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks AppRatingRequester whether to prompt, with PROFILE as the context. The
        // decision itself lives in AppRatingRequester.
        AppRatingRequester.requestRatingIfApplicable(requireActivity(), AppRatingContext.PROFILE)
    }

    /**
     * Fills the header from whatever the coordinator holds now. For external users with fetchData
     * true, it also fetches PSN and Xbox profiles for the services the device user is logged into.
     * The broadcast handlers pass false, so only cached values are redrawn.
     */
    fun reloadHeader(fetchData: Boolean) {
        headerView.setUsers(viewModel.userCoordinator.user.username, viewModel.userCoordinator.xboxLiveUser?.gamerScore,
            viewModel.userCoordinator.psnUser?.summary?.totals)
        // Which service badges appear is decided entirely by the coordinator.
        headerView.setServiceTypes(viewModel.userCoordinator.gameServicesToDisplay())

        // The avatar arrives through a callback, and its pair is passed to setAvatarImage
        // unchanged.
        viewModel.userCoordinator.userAvatarImage { result ->
            headerView.setAvatarImage(result.first, result.second)
        }

        //Fetch latest data from coordinator
        (viewModel.userCoordinator as? ExternalUserCoordinator)?.let { coordinator ->
            if (fetchData && viewModel.userCoordinator.isExternalUser) {
                // A fetch is attempted only for services the device user is signed into; for the
                // others the header keeps whatever the coordinator already holds.
                if (LoggedInUser.isLoggedIntoGameService(GameServiceType.PSN)) {
                    // Each callback re-sets the username and both totals. Whichever fetch finishes
                    // last therefore shows both results.
                    coordinator.fetchPSNUser {
                        headerView.setUsers(viewModel.userCoordinator.user.username, viewModel.userCoordinator.xboxLiveUser?.gamerScore,
                            viewModel.userCoordinator.psnUser?.summary?.totals)
                    }
                }

                if (LoggedInUser.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
                    coordinator.fetchXBNUser {
                        headerView.setUsers(viewModel.userCoordinator.user.username, viewModel.userCoordinator.xboxLiveUser?.gamerScore,
                            viewModel.userCoordinator.psnUser?.summary?.totals)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the scroll layout from scratch: it removes the old views, clears the type-to-view
     * map, stores the new section order, optionally adds the follow button, then adds one section
     * per type in order. Because nothing from the previous build survives, the receiver can call
     * it again at any time.
     */
    fun setupLists() {
        mainScrollViewLayout.removeAllViews()
        sectionViews.clear()
        currentSectionTypes = viewModel.sectionsToDisplay()

        //Add follow button if an external user
        if (viewModel.displayFollowButton()) {
            // Added before any section, so the follow button sits at the top of the scroll layout.
            val button = FollowButtonView(requireContext())
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.user_profile_follow_button_height).toInt())
            mainScrollViewLayout.addView(button, layoutParams)

            button.setOnClickListener {
                followUser()
            }
            followButton = button
        }

        //Display user sections
        currentSectionTypes.forEachIndexed { index, section -> addSectionLayout(section, index) }
    }

    private fun changeUserAvatar() {
        // Only the device user can change the avatar. External profiles return immediately.
        if (viewModel.userCoordinator.isExternalUser) return

        val fragmentData = viewModel.sortFilterItems()
        // The selection list, title and current choice all come from viewModel.sortFilterItems(),
        // and the fragment is shown in the activity's modal container.
        val alertFragment = ListSelectionFragment.newInstance(fragmentData.items, fragmentData.title, null, fragmentData.selectedItem, false)
        activity?.supportFragmentManager?.beginTransaction()?.addToBackStack("filterFragmentMainDrawer")
            ?.replace(R.id.modal_fragment_layout, alertFragment, "filterFragmentMainDrawer")?.addToBackStack(null)?.commit()
    }

    /**
     * Show state options of current user
     */
    private fun showOptions() {
        // The host displays the options. The choice comes back through profileOptionSelected as an
        // index into this same list.
        profileListener?.showUserProfileOptions(viewModel.options())
    }

    /**
     * Re-reads viewModel.options() and indexes it with position, so it relies on that list having
     * the same order it had when showOptions ran. An out-of-range position is ignored; for
     * example, 3 with three options does nothing. Options without a branch in the when are also
     * ignored.
     */
    fun profileOptionSelected(position: Int) {
        val options = viewModel.options()

        if (options.count() > position) {
            when (options[position]) {
                UserProfileOption.SHARE -> shareProfile()
                UserProfileOption.FOLLOW -> followUser()
                UserProfileOption.UNFOLLOW -> unfollowUser()
                // SHOW_HIDE opens ProfileItemSettingsActivity. CREATE_LIST and SETTINGS defer to
                // host interfaces and do nothing when the host lacks them.
                UserProfileOption.SHOW_HIDE -> startActivity(Intent(requireContext(), ProfileItemSettingsActivity::class.java))
                UserProfileOption.CREATE_LIST -> listSelector?.addNewCustomList()
                UserProfileOption.SETTINGS -> settingsDisplayer?.showSettings()
                else -> {}
            }
        }
    }

    /**
     * Follow user
     */
    private fun followUser() {
        // On success the follow button, if present, is removed from the layout and forgotten. In
        // both cases a toast shows the string resource with the username formatted in.
        viewModel.followUser { success ->
            if (success) {
                followButton?.let {
                    mainScrollViewLayout.removeView(it)
                    followButton = null
                }
                Toast.makeText(requireContext(), String.format(getString(R.string.follow_success), viewModel.userCoordinator.user.username), Toast.LENGTH_SHORT).show()

            } else {
                Toast.makeText(requireContext(), String.format(getString(R.string.follow_failed), viewModel.userCoordinator.user.username), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Unfollow user
     */
    private fun unfollowUser() {
        // Only toasts the result. No follow button is added back until the next setupLists.
        viewModel.unfollowUser { success ->
            if (success) {
                Toast.makeText(requireContext(), String.format(getString(R.string.unfollow_success), viewModel.userCoordinator.user.username), Toast.LENGTH_SHORT).show()

            } else {
                Toast.makeText(requireContext(), String.format(getString(R.string.unfollow_failed), viewModel.userCoordinator.user.username), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Share current profile
     */
    private fun shareProfile() {
        Analytics.logEvent(AnalyticType.PROFILE_SHARED)

        val user = viewModel.userCoordinator.user
        // The link config is built from the user's id. shareLink receives it with the subject and
        // the message to show if sharing fails.
        val dynamicLinkConfig = DynamicLinkBuilderFactory("https://profiles.example/share?i=").userProfileBuilder(user.id).buildDynamicLinkConfig()

        // External profiles get a subject naming the user; the own-profile subject takes no
        // username.
        val messageSubject = if (viewModel.userCoordinator.isExternalUser)
            String.format(getString(R.string.share_profile_subject), user.username)
        else
            getString(R.string.share_my_profile_subject)

        requireActivity().shareLink(dynamicLinkConfig, messageSubject, getString(R.string.share_profile_failed))
    }

    /**
     * Open lists page
     */
    private fun expandLists() {
        val intent = Intent(requireActivity(), ListsActivity::class.java)
        // The bundle is handed over through CachedValues rather than the intent, and it is written
        // before startActivity so ListsActivity can read it. onCreate checks this same cache for
        // an external user id.
        CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
        startActivity(intent)
    }

    /**
     * Display a profiles start page
     */
    private fun displayStartPage() {
        // startPageId is a platform number for COMPLETED_GAMES and COLLECTION (toIntOrNull gives
        // null for "" or non-digits), a list id for CUSTOM_LIST and LIST, and a game id for
        // REVIEW. RATINGS ignores it. The section load callbacks repeat the CUSTOM_LIST,
        // COLLECTION and COMPLETED_GAMES jumps once their data arrives, so an attempt here that
        // finds no position simply returns.
        when (startPage) {
            ProfileStartPage.COMPLETED_GAMES -> displayCompletedGames(PlatformType.platform(startPageId.toIntOrNull()))
            ProfileStartPage.COLLECTION -> displayCollection(PlatformType.platform(startPageId.toIntOrNull()))
            ProfileStartPage.CUSTOM_LIST -> displayList(startPageId)
            ProfileStartPage.REVIEW -> displayReview(startPageId)
            ProfileStartPage.LIST -> displayList(startPageId)
            ProfileStartPage.RATINGS -> displayRatingsList(UserListType.TOP_RATED)
            else -> {}
        }
    }

    private fun displayRatingsList(listType: UserListType, itemId: String? = null) {
        // path.first is the adapter position and path.second picks the row: 0 is the top recycler,
        // anything else the bottom. A null path, meaning the list is not in the section, or a
        // missing RATINGS section ends the call.
        val path = viewModel.ratingsViewModel.positionOfItem(listType) ?: return
        val ratingsView = sectionViews[UserProfileSectionType.RATINGS] ?: return
        val recyclerView = if (path.second == 0) ratingsView.topRecyclerView else ratingsView.bottomRecyclerView
        // The list is built for this profile's user id. itemId is passed through so that a review
        // can open on a specific game.
        val list = listType.list(viewModel.userCoordinator.user.id)

        // The first delay (LOADING_PROFILE_DELAY, 500 ms) lets the profile lay out before
        // scrolling. The second (OPENING_LIST_DELAY, 200 ms) lets the scrolled-to holder appear
        // before it is looked up. For example, path (4, 1) scrolls the bottom row to item 4 and
        // opens it about 700 ms after the call.
        Handler().postDelayed({
            recyclerView.scrollToPosition(path.first)
            Handler().postDelayed({
                val itemView = recyclerView.findViewHolderForLayoutPosition(path.first)
                val listViewHolder = itemView as? ImageTransitional

                // If the holder is not laid out yet or is not ImageTransitional, nothing opens and
                // no retry happens.
                listViewHolder?.let {
                    listSelector?.userListSelected(list, itemId, viewModel.userCoordinator, it.imageForTransitions())
                }
            }, OPENING_LIST_DELAY)
        }, LOADING_PROFILE_DELAY)
    }

    /**
     * Display a list within profile
     * @param listId ids is a profiles list, for a generic id it will map it to a profiles list
     */
    fun displayList(listId: String) {
        // An empty id does nothing. Top rated, GOTY and review ids go to displayRatingsList.
        // Wishlist, backlog and favourites build the UserList for this user. Any other id is
        // looked up in user.lists and ignored if not found. The matched UserList goes to the
        // overload below, which does the scrolling.
        if (listId.isEmpty()) return

        if (listId == UserListType.TOP_RATED.listId()) { //Display top games rated list
            displayRatingsList(UserListType.TOP_RATED)
        } else if (listId == UserListType.GOTY.listId()) { //Display GOTY rated list
            displayRatingsList(UserListType.GOTY)
        } else if (listId == UserListType.REVIEWS.listId()) { //Display review list
            displayRatingsList(UserListType.REVIEWS)
        } else if (listId == UserListType.WISHLIST.listId()) {
            val wishList = UserListType.WISHLIST.list(viewModel.userCoordinator.user.id)
            displayList(wishList)
        } else if (listId == UserListType.BACKLOG.listId()) {
            val backlogList = UserListType.BACKLOG.list(viewModel.userCoordinator.user.id)
            displayList(backlogList)
        } else if (listId == UserListType.FAVOURITES.listId()) {
            val favouritesList = UserListType.FAVOURITES.list(viewModel.userCoordinator.user.id)
            displayList(favouritesList)
        } else { //Displays custom list
            val customList = viewModel.userCoordinator.user.lists.firstOrNull { it.id == listId }
            customList?.let {
                displayList(it)
            }
        }
    }

    /**
     * Display the top rated list
     */
    fun displayRatings() {
        // Public entry point that jumps to the top rated list, with the same delays as a
        // start-page jump.
        displayRatingsList(UserListType.TOP_RATED)
    }

    /**
     * Display a platform on the collection
     * @param platformType of collection to display
     */
    private fun displayCollection(platformType: PlatformType) {
        // Same scroll-then-open pattern as displayRatingsList, but positions come from the
        // collection view model by platform. The item must be a ProfileSectionPlatformViewHolder,
        // and its imageView is the transition image.
        val path = viewModel.collectionViewModel.positionOfPlatform(platformType) ?: return
        val ratingsView = sectionViews[UserProfileSectionType.COLLECTION] ?: return
        val recyclerView = if (path.second == 0) ratingsView.topRecyclerView else ratingsView.bottomRecyclerView

        Handler().postDelayed({
            recyclerView.scrollToPosition(path.first)
            Handler().postDelayed({
                val itemView = recyclerView.findViewHolderForLayoutPosition(path.first)
                val listViewHolder = itemView as? ProfileSectionPlatformViewHolder

                listViewHolder?.let {
                    // COLLECTION tells the shared collection selector which of the two platform
                    // lists was tapped.
                    collectionSelector?.userCollectionSelected(platformType, viewModel.userCoordinator, it.imageView, UserListType.COLLECTION)
                }
            }, OPENING_LIST_DELAY)
        }, LOADING_PROFILE_DELAY)
    }

    /**
     * Display a platform on the completed games
     * @param platformType of completed games to display
     */
    private fun displayCompletedGames(platformType: PlatformType) {
        // Mirrors displayCollection, but uses completedGamesViewModel, the COMPLETED section and
        // UserListType.COMPLETED.
        val path = viewModel.completedGamesViewModel.positionOfPlatform(platformType) ?: return
        val ratingsView = sectionViews[UserProfileSectionType.COMPLETED] ?: return
        val recyclerView = if (path.second == 0) ratingsView.topRecyclerView else ratingsView.bottomRecyclerView

        Handler().postDelayed({
            recyclerView.scrollToPosition(path.first)
            Handler().postDelayed({
                val itemView = recyclerView.findViewHolderForLayoutPosition(path.first)
                val listViewHolder = itemView as? ProfileSectionPlatformViewHolder

                listViewHolder?.let {
                    collectionSelector?.userCollectionSelected(platformType, viewModel.userCoordinator, it.imageView, UserListType.COMPLETED)
                }
            }, OPENING_LIST_DELAY)
        }, LOADING_PROFILE_DELAY)
    }

    /**
     * Display a review
     * @param gameId to display
     */
    private fun displayReview(gameId: String) {
        // The game id travels as itemId, so the reviews list opens focused on that game.
        displayRatingsList(UserListType.REVIEWS, gameId)
    }

    /**
     * Reload given section
     * @param type to reload
     */
    private fun reloadSection(type: UserProfileSectionType) {
        // Does nothing when the section is not displayed. The empty callback means no start-page
        // jump follows the reload.
        sectionViews[type]?.reloadData {}
    }

    /**
     * Display a list
     * @param userList to display
     */
    private fun displayList(userList: UserList) {
        // Positions come from listViewModel by list id. The holder must be a
        // ProfileSectionItemViewHolder, and no itemId is passed, so the list opens at its start.
        val path = viewModel.listViewModel.positionOfItem(userList.id) ?: return
        val ratingsView = sectionViews[UserProfileSectionType.LISTS] ?: return
        val recyclerView = if (path.second == 0) ratingsView.topRecyclerView else ratingsView.bottomRecyclerView

        Handler().postDelayed({
            recyclerView.scrollToPosition(path.first)
            Handler().postDelayed({
                val itemView = recyclerView.findViewHolderForLayoutPosition(path.first)
                val listViewHolder = itemView as? ProfileSectionItemViewHolder

                listViewHolder?.let {
                    listSelector?.userListSelected(userList, null, viewModel.userCoordinator, it.imageView)
                }
            }, OPENING_LIST_DELAY)
        }, LOADING_PROFILE_DELAY)
    }

    //Receiver to handle updating user data
    private val userUpdatedReceiver = object : BroadcastReceiver() {
        // LocalBroadcastManager delivers on the main thread, so the view work below runs there.
        override fun onReceive(context: Context, intent: Intent) {
            when {
                listOf("user_profile", "custom_lists", "collection", "completed_games"
                ).contains(intent.action) -> {
                    //If the sections to display changed then rebuild lists, otherwise reload the sections
                    if (viewModel.sectionsToDisplay() != currentSectionTypes) {
                        // The comparison is on the whole list, so a change in order alone triggers
                        // a rebuild; for example, [LISTS, RATINGS] becomes [RATINGS, LISTS].
                        setupLists()

                    } else {
                        // Only these four data sections reload on this path. PSN, XBOX_LIVE, STEAM
                        // and STATS keep their current data.
                        reloadSection(UserProfileSectionType.LISTS)
                        reloadSection(UserProfileSectionType.COLLECTION)
                        reloadSection(UserProfileSectionType.COMPLETED)
                        reloadSection(UserProfileSectionType.RATINGS)
                    }
                    // Passing false redraws the header from coordinator values without fetching.
                    reloadHeader(false)
                }
                // Settings and linked game services can change which sections appear and in what
                // order, so the lists are always rebuilt.
                intent.action == "user_settings" || intent.action == "game_service" -> {
                    setupLists()
                    reloadHeader(false)
                }
                // An avatar change affects only the header, so the sections are left as they are.
                intent.action == "areax_avatar" -> reloadHeader(false)
            }
        }
    }

    private fun addSectionLayout(type: UserProfileSectionType, index: Int) {
        // The first section gets a white title, and later ones get a theme-derived color with
        // black_default as the fallback.
        val textColor = ContextCompat.getColor(requireContext(),
            if (index == 0) R.color.white else ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, requireContext(), R.color.black_default))

        //Create section
        val sectionView = ProfileSectionView(requireContext(), viewModelForSection(type))
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Only the first section has no top margin; the others are spaced by the theme's
        // profileSectionSpacing.
        params.setMargins(0, if (index == 0) 0 else ThemeHelper.themeAttributeToDimen(R.attr.profileSectionSpacing, requireContext()), 0, 0)

        sectionView.titleTextView.text = type.displayName()
        sectionView.titleTextView.setTextColor(textColor)

        //Add to UI
        mainScrollViewLayout.addView(sectionView, params)
        // The view is registered before reloadData, so a load callback that jumps can already find
        // this section in sectionViews.
        sectionViews[type] = sectionView

        when (type) {
            UserProfileSectionType.LISTS -> {
                sectionView.expandButton.setOnClickListener { expandLists() }
                // Once list data loads, a pending CUSTOM_LIST start page jumps and is cleared.
                // LIST start pages are not retried here.
                sectionView.reloadData {
                    if (startPage == ProfileStartPage.CUSTOM_LIST && startPageId.isNotEmpty()) {
                        displayList(startPageId)
                        startPage = ProfileStartPage.NONE
                    }
                }
                // Both rows share the host's list selector, so a tap in either row reaches the
                // same callback.
                viewModel.listViewModel.topAdapter.userListSelector = listSelector
                viewModel.listViewModel.bottomAdapter.userListSelector = listSelector
            }
            UserProfileSectionType.RATINGS -> {
                sectionView.reloadData {}
                viewModel.ratingsViewModel.topAdapter.userListSelector = listSelector
                viewModel.ratingsViewModel.bottomAdapter.userListSelector = listSelector
            }
            UserProfileSectionType.COLLECTION -> {
                viewModel.collectionViewModel.topAdapter.selector = collectionSelector
                viewModel.collectionViewModel.bottomAdapter.selector = collectionSelector
                sectionView.reloadData {
                    // An external user with no platforms gets an empty-state message naming them,
                    // and no jump is attempted. The device user never gets this empty state here.
                    if (viewModel.userCoordinator.isExternalUser && viewModel.collectionViewModel.platforms.isEmpty()) {
                        sectionView.setEmptyState(true, String.format(getString(R.string.empty_collection), viewModel.userCoordinator.user.username))
                    } else if (startPage == ProfileStartPage.COLLECTION && startPageId.isNotEmpty()) {
                        displayCollection(PlatformType.platform(startPageId.toIntOrNull()))
                        startPage = ProfileStartPage.NONE
                    }
                }
            }
            UserProfileSectionType.COMPLETED -> {
                viewModel.completedGamesViewModel.topAdapter.selector = collectionSelector
                viewModel.completedGamesViewModel.bottomAdapter.selector = collectionSelector
                sectionView.reloadData {
                    // Same empty-state-or-jump rule as COLLECTION, applied to completed games.
                    if (viewModel.userCoordinator.isExternalUser && viewModel.completedGamesViewModel.platforms.isEmpty()) {
                        sectionView.setEmptyState(true, String.format(getString(R.string.empty_completed_games), viewModel.userCoordinator.user.username))
                    } else if (startPage == ProfileStartPage.COMPLETED_GAMES && startPageId.isNotEmpty()) {
                        displayCompletedGames(PlatformType.platform(startPageId.toIntOrNull()))
                        startPage = ProfileStartPage.NONE
                    }
                }
            }
            UserProfileSectionType.PSN -> {
                sectionView.reloadData {}
                viewModel.psnViewModel.topAdapter.selector = psnSelector
                viewModel.psnViewModel.bottomAdapter.selector = psnSelector
            }
            UserProfileSectionType.XBOX_LIVE -> {
                sectionView.reloadData {}
                viewModel.xboxLiveViewModel.topAdapter.selector = xboxLiveSelector
                viewModel.xboxLiveViewModel.bottomAdapter.selector = xboxLiveSelector
            }
            UserProfileSectionType.STEAM -> {
                sectionView.reloadData {}
                // The Steam adapters take their selector through setSelector rather than a
                // property.
                viewModel.steamViewModel.topAdapter.setSelector(steamSelector)
                viewModel.steamViewModel.bottomAdapter.setSelector(steamSelector)
            }
            UserProfileSectionType.STATS -> {
                sectionView.reloadData {}
                viewModel.statsViewModel.topAdapter.selector = statsSelector
                viewModel.statsViewModel.bottomAdapter.selector = statsSelector
            }
        }
    }

    /**
     * The when is exhaustive over the section types, one sub-view-model each. The jump methods
     * query these same instances, so the positions they find match what the section shows.
     */
    private fun viewModelForSection(type: UserProfileSectionType): BaseSectionViewModel = when (type) {
        UserProfileSectionType.LISTS -> viewModel.listViewModel
        UserProfileSectionType.RATINGS -> viewModel.ratingsViewModel
        UserProfileSectionType.COLLECTION -> viewModel.collectionViewModel
        UserProfileSectionType.COMPLETED -> viewModel.completedGamesViewModel
        UserProfileSectionType.PSN -> viewModel.psnViewModel
        UserProfileSectionType.XBOX_LIVE -> viewModel.xboxLiveViewModel
        UserProfileSectionType.STEAM -> viewModel.steamViewModel
        UserProfileSectionType.STATS -> viewModel.statsViewModel
    }

    /**
     * Collapse header height when scrolling
     */
    private fun collapseHeader() {
        // Enabling CHANGING on the root's LayoutTransition animates the header background
        // shrinking to its minimum height. If the root has no LayoutTransition, the height changes
        // without animation.
        if (isHeaderCollapsed) return
        isHeaderCollapsed = true

        view?.findViewById<ConstraintLayout>(R.id.root)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        headerViewBackground.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.user_profile_header_height_min)
        headerViewBackground.requestLayout()
    }

    /**
     * Show header when scrolling
     */
    private fun showHeader() {
        // Mirror of collapseHeader: restores the maximum header height, animated the same way.
        if (!isHeaderCollapsed) return
        isHeaderCollapsed = false

        view?.findViewById<ConstraintLayout>(R.id.root)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        headerViewBackground.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.user_profile_header_height_max)
        headerViewBackground.requestLayout()
    }

    companion object {
        const val ARG_EXTERNAL_USER_ID = "external_user_id"
        const val ARG_START_PAGE = "start_page"
        const val ARG_START_PAGE_ID = "start_page_id"

        /**
         * Both delays are in milliseconds for postDelayed, and each jump waits 700 ms in total
         * before opening the item.
         */
        private const val OPENING_LIST_DELAY = 200L
        private const val LOADING_PROFILE_DELAY = 500L

        /**
         * Without externalUserId the fragment shows the logged-in user. An id takes effect only if
         * CachedValues already holds a bundle for that user when onCreate runs.
         */
        fun newInstance(startPage: ProfileStartPage, itemId: String, externalUserId: String? = null): UserProfileFragment {
            return UserProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_START_PAGE, startPage.value)
                    putString(ARG_START_PAGE_ID, itemId)
                    externalUserId?.let {
                        putString(ARG_EXTERNAL_USER_ID, it)
                    }
                }
            }
        }
    }

    /**
     * value is what newInstance stores in the arguments, and page() turns it back into the enum.
     */
    enum class ProfileStartPage(val value: Int) {
        NONE(0),
        RATINGS(1),
        CUSTOM_LIST(2),
        LIST(3),
        REVIEW(4),
        COLLECTION(5),
        COMPLETED_GAMES(6);

        companion object {
            /**
             * Linear search over all entries. For example, 5 gives COLLECTION, while null or an
             * unknown value such as 9 gives NONE.
             */
            fun page(value: Int?): ProfileStartPage {
                ProfileStartPage.values().forEach { startPage ->
                    if (startPage.value == value) {
                        return startPage
                    }
                }
                return NONE
            }
        }
    }
}
