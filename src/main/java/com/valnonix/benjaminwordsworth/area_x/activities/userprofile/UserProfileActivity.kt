/*
 * Shows a user's profile: on creation it builds a UserBundle from the cached user and intent
 * extras, stores it in CachedValues, and places a UserProfileFragment in the main layout. The
 * fragment asks for an options menu through showUserProfileOptions, which opens an
 * ActionSheetFragment tagged "FILTER" in the modal layout. The sheet answers through
 * actionSheetSelected or actionSheetCancelled, which close that tag and, on a choice, pass its
 * position back to the fragment. The profile fragment is only created when a cached user exists at
 * creation time.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.ProfileSelectionActivity
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.ActionSheetItemType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserProfileOption
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.UserProfileFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetItem
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserProfileListener
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartData
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUserData

class UserProfileActivity : ProfileSelectionActivity(), UserProfileListener, ActionSheetFragment.ActionSheetListener {

    /**
     * Assigned only inside onCreate when CachedValues.cachedAreaXUser is non-null;
     * actionSheetSelected reads it, so reaching that method without a cached user throws for an
     * uninitialized lateinit property.
     */
    lateinit var userProfileFragment: UserProfileFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before setContentView so the views inflated from the layout pick up the chosen
        // theme.
        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_user_profile)

        // Lets the window extend past the system bars, which is why the modal container below gets
        // bottom padding for the navigation bar.
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val user = CachedValues.cachedAreaXUser
        val profileStartData = this.intent.extras?.getParcelable<UserProfileStartData>("PROFILE_START_DATA")

        // The start data has already been read into profileStartData, so removing the extra does
        // not affect this creation.
        this.intent.extras?.remove("PROFILE_START_DATA")

        if (user != null) {
            // Each platform account is built only when its id string is non-empty, otherwise it
            // stays null in the bundle; the PSN and Xbox objects carry just the id, with empty
            // strings, zeros, null, false or an empty list in their other fields.
            val psnUser = user.data.psnUsername.takeIf { username -> username.isNotEmpty() }?.let { psnUsername ->
                PSNUser(
                    PSNUserData(psnUsername, "", "", 0, null, false),
                    null,
                    listOf())
            }

            val xblUser = user.data.xblxuid.takeIf { xuid -> xuid.isNotEmpty() }?.let { xuid ->
                XBLUser(
                    XBLUserData(xuid, "", "", 0, 0))
            }

            val steamUser = user.data.steamId.takeIf { it.isNotEmpty() }?.let { SteamUser(it) }
            val userSettings = this.intent.extras?.getParcelable<UserSettings>("EXTRA_USER_SETTINGS")
            // With no start data, both the page and the platform fall back to NONE.
            val startType = profileStartData?.startType ?: UserProfileFragment.ProfileStartPage.NONE
            val platformType = profileStartData?.platformType ?: PlatformType.NONE

            // Picks one string for the fragment: a platform wins, then a non-empty gameId, then
            // itemId. For example platform NONE, gameId "" and itemId "42" gives "42"; with no
            // start data every branch sees null and newInstance below receives an empty string.
            val startData = if (platformType != PlatformType.NONE) {
                platformType.value.toString()
            } else if (!profileStartData?.gameId.isNullOrEmpty()) {
                profileStartData?.gameId
            } else {
                profileStartData?.itemId
            }

            // Stored in CachedValues so other screens opened from this profile can read the same
            // bundle.
            CachedValues.cachedUserBundle = UserBundle(
                user,
                psnUser,
                xblUser,
                steamUser,
                false,
                userSettings)

            this.userProfileFragment = UserProfileFragment.newInstance(startType, startData ?: "", user.id)

            this.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_layout, userProfileFragment, "user_profile")
                    .commit()
        }

        this.findViewById<FrameLayout>(R.id.modal_fragment_layout).apply {
            // Keeps the existing bottom padding but raises it to at least the navigation bar
            // height: padding 0 with a 48 px bar becomes 48, while padding 60 stays 60.
            val bottomPadding = paddingBottom.coerceAtLeast(LayoutUtility.getNavBarHeight(this@UserProfileActivity))
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
    }

    /*
     *
     * [ActionSheetListener Methods]
     *
     */

    override fun actionSheetSelected(value: String, position: Int) {
        // Only the position is passed on; it indexes the options list given to
        // showUserProfileOptions, since the mapping to sheet items keeps that order.
        this.cancelFragmentWithTag("FILTER") { userProfileFragment.profileOptionSelected(position)
        }
    }

    override fun actionSheetCancelled() {
        // Closes the sheet without telling the profile fragment anything.
        this.cancelFragementWithTag("FILTER")
    }

    /*
     *
     * [UserProfileListener Methods]
     *
     */

    override fun showUserProfileOptions(options: List<UserProfileOption>) {
        // An empty list opens no sheet.
        if (options.isEmpty()) return

        val actionSheetOptions = options.map { ActionSheetItem(it.title, ActionSheetItemType.DEFAULT) }
        val actionSheetFragment = ActionSheetFragment.newInstance("", ArrayList(actionSheetOptions))

        // Placed on the back stack so Back closes the sheet; "FILTER" is the tag that both
        // listener methods close.
        this.supportFragmentManager.beginTransaction()
                .replace(R.id.modal_fragment_layout, actionSheetFragment, "FILTER")
                .addToBackStack(null)
                .commit()
    }
}
