/*
 * Shows a user's collection for one platform as a two-column staggered grid of game covers, with
 * search, an edit mode for removing games, and a header that counts the games. onCreate reads the
 * list and platform from the intent extras and builds a GameCollectionViewModel from a user
 * coordinator. It installs that model as the base class's viewModel and wires up the grid, toolbar
 * and search box before the first load. Each reload goes through the view model's reloadData and
 * finishes in reloadView, which stops the spinner, rebinds the grid and refreshes the reorder
 * state and the counter. editMode is shared by deleteFromList, reloadView and the adapter, which
 * reads it on every bind.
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
import android.view.inputmethod.EditorInfo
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
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.GameCollectionViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameCoverViewHolder

class GameCollectionActivity : UserListActivity() {

    override var notificationKey : String = "collection"
    lateinit var collectionViewModel : GameCollectionViewModel

    /**
     * When true, every bound cover shows its edit overlay and a tap deletes the game instead of
     * opening it. deleteFromList toggles it, and reloadView forces it off when the list is empty.
     */
    var editMode : Boolean = false

    /**
     * Decoded once when the activity object is constructed and used for any game whose cover the
     * view model does not return.
     */
    val noCoverBitmap: Bitmap = BitmapFactory.decodeResource(AppContext.instance.resources, R.drawable.no_cover_placeholder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(AnalyticType.COLLECTION_VIEWED, null)

        // Both the extras and the list are required; if either is missing, the !! throws and the
        // activity fails in onCreate.
        val extras = intent.extras!!
        val userList = extras.getParcelable<UserList>("EXTRA_LIST_KEY")!!
        // Falls back to a bundle built from the logged-in user's accounts when no bundle is
        // cached.
        val userBundle = CachedValues.cachedUserBundle ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, isDeviceUser = false, settings = LoggedInUser.settings)

        val coordinator = UserHelper.userCoordinatorFromBundle(userBundle)
        // Bundle.getInt returns 0 when the extra is absent, so a missing platform resolves to
        // whatever PlatformType.platform gives for 0.
        val platformInt = extras.getInt("EXTRA_PLATFORM")
        val platform = PlatformType.platform(platformInt)

        val listImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        // The transition name joins the platform title and the collection title, so a
        // shared-element transition only pairs with a source view given the same combined name.
        listImageView.transitionName = platform.title() + UserListType.COLLECTION.title()
        listImageView.setImageResource(platform.logoDrawable())

        collectionViewModel = GameCollectionViewModel(platform, userList, coordinator)
        // Also assigned to the base class's viewModel, so inherited helpers such as
        // checkReorderState, setupToolbarActions and isEmpty read the same instance.
        viewModel = collectionViewModel

        searchBarLayout.visibility = View.VISIBLE

        headerTextView.visibility = View.VISIBLE

        // Two columns let covers with different aspect ratios keep their own heights, as computed
        // in onBindViewHolder.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = ViewAdapter()

        // Reference recyclerview in order to auto scroll to item upon opening users game once found
        viewModel.gameImageRecyclerView = recyclerView

        // Runs once before any data has loaded, and again after every reload through reloadView.
        checkReorderState()

        setupToolbarActions(viewModel.listActions())

        setEmptyStateText(UserListType.COLLECTION)

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including each typed character, stores the trimmed term and starts a
                // full reload; the view model is left to apply the term.
                collectionViewModel.currentSearchTerm = s.toString().trim()
                reloadData()
            }
        })

        // Search or Done only clears focus; returning false leaves the action unconsumed, so the
        // editor's default handling still runs.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE)
                searchEditText.clearFocus()
            return@setOnEditorActionListener false
        }

        reloadData()
    }

    override fun reloadData() {
        // The spinner is shown only when nothing is loaded yet, so reloads of a filled grid, such
        // as search edits, refresh without it.
        if (collectionViewModel.games.isEmpty())
            refresh.isRefreshing = true

        // reloadView runs from the view model's completion callback, after the new data is in
        // place.
        collectionViewModel.reloadData {
            reloadView()
        }
    }

    /**
     * Reloads the list and resets the header icon to the logo of the view model's current
     * platform.
     */
    override fun userUpdated() {
        reloadData()

        val listImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        listImageView.setImageResource(viewModel.platform.logoDrawable())
    }

    override fun deleteFromList() {
        // The toolbar's delete action toggles edit mode; notifying the adapter rebinds every cover
        // so its edit overlay matches the new state.
        editMode = !editMode

        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun reloadView() {
        refresh.isRefreshing = false
        recyclerView.adapter?.notifyDataSetChanged()

        // Check if view is empty
        if (viewModel.isEmpty)
            // Turning edit mode off on an empty list keeps it from carrying over when games appear
            // again.
            editMode = false

        // Ensure correct state of reorder mode.
        checkReorderState()

        // Update game counter at top of activity
        resetGameCount()
    }

    /**
     * Builds the header as the count in bold main-text colour followed by the singular or plural
     * word in regular light grey. For example, with 12 games the count spans 0–2 and the second
     * part, including the two separating spaces, spans from 2 to the end.
     */
    private fun resetGameCount() {
        val gameCount = collectionViewModel.totalGames
        val leadingText = gameCount.toString()
        val followingText = if (gameCount == 1) {
            getString(R.string.game)
        } else {
            getString(R.string.games)
        }
        val fullText = "$leadingText  $followingText"

        // Both typefaces are loaded from assets on every call, so once after each reload.
        val montserratRegularTypeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        val montserratBoldTypeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")

        val spannableString = SpannableString(fullText)
        val primaryColor = ContextCompat.getColor(this, ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, this, R.color.black_default))
        spannableString.setSpan(ForegroundColorSpan(primaryColor), 0, leadingText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val secondaryColor = ContextCompat.getColor(this, R.color.lightGrey)
        spannableString.setSpan(ForegroundColorSpan(secondaryColor), leadingText.length, fullText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val montserratRegularSpan = CustomTypefaceSpan(montserratRegularTypeface)
        spannableString.setSpan(montserratRegularSpan, leadingText.length, fullText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        val montserratBoldSpan = CustomTypefaceSpan(montserratBoldTypeface)
        spannableString.setSpan(montserratBoldSpan, 0, leadingText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        headerTextView.text = spannableString

    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            // The count follows the view model's current games list, which onBindViewHolder
            // indexes by position.
            return collectionViewModel.games.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameCoverViewHolder) {
                val gameAtRow = collectionViewModel.games[position]
                // gameCover is also given the position; when it returns null, the shared
                // placeholder bitmap is used.
                val image = collectionViewModel.gameCover(gameAtRow, position) ?: noCoverBitmap

                holder.imageView.setImageBitmap(image)
                holder.imageId = gameAtRow.id
                holder.editView.visibility = if (editMode) View.VISIBLE else View.INVISIBLE

                val lp = holder.imageView.layoutParams
                // Width is half the device's screen width, taken from system display metrics
                // rather than from the RecyclerView, to match the two grid columns.
                val sizeRequestedPx = (Resources.getSystem().displayMetrics.widthPixels * 0.5).toInt()

                lp.width = sizeRequestedPx

                if (image != null) {
                    // Height keeps the bitmap's aspect ratio: a 300×400 cover in a 540 px column
                    // gives 540 × (400/300) = 720 px.
                    lp.height = (sizeRequestedPx * (image.height.toFloat() / image.width)).toInt()
                } else {
                    lp.height = (sizeRequestedPx * 1.35).toInt()
                }

                holder.imageView.layoutParams = lp
                // The item view gets the same height so its staggered cell fits the resized cover.
                holder.itemView.layoutParams.height = lp.height
                ViewCompat.setTransitionName(holder.imageView, gameAtRow.id)

                // In edit mode a tap deletes the game captured at bind time and rebinds the whole
                // grid; otherwise it opens the game, passing the cover image and the image view.
                holder.cardView.setOnClickListener {
                    if (editMode) {
                        collectionViewModel.deleteGame(gameAtRow)
                        recyclerView.adapter?.notifyDataSetChanged()
                    } else {
                        gameSelected(gameAtRow, collectionViewModel.platform, collectionViewModel.gameImageOfType(ImageType.COVER, gameAtRow), holder.imageView)
                    }
                }
            }
        }

        /**
         * Every row uses the same cover layout, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.recycler_item_game_cover_shadow, false)

            return GameCoverViewHolder(view)
        }
    }
}
