/*
 * Shows the completed games of one user list for one platform as a two-column staggered grid of
 * cover images, with a search bar and a header that shows the game count. onCreate reads the list
 * and platform from the launching intent, builds a CompletedGamesViewModel, plugs it into the base
 * UserListActivity and starts the first load. Every load goes through reloadData, which asks the
 * view model to refresh and then calls reloadView to redraw the grid, settle edit mode and rewrite
 * the count. The activity and its adapter share the editMode flag: while it is on, each cover
 * shows its edit overlay and a tap deletes the game instead of opening it.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.subclasses.CustomTypefaceSpan
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.CompletedGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameCoverViewHolder

class CompletedGamesActivity : UserListActivity() {
    override var notificationKey = "completed_games"
    lateinit var completedGamesViewModel: CompletedGamesViewModel

    /**
     * deleteFromList toggles this flag and reloadView clears it once the list is empty;
     * onBindViewHolder reads it for each cover.
     */
    var editMode = false
    /**
     * Decoded once for each activity instance and used for every game that has no cover of its
     * own. It is nullable because decodeResource can return null.
     */
    val noCoverBitmap: Bitmap? = BitmapFactory.decodeResource(
            AppContext.instance.resources, R.drawable.no_cover_placeholder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(AnalyticType.COMPLETED_GAMES_VIEWED, null)

        // The activity must be started with extras that hold a parcelable list under
        // "EXTRA_LIST_KEY" and an int platform under "EXTRA_PLATFORM". The !! on the extras and on
        // the list throws if either one is missing.
        val payload = intent.extras!!

        val list: UserList = payload.getParcelable("EXTRA_LIST_KEY")!!
        // Uses the cached user bundle when one exists. Otherwise it builds a bundle from the
        // LoggedInUser fields.
        val userCoordinator = UserHelper.userCoordinatorFromBundle(CachedValues.cachedUserBundle ?: UserBundle(
                        LoggedInUser.user,
                        LoggedInUser.psnUser,
                        LoggedInUser.xblUser,
                        LoggedInUser.steamUser,
                        false,
                        LoggedInUser.settings))

        val platform = PlatformType.platform(payload.getInt("EXTRA_PLATFORM"))
        val logoImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        // Shared-element transitions pair views by name, so this icon's name combines the platform
        // title with the COMPLETED list title.
        logoImageView.transitionName = platform.title() + UserListType.COMPLETED.title()
        logoImageView.setImageResource(platform.logoDrawable())

        completedGamesViewModel = CompletedGamesViewModel(platform, list, userCoordinator)

        // The base class works through viewModel, so this assignment has to come before
        // setupToolbarActions, which reads viewModel.listActions().
        viewModel = completedGamesViewModel
        setupToolbarActions(viewModel.listActions())
        setEmptyStateText(UserListType.COMPLETED)

        searchBarLayout.visibility = View.VISIBLE
        headerTextView.visibility = View.VISIBLE

        // Two vertical columns. Each cell takes its own height from its cover's aspect ratio in
        // onBindViewHolder.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = ViewAdapter()
        viewModel.gameImageRecyclerView = recyclerView

        checkReorderState()

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each edit stores the trimmed term and reloads at once, so filtering follows
                // every keystroke.
                completedGamesViewModel.currentSearchTerm = s.toString().trim()
                reloadData()
            }
        })

        reloadData()
    }

    override fun reloadData() {
        // The spinner appears only when there are no games yet. This keeps a search reload from
        // flashing it over a grid that already has content.
        if (completedGamesViewModel.games.isEmpty()) refresh.isRefreshing = true

        // reloadView runs as the completion callback, after the view model has new data.
        completedGamesViewModel.reloadData{ reloadView() }
    }

    override fun userUpdated() {
        reloadData()
        // Sets the logo again in case the update changed the platform's logo.
        findViewById<ImageView>(R.id.list_icon_image_view).setImageResource(viewModel.platform.logoDrawable())
    }

    override fun deleteFromList() {
        editMode = !editMode
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun reloadView() {
        refresh.isRefreshing = false
        recyclerView.adapter?.notifyDataSetChanged()
        // Turns off edit mode when nothing is left to delete, so the next items shown do not open
        // in delete mode.
        if(viewModel.isEmpty) editMode = false
        checkReorderState()
        resetGameCount()
    }

    private fun resetGameCount() {
        val totalCount = completedGamesViewModel.totalGames
        val valueString = totalCount.toString()
        // Picks the singular string only when the count is exactly 1.
        val unitString = getString(if (totalCount == 1) R.string.game else R.string.games)
        // Example: a count of 12 gives "12  games". The number covers indices 0 to 2 and the unit
        // text covers 2 to 9.
        val trackedString = valueString + "  " + unitString
        val spanString = SpannableString(trackedString)

        val regularFont = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        val boldFont = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        val dark = ContextCompat.getColor(this, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, this, R.color.black_default))
        // The number is drawn in the theme's main text color and bold font. The spaces and unit
        // that follow are drawn in light grey and the regular font.
        spanString.setSpan(ForegroundColorSpan(dark), 0, valueString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val light = ContextCompat.getColor(this, R.color.lightGrey)
        spanString.setSpan(ForegroundColorSpan(light), valueString.length, trackedString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanString.setSpan(CustomTypefaceSpan(regularFont), valueString.length, trackedString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spanString.setSpan(CustomTypefaceSpan(boldFont), 0, valueString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        headerTextView.text = spanString
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return completedGamesViewModel.games.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = GameCoverViewHolder(parent.inflate(R.layout.recycler_item_game_cover_shadow, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameCoverViewHolder) {
                val game = completedGamesViewModel.games[position]
                val coverImage = completedGamesViewModel.gameCover(game, position) ?: noCoverBitmap
                holder.imageView.setImageBitmap(coverImage)
                holder.imageId = game.id
                // INVISIBLE rather than GONE keeps the overlay's space in the layout when it
                // toggles.
                holder.editView.visibility = if(editMode) View.VISIBLE else View.INVISIBLE

                // Set sizes dynamically based on screen width
                val lp = holder.imageView.layoutParams
                // Each cover is half the screen width, one for each grid column.
                val maxWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.5).toInt()
                lp.width = maxWidth
                // Height keeps the cover's aspect ratio. On a 1080-pixel-wide screen, maxWidth is
                // 540, and a 300x400 cover gives 540 × 400/300 = 720. With no bitmap at all, the
                // height is 540 × 1.35 = 729.
                lp.height = if (coverImage != null) (maxWidth * (coverImage.height.toFloat() / coverImage.width)).toInt() else (maxWidth * 1.35).toInt()
                holder.imageView.layoutParams = lp
                // The item view gets the same height as the image, so the staggered grid sizes the
                // cell to the cover.
                holder.itemView.layoutParams.height = lp.height

                holder.completedIcon.visibility = View.VISIBLE

                // Naming the image after the game id gives gameSelected a unique shared-element
                // name for this cover.
                ViewCompat.setTransitionName(holder.imageView, game.id)

                // In edit mode a tap removes the game and redraws the whole grid right away.
                // Otherwise it opens the game with its cover image and this view for the
                // transition.
                holder.cardView.setOnClickListener {
                    if(editMode) {
                        completedGamesViewModel.deleteGame(game)
                        recyclerView.adapter?.notifyDataSetChanged()
                    } else {
                        gameSelected(game,
                                completedGamesViewModel.platform,
                                completedGamesViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                }
            }
        }
    }
}
