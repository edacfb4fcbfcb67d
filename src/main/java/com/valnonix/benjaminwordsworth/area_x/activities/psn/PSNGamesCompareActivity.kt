/*
 * Shows two PSN users' trophy progress side by side: a totals row first, then one row per game in
 * the view model's filtered list. onCreate reads both users from the intent, chooses a coordinator
 * by whether the left user is the logged-in account, builds the view model, fetches the cached
 * avatars and sizes the percentage bars, then starts a load. reloadData runs the view model's load
 * off the main thread and returns to Main to hide the spinner, refresh the list and maybe alert.
 * Tapping a game hands the avatars back to CachedValues and opens the per-game comparison with the
 * same extra keys this screen reads.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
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
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGamesCompareViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNCompareTotalsViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNGameCompareViewHolder
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlin.math.max

class PSNGamesCompareActivity : AppCompatActivity() {
    /**
     * Created with the activity, but its methods read the lateinit viewModel, so it must not be
     * bound before onCreate assigns viewModel and attaches the adapter.
     */
    val adapter = ViewAdapter()
    lateinit var viewModel: PSNGamesCompareViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var leftAvatarImageView: ImageView
    lateinit var rightAvatarImageView: ImageView
    lateinit var loadingSpinner: ProgressBar

    /**
     * Kept after display so gameSelected can store them again under each user's account id.
     */
    var leftAvatar: Bitmap? = null
    var rightAvatar: Bitmap? = null
    /**
     * Pixel width computed once in onCreate and handed to every game row's setTitle.
     */
    var percentageBarWidth: Int = 0
    /**
     * Tied to this activity and cancelled in onDestroy, so pending loads and their UI callbacks
     * stop with the screen. The SupervisorJob keeps one failed child from cancelling the others.
     */
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        Analytics.logEvent(AnalyticType.PSN_FRIEND_COMPARISON, null)
        setContentView(R.layout.activity_psn_games_compare)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        leftAvatarImageView = findViewById(R.id.left_image_view)
        rightAvatarImageView = findViewById(R.id.right_image_view)
        loadingSpinner = findViewById(R.id.progress_spinner)
        val user = intent.extras?.getParcelable("EXTRA_USER") as? PSNUser
        val compareUser = intent.extras?.getParcelable("EXTRA_PSN_COMPARE_USER") as? PSNUser
        // Falls back to an empty id when no PSN user is logged in. A missing left user gives a
        // null accountId, which never equals this string, so that case takes the external
        // coordinator.
        val loggedInUserId = LoggedInUser.psnUser?.accountId ?: ""

        //the logged-in user's own data is handled by its own coordinator
        val isLocalUser = (user?.accountId == loggedInUserId)

        // The external path gets a fresh cache over an empty User, with the other three arguments
        // null.
        val coordinator: UserCoordinator = if (isLocalUser) LoggedInUserCoordinator() else ExternalUserCoordinator(ExternalUserCache(User()), null, null, null)
        viewModel = PSNGamesCompareViewModel(loggedInUserId, user, compareUser, PSNGameRepo(), coordinator)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        viewModel.gameImageRecyclerView = recyclerView
        recyclerView.enableItemAnimations(false)

        // Each avatar is fetched by account id. A null id or a cache miss leaves the field null
        // and the image view untouched.
        leftAvatar = CachedValues.removePSNUserAvatar(user?.accountId)
        rightAvatar = CachedValues.removePSNUserAvatar(compareUser?.accountId)

        if (leftAvatar != null) {
            leftAvatarImageView.setImageBitmap(leftAvatar)
        }
        if (rightAvatar != null) {
            rightAvatarImageView.setImageBitmap(rightAvatar)
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Subtracts the side margin, percentage-layout margin and gap on both sides, then halves
        // the rest. Example: width 1080 and dimens 16, 12 and 8 give (1080 - 36*2) * 0.5 = 504.
        percentageBarWidth = ((displayMetrics.widthPixels - (resources.getDimensionPixelOffset(R.dimen.psn_game_compare_row_side_margin)
            + resources.getDimensionPixelOffset(R.dimen.psn_game_compare_row_percentage_layout_side_margin)
            + resources.getDimensionPixelOffset(R.dimen.psn_game_compare_row_percentage_layout_gap)) * 2)
            * 0.5f).toInt()

        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        // FLAG_LAYOUT_NO_LIMITS lets content draw under the navigation bar. The bottom padding is
        // raised to at least the bar height so the last row can scroll clear of it.
        val bottomOffset = max(recyclerView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomOffset)
        // The bottom fade uses the same offset as the padding, so the fade covers the area under
        // the navigation bar.
        fadingEdgeLayout.setFadeSizes(resources.getDimensionPixelOffset(R.dimen.psn_game_trophies_top_fade),
            fadingEdgeLayout.left,
            bottomOffset,
            fadingEdgeLayout.right)

        // Called last, because it needs the spinner, view model and adapter already set up.
        reloadData()
    }

    override fun onDestroy() {
        loadScope.cancel()
        super.onDestroy()
    }

    private fun reloadData() {
        loadingSpinner.visibility = View.VISIBLE
        // The view model's load runs on IO. Its callback may arrive on any thread, so the view
        // work is launched again on Main.
        loadScope.launch(Dispatchers.IO) {
            viewModel.reloadData { success: Boolean ->
                loadScope.launch(Dispatchers.Main) {
                    loadingSpinner.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                    // Skips the dialog once the activity is finishing, since its window may be
                    // going away. The list is still refreshed on failure.
                    if (!success && !isFinishing) {
                        AlertDialog.Builder(this@PSNGamesCompareActivity, ThemeHelper.currentAlertTheme)
                            .setTitle(getString(R.string.psn_compare_failed_alert_title))
                            .setMessage(getString(R.string.psn_compare_failed_alert_message))
                            .setPositiveButton(getString(R.string.ok), null).show()
                    }
                }
            }
        }
    }

    /**
     * Position 0 is always the totals row; every later position maps to filteredGames[position -
     * 1].
     */
    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                PSNCompareTotalsViewHolder(parent.inflate(R.layout.recycler_item_psn_compare_totals, false))
            } else {
                PSNGameCompareViewHolder(parent.inflate(R.layout.recycler_item_psn_game_compare, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PSNCompareTotalsViewHolder) {
                // Both totals come from the view model's overall progress per user; a null totals
                // object passes null to the holder.
                val leftUserProgess = viewModel.leftUserProgress()
                val rightUserProgress = viewModel.rightUserProgress()
                holder.setTotals(
                    leftUserProgess.totals?.toTotals(""),
                    rightUserProgress.totals?.toTotals(""),
                    leftUserProgess.onlineId,
                    rightUserProgress.onlineId,
                    viewModel.percentageTrophiesLeftUser(),
                    viewModel.percentageTrophiesRightUser()
                )
            } else if (holder is PSNGameCompareViewHolder) {
                // Position 0 never reaches this branch, because getItemViewType gives it type 0.
                // The guard keeps the index below from going to -1.
                if (position > 0) {
                    // Example: position 3 binds filteredGames[2].
                    val game = viewModel.filteredGames[position - 1]

                    holder.setTitle(game.name,
                        viewModel.leftUserProgress(game),
                        viewModel.rightUserProgress(game),
                        percentageBarWidth)
                    val image = viewModel.gameCover(game, position)
                    holder.imageView.setImageBitmap(image)
                    // Uses the game id as the transition name, so each row's image has a distinct
                    // name.
                    ViewCompat.setTransitionName(holder.imageView, game.id)
                    // Replaces any listener left from an earlier bind of this recycled holder, so
                    // a tap opens the game now bound.
                    holder.itemView.setOnClickListener {
                        gameSelected(game, holder.imageView)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // An empty list shows nothing, not even the totals row. Five games give six items.
            return if (viewModel.filteredGames.isEmpty()) 0 else viewModel.filteredGames.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                0
            } else {
                1
            }
        }
    }

    /**
     * Stores the avatars under each user's account id before leaving, because onCreate fetched
     * them from CachedValues. It then passes the game and both users under the same extra keys
     * this activity reads.
     */
    private fun gameSelected(game: PSNGameTrophies, view: ImageView) {
        CachedValues.savePSNUserAvatar(leftAvatar, viewModel.leftUser?.accountId)
        CachedValues.savePSNUserAvatar(rightAvatar, viewModel.rightUser?.accountId)

        val intent = Intent(this, PSNGameTrophiesCompareActivity::class.java)
        intent.putExtra("EXTRA_GAME", game)
        intent.putExtra("EXTRA_USER", viewModel.leftUser)
        intent.putExtra("EXTRA_PSN_COMPARE_USER", viewModel.rightUser)
        startActivity(intent)
    }
}
