/*
 * A modal fragment that lets the user pick a PSN friend from a searchable list, or choose the
 * device user, for a comparison, and reports that choice to its host through PSNFriendCompare.
 * newInstance packs the user and avatar into the arguments, and onCreate uses them to rebuild the
 * view model. onCreateView binds the views and starts a background reload whose callback refreshes
 * the list and the name on the main thread. Each edit to the search text re-filters the view
 * model's friends and rebinds the adapter, which reads the filtered list directly. A tap on a row,
 * the compare button or the cancel button goes to the listener, and it is dropped when no host
 * implementing the interface is attached.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.psn

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.BaseModalFragment
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNUserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNCompareFriendsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNFriendCompareViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNCompareFriendsFragment : BaseModalFragment() {

    /**
     * Callbacks the hosting context must implement to receive the outcome; onAttach connects it
     * only when the context implements this interface.
     */
    interface PSNFriendCompare {
        fun compareWithPSNFriend(user: PSNUser, avatar: Bitmap?)
        fun compareWithDeviceUser()
        fun cancelPSNCompare()
    }

    companion object {
        const val ARG_USER = "user"
        const val ARG_AVATAR = "avatar"

        @JvmStatic
        fun newInstance(userCoordinator: UserCoordinator, avatar: Bitmap?): PSNCompareFriendsFragment {
            val fragment = PSNCompareFriendsFragment()
            // The user travels as its UserBundle in the arguments, so a recreated fragment rebuilds
            // the same view model and avatar in onCreate.
            val args = Bundle()
            args.putParcelable(ARG_USER, userCoordinator.userBundle())
            args.putParcelable(ARG_AVATAR, avatar)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, and every call goes through ?., so clicks made
     * while no such host is attached are ignored.
     */
    var listener: PSNFriendCompare? = null
    lateinit var nameTextView: TextView
    lateinit var avatarImageView: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var searchEditText: EditText
    var avatar: Bitmap? = null
    /**
     * A default view model built with a LoggedInUserCoordinator; onCreate replaces it when the
     * arguments carry a UserBundle.
     */
    var viewModel = PSNCompareFriendsViewModel(LoggedInUserCoordinator(), PSNUserRepo())
    /**
     * An inner class that reads viewModel on every call, so it follows the view model even after
     * onCreate replaces it.
     */
    val adapter = ViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without a bundle the default logged-in view model stays in use.
            it.getParcelable<UserBundle>(ARG_USER)?.let { userBundle ->
                viewModel = PSNCompareFriendsViewModel(UserHelper.userCoordinatorFromBundle(userBundle), PSNUserRepo())
            }
            avatar = it.getParcelable(ARG_AVATAR)
        }
        // Logged on every onCreate, including when the fragment is recreated.
        Analytics.logEvent(AnalyticType.PSN_COMPARISON_VIEWED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_psn_compare_friends, container, false)

        // The !! makes view non-null through smart casting, so the following lookups need no safe
        // calls.
        nameTextView = view?.findViewById(R.id.name_text_view)!!
        avatarImageView = view.findViewById(R.id.avatar_image_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        searchEditText = view.findViewById(R.id.search_bar_edit_text)
        val compareButton = view.findViewById<Button>(R.id.compare_button)
        val bottomDivider = view.findViewById<View>(R.id.bottom_divider)
        nameTextView.typeface = Typeface.createFromAsset(this.requireContext().assets, "Montserrat-Bold.ttf")
        compareButton.typeface = Typeface.createFromAsset(this.requireContext().assets, "Montserrat-Bold.ttf")
        searchEditText.typeface = Typeface.createFromAsset(this.requireContext().assets, "Montserrat-Medium.ttf")
        // The compare button, and the divider that copies its visibility, appear only when the
        // view model allows comparing with the user.
        compareButton.visibility = if(this@PSNCompareFriendsFragment.viewModel.canCompareWithUser) View.VISIBLE else View.GONE
        bottomDivider.visibility = compareButton.visibility
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        viewModel.gameImageRecyclerView = recyclerView

        // Fires after the first layout pass, then removes itself.
        nameTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                nameTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Runs animateIn once, after the views have been measured.
                animateIn()
            }
        })

        view.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            listener?.cancelPSNCompare()
        }

        compareButton.setOnClickListener {
            compareWithUser()
        }

        avatar?.let {
            avatarImageView.setImageBitmap(it)
        }

        searchEditText.setOnClickListener {
            searchEditText.isCursorVisible = true
        }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Filters on every change to the text, not only when the user submits.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                executeSearch()
            }
        })

        // Returning false leaves the editor action unconsumed, so default handling still runs
        // after the keyboard is hidden.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == IME_ACTION_DONE || actionId == IME_ACTION_SEARCH) {
                searchEditText.clearFocus()
                closeKeyboard()
            }

            return@setOnEditorActionListener false
        }

        // Together with the click listener, the cursor shows only while the field has focus or has
        // just been tapped.
        searchEditText.setOnFocusChangeListener { _, hasFocus ->

            searchEditText.isCursorVisible = hasFocus
        }

        // The reload is asynchronous, so the list stays empty until its callback runs.
        reloadData()

        val mainContentLayout = view!!.findViewById<RelativeLayout>(R.id.main_content_layout)
        val navBarHeight = LayoutUtility.getNavBarHeight(requireContext())
        val paddingBottom: Int

        // The bottom padding becomes the larger of the existing padding and the nav bar height:
        // padding 16 with a nav bar of 48 gives 48, and padding 60 gives 60.
        if (mainContentLayout.paddingBottom > navBarHeight) {
            paddingBottom = mainContentLayout.paddingBottom
        }
        else {
            paddingBottom = navBarHeight
        }

        mainContentLayout.setPadding(mainContentLayout.paddingLeft, mainContentLayout.paddingTop, mainContentLayout.paddingRight, paddingBottom)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the adapter again and forces a full rebind once the view exists.
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // This listener is never removed, so it runs on every layout pass. It caps the list at 50%
        // of the screen height when the compare button shows and at 60% otherwise. For example, on
        // a 2000 px screen with the button shown the cap is 1000, so a 1200 px list is set to
        // 1000. The list is only ever shrunk, never grown.
        this@PSNCompareFriendsFragment.recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            val heightPercentage = if (viewModel.canCompareWithUser) 0.5f else 0.6f
            val maxDesiredHeight = heightPercentage * LayoutUtility.screenSize(activity).heightPixels

            if (this@PSNCompareFriendsFragment.recyclerView.height > maxDesiredHeight) {
                val params = this@PSNCompareFriendsFragment.recyclerView.layoutParams
                params.height = maxDesiredHeight.toInt()
                this@PSNCompareFriendsFragment.recyclerView.layoutParams = params
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement PSNFriendCompare gets no callbacks.
        if (context is PSNFriendCompare) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    fun compareWithUser() {
        listener?.compareWithDeviceUser()
    }

    fun userSelected(user: PSNUser) {
        // The avatar comes from the view model, so the host receives whatever image it has for
        // that user, possibly null.
        listener?.compareWithPSNFriend(user, viewModel.avatarForUser(user))
    }

    fun closeKeyboard() {
        // With no context nothing is hidden, but the cursor is still turned off below.
        val inputMethodManager = this@PSNCompareFriendsFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (inputMethodManager is InputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        }

        searchEditText.isCursorVisible = false
    }

    fun executeSearch() {
        // Trimming means leading or trailing spaces do not change the filter. The current sort
        // type is passed back so that searching keeps the chosen order.
        val searchText = searchEditText.text.toString().trim()

        viewModel.sortFriends(viewModel.currentSortType, searchText)
        adapter.notifyDataSetChanged()
    }

    fun reloadData() {
        // The data loads on the IO dispatcher, and the callback switches to Main because the
        // adapter and the TextView must be updated on the UI thread.
        GlobalScope.launch(Dispatchers.IO) {

            viewModel.reloadData {
                GlobalScope.launch(Dispatchers.Main) {
                    adapter.notifyDataSetChanged()
                    reloadView()
                }
            }
        }
    }

    fun reloadView() {
        val user = viewModel.userCoordinator.psnUser
        // Shows the coordinator's PSN online id; a missing user leaves the name blank.
        nameTextView.text = user?.onlineId
    }

    inner class ViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = parent.inflate(R.layout.recycler_item_psn_friend_compare, false)

            return PSNFriendCompareViewHolder(view, this@PSNCompareFriendsFragment.requireContext())
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The size check skips positions beyond the current filtered list, and such a holder
            // keeps whatever it showed before.
            if (holder is PSNFriendCompareViewHolder && viewModel.filteredFriends.size > position) {
                val friend: PSNFriend = viewModel.filteredFriends[position]
                // The avatar is looked up by both the friend and its row position.
                holder.imageView.setImageBitmap(viewModel.userAvatar(friend, position))
                // A friend with no accountId gets an empty image id.
                holder.imageId = friend.accountId ?: ""
                holder.nameTextView.text = friend.onlineId
                holder.itemView.setOnClickListener {
                    // Converts the friend to a PSNUser before passing it to the host.
                    userSelected(friend.toUser())
                }
            }
        }

        override fun getItemCount(): Int {
            // The count follows the filtered list, so the search results decide how many rows
            // exist.
            return viewModel.filteredFriends.size
        }
    }
}
