/*
 * Shows two PlayStation Network users' trophies for one game side by side in a single list.
 * onCreate reads the game and both users from the intent extras, then picks a coordinator for the
 * left user. It builds the view model, wires the adapter and applies any cached avatars before
 * calling reloadData. reloadData fetches on the IO dispatcher and refreshes the list on Main.
 * ViewAdapter reads everything from viewModel.filteredTrophies, and the activity's
 * revealedTrophyIds list carries tap-to-reveal state between bindings.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.ExternalUserCache
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.ExternalUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNTrophyRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGameTrophiesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNCompareTotalsViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyDetailCompareViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNTrophyGroupCompareHeader
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlin.math.max

class PSNGameTrophiesCompareActivity : AppCompatActivity() {

    enum class ViewType(val value: Int) { TROPHY(1), HEADER(2), GROUP_HEADER(3) }

    lateinit var viewModel: PSNGameTrophiesViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var loadingSpinner: ProgressBar
    lateinit var leftAvatarImageView: ImageView
    lateinit var rightAvatarImageView: ImageView
    val adapter = ViewAdapter()
    /**
     * Ids of hidden trophies the user has tapped; onBindViewHolder checks this list, so a trophy
     * stays revealed for the life of the activity.
     */
    var revealedTrophyIds = ArrayList<Int>()
    /**
     * Runs the load and its UI callback; onDestroy cancels it, so a late result is not applied
     * after teardown.
     */
    private val activityScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        Analytics.logEvent(AnalyticType.PSN_FRIEND_GAME_COMPARISON, null)
        setContentView(R.layout.activity_psn_game_trophies_compare)
        // Lets the window draw under the system bars, which is why the list's bottom padding is
        // raised to at least the navigation bar height below.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        leftAvatarImageView = findViewById(R.id.left_image_view)
        rightAvatarImageView = findViewById(R.id.right_image_view)
        loadingSpinner = findViewById(R.id.progress_spinner)

        val extras = intent.extras
        // A missing game extra falls back to an empty PSNGameTrophies rather than failing.
        val game: PSNGameTrophies = extras?.getParcelable("EXTRA_GAME") ?: PSNGameTrophies()
        val currentUser = extras?.getParcelable<PSNUser?>("EXTRA_USER")
        val userToCompare = extras?.getParcelable<PSNUser?>("EXTRA_PSN_COMPARE_USER")
        // With no logged-in PSN user this is "", so a null currentUser (null == "" is false) takes
        // the external coordinator path.
        val loggedInUserAccountId = LoggedInUser.psnUser?.accountId ?: ""
        val usersAreTheSame = currentUser?.accountId == loggedInUserAccountId
        // Viewing your own profile uses the logged-in coordinator; any other user gets a fresh
        // ExternalUserCoordinator built around an empty User.
        val userCoordinator: UserCoordinator = if (usersAreTheSame) LoggedInUserCoordinator() else ExternalUserCoordinator(ExternalUserCache(
            User()
        ), currentUser, null, null)

        viewModel = PSNGameTrophiesViewModel(game, userToCompare, PSNTrophyRepo(), userCoordinator)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        viewModel.gameImageRecyclerView = recyclerView

        recyclerView.enableItemAnimations(false)

        // A bitmap returned here is stored on the view model, so the null checks in reloadData
        // skip fetching that avatar again.
        val currentUserAvatar = CachedValues.removePSNUserAvatar(currentUser?.accountId)
        val userToCompareAvatar = CachedValues.removePSNUserAvatar(userToCompare?.accountId)

        if (currentUserAvatar != null) {
            viewModel.userAvatar = currentUserAvatar
            leftAvatarImageView.setImageBitmap(currentUserAvatar)
        }

        if (userToCompareAvatar != null) {
            viewModel.userToCompareAvatar = userToCompareAvatar
            rightAvatarImageView.setImageBitmap(userToCompareAvatar)
        }

        val fadingEdge = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)

        // Keeps the larger of the layout's padding and the nav bar height, e.g. padding 16 px and
        // nav bar 48 px gives 48 px, so the last row can scroll clear of the bar.
        val bottomPadding = max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))

        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomPadding)
        // The bottom fade length matches that padding, so the fade covers exactly the area behind
        // the nav bar.
        fadingEdge.setFadeSizes(resources.getDimensionPixelOffset(R.dimen.psn_game_trophies_top_fade), fadingEdge.left, bottomPadding, fadingEdge.right)

        // Called after the cached avatars are applied, so only the avatars still missing are
        // requested.
        reloadData()
    }

    override fun onDestroy() {
        activityScope.cancel()
        super.onDestroy()
    }

    /**
     * Maps model items to three holders: the totals row, group headers and trophy rows.
     */
    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // 1: group header, 2: totals row, anything else: trophy
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                RecyclerView.ViewHolder = when (viewType) {
            1 -> PSNTrophyGroupCompareHeader(parent.inflate(R.layout.recycler_item_psn_group_header_compare, false))
            2 -> PSNCompareTotalsViewHolder(parent.inflate(R.layout.recycler_item_psn_compare_totals, false))
            else -> PSNTrophyDetailCompareViewHolder(parent.inflate(R.layout.recycler_item_psn_trophy_compare, false))
        }

        override fun getItemCount(): Int {
            // The totals row occupies position 0, so the model list is expected to hold a
            // placeholder there as well.
            return viewModel.filteredTrophies.size
        }

        override fun getItemViewType(position: Int): Int {
            // Position 0 is always the totals row whatever item sits there; other rows ask the
            // model whether they are a group header (1) and otherwise fall through to 0, which
            // onCreateViewHolder's else branch turns into a trophy row.
            return if (position == 0) 2
                   else if (viewModel.viewTypeAtPosition(position) == PSNGameTrophiesActivity.ViewType.Header) 1
                   else 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val filteredObject = viewModel.filteredTrophies.get(position)

            when (holder) {
                is PSNTrophyDetailCompareViewHolder -> {
                    if (filteredObject is PSNGameTrophy) {
                        val trophy: PSNGameTrophy = filteredObject
                        val cover = viewModel.trophyCover(trophy, position)

                        cover?.let {
                            holder.imageView.setImageBitmap(it)
                        }

                        val date1 = viewModel.dateLeftUserEarnedTrophy(trophy)
                        val date2 = viewModel.dateRightUserEarnedTrophy(trophy)

                        holder.setTophyDetails(trophy, date1, date2)
                        val isHidden = trophy.hidden && !revealedTrophyIds.contains(trophy.trophyId)
                        // A hidden trophy is masked only while neither user has earned it; e.g.
                        // hidden, not revealed, left date set gives setHidden(false).
                        holder.setHidden(isHidden && date1 == null && date2 == null)

                        // isHidden is captured at bind time; a tap records the id and rebinds
                        // every row, after which isHidden is false and further taps do nothing.
                        holder.itemView.setOnClickListener {
                            if (isHidden) {
                                revealedTrophyIds.add(trophy.trophyId)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                is PSNTrophyGroupCompareHeader -> {
                    if (filteredObject is PSNTrophyGroup) {
                        holder.titleTextView.text = filteredObject.groupName
                        holder.leftPercentageTextView.text = viewModel.leftProgressForGroup(filteredObject)
                        holder.rightPercentageTextView.text = viewModel.rightProgressForGroup(filteredObject)
                        val cover = viewModel.groupCover(filteredObject, position)
                        holder.imageView.setImageBitmap(cover)
                    }
                }
                is PSNCompareTotalsViewHolder -> {
                    // If gameData is null both totals are null and both percentages fall back to
                    // 0, so the row still binds while loading or after a failure.
                    val userGroup = viewModel.gameData?.userProgress()
                    val comparisonUserGroup = viewModel.gameData?.comparisonUserProgress()

                    val userProgress = userGroup?.getTotals()
                    val comparisonUserProgress = comparisonUserGroup?.getTotals()

                    val userProgressPercentage = userGroup?.progress ?: 0
                    val comparisonUserProgressPercentage = comparisonUserGroup?.progress ?: 0

                    // The left name comes from the coordinator chosen in onCreate, and the right
                    // name comes from the compared user.
                    val leftUsername: String? = viewModel.userCoordinator.psnUser?.onlineId
                    val rightUsername: String? = viewModel.userToCompare?.onlineId

                    holder.setTotals(userProgress, comparisonUserProgress, leftUsername, rightUsername, userProgressPercentage, comparisonUserProgressPercentage)
                }
            }
        }
    }

    private fun reloadData() {
        loadingSpinner.visibility = View.VISIBLE

        // The fetch runs off the main thread, and its callback posts back to Main because it
        // touches views.
        activityScope.launch(Dispatchers.IO) {
            viewModel.reloadData { success ->
                activityScope.launch(Dispatchers.Main) {
                    loadingSpinner.visibility = View.GONE

                    // The list is refreshed on both success and failure, so whatever the model
                    // holds is shown before the failure alert.
                    adapter.notifyDataSetChanged()

                    if (!success) {
                        AlertDialog.Builder(this@PSNGameTrophiesCompareActivity, ThemeHelper.currentAlertTheme)
                            .setTitle(getString(R.string.psn_compare_failed_alert_title))
                            .setMessage(getString(R.string.psn_compare_failed_alert_message))
                            .setPositiveButton(getString(R.string.ok), null)
                            .show()
                    }
                }
            }
        }

        // The avatar loads run alongside the trophy fetch and outside activityScope, so they are
        // not cancelled by onDestroy.
        if (viewModel.userAvatar == null) {
            viewModel.reloadUserAvatar {
                leftAvatarImageView.setImageBitmap(viewModel.userAvatar)
            }
        }

        if (viewModel.userToCompareAvatar == null) {
            viewModel.reloadUserToCompareAvatar {
                rightAvatarImageView.setImageBitmap(viewModel.userToCompareAvatar)
            }
        }
    }
}
