/*
 * Shows a post-signup onboarding screen: a header with the user's avatar and username, and a list
 * of onboarding options, each marked as complete or not. onCreateView binds the views, sets the
 * fonts, attaches the list adapter and fills the header. onResume rebinds the list so completion
 * marks stay current. Option taps and the done tap go to the host context only if it implements
 * the listener interface. The avatar comes from the built-in avatar list when the user's avatarId
 * matches one; otherwise it is loaded in the background.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.user.Avatars
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.OnboardingDashboardViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.ChevronViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnboardingDashboardFragment : Fragment() {
    /**
     * Callbacks for the host context. If the host does not implement this interface, the listener
     * stays null and taps do nothing.
     */
    interface OnboardingDashboardFragmentListener {
        fun onboardingOptionSelected(option: OnboardingDashboardViewModel.OnboardingOption)
        fun onboardingFinished()
    }

    // region: Properties
    val viewModel = OnboardingDashboardViewModel()
    /**
     * Set in onAttach and cleared in onDetach. Every call uses ?., so taps made while no listener
     * is set are dropped.
     */
    private var listener: OnboardingDashboardFragmentListener? = null

    /**
     * Assigned in onCreateView. Reading any of these views earlier throws.
     */
    lateinit var avatarImageView: ImageView
    lateinit var usernameTextView: TextView
    lateinit var titleTextView: TextView
    lateinit var recyclerView: RecyclerView
    // endregion

    // region: Factory
    companion object {
        @JvmStatic
        fun newInstance() =
                OnboardingDashboardFragment()
    }
    // endregion

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_onboarding_dashboard, container, false)

        avatarImageView = view.findViewById(R.id.avatar_image_view)
        usernameTextView = view.findViewById(R.id.username_text_view)
        titleTextView = view.findViewById(R.id.title_text_view)
        recyclerView = view.findViewById(R.id.recycler_view)

        // Done button
        val doneButton = view.findViewById<TextView>(R.id.done_button)
        doneButton.setOnClickListener {
            listener?.onboardingFinished()
        }

        // Fonts
        usernameTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")
        titleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Regular.ttf")
        doneButton.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")

        // RecyclerView setup
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads viewModel.options directly, so the rows and their count follow the
        // view model.
        recyclerView.adapter = ViewAdapter()

        // Username
        usernameTextView.text = viewModel.userCoordinator.user.username

        // Header
        loadHeader()

        return view
    }

    override fun onResume() {
        super.onResume()

        // Rebinds every row when the screen returns, so completion icons show options finished
        // elsewhere in the meantime.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnboardingDashboardFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    private fun loadHeader() {
        // Avatar
        val avatar = Avatars.avatars.firstOrNull { it.id == viewModel.userCoordinator.user.data.avatarId }

        // A match means the chosen avatar is a built-in drawable resource. No match, for example
        // an avatarId missing from the list, falls back to an image fetched through the image
        // coordinator.
        if (avatar != null) {
            avatarImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), avatar.imageResource))
        } else {
            // Try profile pic
            GlobalScope.launch(Dispatchers.IO) {
                // The fetch runs on the IO dispatcher so it stays off the main thread.
                val image = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.AREAX)

                // The image view can only be touched on the main thread. A null image leaves the
                // layout's default drawable in place.
                GlobalScope.launch(Dispatchers.Main) {
                    if (image != null) {
                        avatarImageView.setImageBitmap(image)
                    }
                }
            }
        }
    }

    // region: Inner Classes
    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ChevronViewHolder) {
                // Row position indexes options directly. getItemCount returns the size of the same
                // list, so positions stay within range.
                val option = viewModel.options[position]

                holder.textView.text = option.getTitle()
                holder.itemView.setOnClickListener {
                    listener?.onboardingOptionSelected(option)
                }

                // Both icons are set on every bind because holders are recycled. A reused holder
                // would otherwise keep the previous row's visibility.
                if (viewModel.isOptionComplete(option)) {
                    holder.chevronImageView.visibility = View.GONE
                    holder.completeImageView.visibility = View.VISIBLE
                } else {
                    holder.chevronImageView.visibility = View.VISIBLE
                    holder.completeImageView.visibility = View.GONE
                }
            }
        }

        override fun getItemCount(): Int {
            return viewModel.options.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // There is only one view type, so the ChevronViewHolder check in onBindViewHolder
            // passes for every holder made here.
            return ChevronViewHolder(parent.inflate(R.layout.recycler_item_chevron, false))
        }
    }
    // endregion
}
