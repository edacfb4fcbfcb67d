/*
 * Shows the user's lists in a two-column staggered grid and opens a list-specific screen when one
 * is tapped. onCreate picks a UserBundle, turns it into one UserCoordinator shared by the view
 * model and the adapter, wires the views inherited from BaseListActivity, and then loads the
 * lists. Each load finishes by handing viewModel.lists to the adapter, and loads run from onCreate
 * and again from every onResume. Tapping a list stores the tapped user's bundle in CachedValues
 * before starting the target screen with a shared-element transition.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.ListSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserListSelection
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.UserListsSizePresenter
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.UserListsViewModel

class ListsActivity : BaseListActivity(), UserListSelection, UserListsSizePresenter {
    private lateinit var adapter: UserListsAdapter
    private lateinit var viewModel: UserListsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_lists)

        Analytics.logEvent(AnalyticType.LISTS_FULL_SCREEN, null)

        // A bundle cached by an earlier screen takes priority; only when none is cached is a
        // bundle built from the LoggedInUser fields.
        val user = CachedValues.cachedUserBundle ?: UserBundle(
            LoggedInUser.user,
            LoggedInUser.psnUser,
            LoggedInUser.xblUser,
            LoggedInUser.steamUser,
            false,
            LoggedInUser.settings
        )

        // The same coordinator goes to both the view model and the adapter, so the lists the view
        // model loads and the items the adapter shows belong to the same user.
        val coordinator = UserHelper.userCoordinatorFromBundle(user)
        viewModel = UserListsViewModel(coordinator)

        // The activity is passed for both listener arguments; it implements UserListSelection and
        // UserListsSizePresenter.
        adapter = UserListsAdapter(coordinator, false, this, this)
        this.recyclerView = findViewById(R.id.recycler_view)
        this.buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        this.titleTextView = findViewById(R.id.list_title_text_view)
        this.subtitleTextView = findViewById(R.id.list_subtitle_text_view)

        this.titleTextView.typeface = Typeface.createFromAsset(this.assets, "Montserrat-Bold.ttf")
        this.subtitleTextView.typeface = Typeface.createFromAsset(this.assets, "Montserrat-Regular.ttf")

        // Two vertical columns. Item heights come from itemHeight below, and widths come from
        // itemWidth.
        this.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        this.recyclerView.adapter = this.adapter

        setupToolbarActions(viewModel.listActions())
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    private fun reloadData() {
        // The reload is asynchronous from this method's point of view. The adapter is only given
        // viewModel.lists inside the completion callback, after the view model has refreshed it.
        viewModel.reloadData { this.adapter.updateLists(viewModel.lists) }
    }

    /**
     * isCustom is ignored: every item fills the width of its grid column.
     */
    override fun itemWidth(isCustom: Boolean): Int = RecyclerView.LayoutParams.MATCH_PARENT

    /**
     * Returning null means this screen offers no sort or filter items.
     */
    override fun sortFilterItems(): SortFilterBundle? = null

    /**
     * The sort/filter action opens the list settings screen instead of an in-place menu.
     */
    override fun displaySortFilterMenu() {
        val intent = Intent(this, ListSettingsActivity::class.java)
        startActivity(intent)
    }

    override fun addToList() {
        this.addNewCustomList()
    }

    override fun userListSelected(
        list: UserList,
        selectedItemId: String?,
        user: UserCoordinator,
        transitionImageView: ImageView
    ) {
        // The when is exhaustive over UserListType. The stats and year-in-review types return
        // early, so tapping them starts nothing.
        val intent: Intent = when (list.type) {
            UserListType.WISHLIST -> Intent(this, WishlistActivity::class.java)
            UserListType.FAVOURITES -> Intent(this, FavouritesActivity::class.java)
            UserListType.COLLECTION -> Intent(this, GameCollectionActivity::class.java)
            UserListType.COMPLETED -> Intent(this, CompletedGamesActivity::class.java)
            UserListType.TOP_RATED -> Intent(this, UserRatingsActivity::class.java)
            UserListType.GOTY -> Intent(this, GameOfTheYearActivity::class.java)
            UserListType.CUSTOM -> Intent(this, CustomListActivity::class.java)
            UserListType.BACKLOG -> Intent(this, BacklogActivity::class.java)
            UserListType.REVIEWS -> Intent(this, ReviewsActivity::class.java)
            UserListType.STATS_COLLECTION,
            UserListType.STATS_RATINGS,
            UserListType.STATS_FRANCHISES,
            UserListType.YEAR_IN_REVIEW -> return
        }

        // This putExtra overload compiles only because UserList is Parcelable or Serializable.
        intent.putExtra("EXTRA_LIST_KEY", list)
        if (selectedItemId != null) {
            intent.putExtra("ITEM_ID", selectedItemId)
        }
        // Stores the bundle of the user whose list was tapped. Any screen that later reads
        // CachedValues.cachedUserBundle, including this activity's own onCreate, gets that user
        // rather than the logged-in one.
        CachedValues.cachedUserBundle = user.userBundle()

        val transitionName = ViewCompat.getTransitionName(transitionImageView)
        // A view with no transition name falls back to an empty name instead of passing null.
        val compat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, transitionName ?: "")
        startActivity(intent, compat.toBundle())
    }

    override fun addNewCustomList() {
        val intent = Intent(this, UserListFormActivity::class.java)
        startActivity(intent)
    }

    /**
     * Gives a fixed item height of 130 dp, converted to pixels for the current screen density.
     */
    override fun itemHeight(): Int = DimensionUtility.dpToPixels(130)
}
