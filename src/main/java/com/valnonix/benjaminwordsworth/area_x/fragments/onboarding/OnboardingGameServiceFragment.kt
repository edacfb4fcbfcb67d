/*
 * Shows one onboarding page for a single game service (PSN, Xbox Live or Steam), chosen by an
 * ordinal that newInstance puts into the fragment arguments and onCreate reads back. onCreateView
 * fills in the title, four text and icon rows, fonts and button styling for that service.
 * reloadView switches between a disconnected info layout and a connected layout showing the user's
 * name and avatar, both read from LoggedInUser. reloadView runs on each onResume and whenever a
 * local broadcast for the shown service's avatar arrives; the receiver is registered in onCreate
 * and removed in onDestroy. The connect button opens the service's login activity, and the
 * skip/continue button reports the service's onboarding stage as completed to the host activity,
 * if that activity implements OnboardingStageListener.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveLoginActivity
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingStage
import com.valnonix.benjaminwordsworth.area_x.interfaces.onboarding.OnboardingStageListener
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser

import kotlin.math.max

class OnboardingGameServiceFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(service: GameServiceType) : OnboardingGameServiceFragment {
            val fragment = OnboardingGameServiceFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SERVICE, service.ordinal)
            fragment.arguments = bundle

            return fragment
        }
        /**
         * Bundle key written by newInstance and read in onCreate.
         */
        const val ARG_SERVICE = "arg_service"
    }

    /**
     * These four views are assigned only in onCreateView, so reloadView and setIsConnected check
     * isInitialized first, because a broadcast can arrive before the views exist.
     */
    private lateinit var avatarImageView : ImageView
    private lateinit var usernameTextView: TextView
    private lateinit var disconnectedLayout: LinearLayout
    private lateinit var connectedLayout: LinearLayout

    /**
     * Host activity, set in onAttach only when it implements the interface and cleared in
     * onDetach; while it is null, skip() does nothing.
     */
    private var listener: OnboardingStageListener? = null

    /**
     * Stays PSN when no arguments were supplied; every when-block in the class branches on it.
     */
    private var serviceType = GameServiceType.PSN

    // Broadcast receiver for avatar update notifications of the shown service
    private val userUpdatedReceiver = object: BroadcastReceiver() {
        // All three action registrations share this receiver, so it compares the action with the
        // shown service. For example, on the Steam page an "xbox_avatar" broadcast is ignored and
        // only "steam_avatar" reloads the view.
        override fun onReceive(context: Context, intent: Intent) {
            if (serviceType == GameServiceType.PSN && intent.action == "psn_avatar") {
                reloadView()
            } else if (serviceType == GameServiceType.XBOXLIVE && intent.action == "xbox_avatar") {
                reloadView()
            } else if (serviceType == GameServiceType.STEAM && intent.action == "steam_avatar") {
                reloadView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the service passed to newInstance
        arguments?.let { extras ->
            serviceType = GameServiceType.type(extras.getInt(ARG_SERVICE))
        }

        // Listen for avatar updates of every service
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(userUpdatedReceiver, IntentFilter("psn_avatar"))
        // The same receiver object is registered under three filters; the single
        // unregisterReceiver call in onDestroy removes every registration of it.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(userUpdatedReceiver, IntentFilter("xbox_avatar"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(userUpdatedReceiver, IntentFilter("steam_avatar"))
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_onboarding_game, container, false)

        disconnectedLayout = view.findViewById(R.id.info_layout)
        connectedLayout = view.findViewById(R.id.connected_layout)
        usernameTextView = view.findViewById(R.id.username_text_view)
        avatarImageView = view.findViewById(R.id.service_image_view)

        val titleTextView: TextView = view.findViewById(R.id.title_text_view)

        val textView1 : TextView = view.findViewById(R.id.text_view_1)
        val image1 : ImageView = view.findViewById(R.id.image_1)
        val textView2 : TextView = view.findViewById(R.id.text_view_2)
        val image2 : ImageView = view.findViewById(R.id.image_2)
        val textView3 : TextView = view.findViewById(R.id.text_view_3)
        val image3 : ImageView = view.findViewById(R.id.image_3)
        val textView4 : TextView = view.findViewById(R.id.text_view_4)
        val image4 : ImageView = view.findViewById(R.id.image_4)

        val connectButton : Button = view.findViewById(R.id.connect_button)

        // Each typeface is created from the application's assets on every call, so each text view
        // gets its own Typeface instance.
        usernameTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Bold.ttf")
        titleTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-SemiBold.ttf")

        textView1.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
        textView2.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
        textView3.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")
        textView4.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-Regular.ttf")

        connectButton.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-SemiBold.ttf")

        // Picks the per-service title, row strings, icons and connect button background; any other
        // service type keeps the layout's defaults.
        when (serviceType) {
            GameServiceType.PSN -> {
                titleTextView.text = getString(R.string.onboarding_title_psn)

                textView1.text = getString(R.string.onboard_psn_1)
                textView2.text = getString(R.string.onboard_psn_2)
                textView3.text = getString(R.string.onboard_psn_3)
                textView4.text = getString(R.string.onboard_psn_4)

                image1.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_psn_game_color)))
                image2.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_psn_trophy_color)))
                image3.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_psn_friends_color)))
                image4.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_grid_psn)))

                connectButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_full_psn)
            }
            GameServiceType.XBOXLIVE -> {
                titleTextView.text = getString(R.string.onboarding_title_xbl)

                textView1.text = getString(R.string.onboard_xbl_1)
                textView2.text = getString(R.string.onboard_xbl_2)
                textView3.text = getString(R.string.onboard_xbl_3)
                textView4.text = getString(R.string.onboard_xbl_4)

                image1.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_xbox_one_controller_color)))
                image2.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_gamer_score_color)))
                image3.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_xbox_friends_color)))
                image4.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_grid_xbl)))

                connectButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_full_xbl)
            }
            GameServiceType.STEAM -> {
                titleTextView.text = getString(R.string.onboarding_title_steam)

                textView1.text = getString(R.string.onboard_steam_1)
                textView2.text = getString(R.string.onboard_steam_2)
                textView3.text = getString(R.string.onboard_steam_3)
                textView4.text = getString(R.string.onboard_steam_4)

                image1.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.steam_logo_small)))
                image2.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.steam_controller_color)))
                image3.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.steam_friends_color)))
                image4.setImageDrawable((ContextCompat.getDrawable(requireContext(), R.drawable.ic_grid_steam)))

                connectButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_full_steam)
            }
            else -> {}
        }

        // Continue/Skip button
        val skipButton: Button = view.findViewById(R.id.continue_button)
        skipButton.typeface = Typeface.createFromAsset(AppContext.getInstance().assets, "Montserrat-SemiBold.ttf")
        // The same button is labelled skip or continue by setIsConnected, but in both cases it
        // completes the stage through skip().
        skipButton.setOnClickListener{ skip() }

        connectButton.setOnClickListener { connectToService() }

        val buttonLayout : RelativeLayout = view.findViewById(R.id.button_layout)
        // Bottom padding becomes the larger of the layout's own padding and the navigation bar
        // height, e.g. 24 px padding with a 63 px bar gives 63, so the buttons sit above the bar.
        buttonLayout.setPadding(buttonLayout.paddingLeft, buttonLayout.paddingTop, buttonLayout.paddingRight,
            max(buttonLayout.paddingBottom, LayoutUtility.getNavBarHeight(requireContext())))

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs after returning from a login activity started by connectToService, so the page
        // shows the new connection state even if no broadcast arrived.
        reloadView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the listener leaves listener null, and the skip/continue
        // button then has no effect.
        if (context is OnboardingStageListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Registered in onCreate, so it is removed here rather than in onDestroyView, and the page
        // keeps listening while its view is torn down.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(userUpdatedReceiver)
    }

    /**
     * Starts the matching login activity without waiting for a result; the outcome is picked up
     * later by onResume or by an avatar broadcast.
     */
    private fun connectToService() {
        when (serviceType) {
            GameServiceType.PSN -> startActivity(Intent(requireContext(), PSNLoginActivity::class.java))
            GameServiceType.XBOXLIVE -> startActivity(Intent(requireContext(), XboxLiveLoginActivity::class.java))
            GameServiceType.STEAM -> startActivity(Intent(requireContext(), SteamLoginActivity::class.java))
            else -> {}
        }
    }

    /**
     * Maps the shown GameServiceType to its OnboardingStage and hands it to the host, which
     * decides what comes next.
     */
    private fun skip() {
        when (serviceType) {
            GameServiceType.PSN -> listener?.onboardingStageCompleted(OnboardingStage.PSN)
            GameServiceType.XBOXLIVE -> listener?.onboardingStageCompleted(OnboardingStage.XBL)
            GameServiceType.STEAM -> listener?.onboardingStageCompleted(OnboardingStage.STEAM)
            else -> {}
        }
    }

    /**
     * Reads the current login state for the shown service. A non-null user shows the connected
     * layout with name and avatar; null falls through to setIsConnected(false).
     */
    private fun reloadView() {
        // Views are not created yet
        if (!::usernameTextView.isInitialized || !::avatarImageView.isInitialized) return

        when (serviceType) {
            GameServiceType.PSN -> {
                // Check if PSN profile is loaded
                LoggedInUser.psnUser?.let { user ->
                    setIsConnected(true)
                    // Each service exposes its display name under a different field: onlineId
                    // here, gamerTag for Xbox Live, personaName for Steam.
                    usernameTextView.text = user.onlineId

                    // The avatar comes from the shared image coordinator at the time of this call;
                    // when a matching avatar broadcast arrives, this lookup runs again.
                    val avatarImage = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.PSN)
                    avatarImageView.setImageBitmap(avatarImage)
                } ?: setIsConnected(false)
            }
            GameServiceType.XBOXLIVE -> {
                // Check if XBL profile is loaded
                LoggedInUser.xblUser?.let { user ->
                    setIsConnected(true)
                    usernameTextView.text = user.gamerTag

                    val avatarImage = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.XBOXLIVE)
                    avatarImageView.setImageBitmap(avatarImage)
                } ?: setIsConnected(false)
            }
            GameServiceType.STEAM -> {
                // Check if Steam profile is loaded
                LoggedInUser.steamUser?.let { user ->
                    setIsConnected(true)
                    usernameTextView.text = user.personaName

                    val avatarImage = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.STEAM)
                    avatarImageView.setImageBitmap(avatarImage)
                } ?: setIsConnected(false)
            }
            else -> {}
        }
    }

    /**
     * Only checks disconnectedLayout, because onCreateView assigns it and the other views
     * together.
     */
    private fun setIsConnected(isConnected: Boolean) {
        // Views are not created yet
        if (!::disconnectedLayout.isInitialized) return

        // The two layouts always get opposite visibility, so exactly one of the info and connected
        // sections is shown.
        disconnectedLayout.visibility = if (isConnected) View.GONE else View.VISIBLE
        connectedLayout.visibility = if (isConnected) View.VISIBLE else View.GONE

        // And change skip button to continue
        view?.findViewById<Button>(R.id.continue_button)?.let {
            // The same button reads "continue" once connected and "skip" otherwise; view is null
            // outside the view's lifetime, and the label is then left unchanged.
            if (isConnected) it.text = getString(R.string.continue_btn) else it.text = getString(R.string.skip)
        }
    }
}
