/*
 * Extension functions on AppCompatActivity and Context. They remove tagged fragments from the
 * support fragment manager, show themed alerts, measure the status bar and block touches while
 * loading. They also hook a keyboard listener onto the content view and launch share or profile
 * screens. Each fragment removal follows one pattern: find by tag, remove in a transaction, then
 * pop the back stack at once; a BaseModalFragment first plays animateOut. Every alert takes its
 * theme from ThemeHelper.getCurrentAlertTheme(). The sign-up prompt saves its asked flag through
 * LoggedInUser, and startFetchedUser fills CachedValues before starting UserProfileActivity.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.AreaXLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.UserProfileActivity
import com.valnonix.benjaminwordsworth.area_x.engine.KeyboardToggleListener
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks.DynamicLinkCreator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.fragments.BlankFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.BaseModalFragment
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.DynamicLinkConfig
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartData
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserLocalSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

/**
 * Returns true as soon as a fragment with the tag exists, even for a BaseModalFragment whose
 * removal only happens later inside the animateOut callback; returns false and does nothing when
 * no fragment matches.
 */
fun AppCompatActivity.cancelFragementWithTag(tag: String): Boolean{
    val frag: Fragment? = this.supportFragmentManager.findFragmentByTag(tag)
    frag?.let{
        if (it is BaseModalFragment){
            // The transaction is built inside the callback so the fragment stays attached until
            // animateOut invokes it.
            it.animateOut {
                val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
                transaction.remove(it).commit()
                this.supportFragmentManager.popBackStackImmediate()
            }
        }else{
            val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
            transaction.remove(it).commit()
            this.supportFragmentManager.popBackStackImmediate()
        }
        return true
    }
    return false
}

/**
 * Works like cancelFragementWithTag but runs handler after the removal and back-stack pop. When no
 * fragment has the tag, handler still runs immediately and false is returned, so the caller's
 * follow-up runs on every path.
 */
fun AppCompatActivity.cancelFragmentWithTag(tag: String, handler: () -> Unit): Boolean {
    val frag: Fragment? = this.supportFragmentManager.findFragmentByTag(tag)
    frag?.let {
        if (it is BaseModalFragment){
            it.animateOut {
                val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
                transaction.remove(it).commit()
                this.supportFragmentManager.popBackStackImmediate()
                handler()
            }
        }else{
            val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
            transaction.remove(it).commit()
            this.supportFragmentManager.popBackStackImmediate()
            handler()
        }
        return true
    }
    handler()
    return false
}

/**
 * Replaces the container layout with a BlankFragment using slide-up/slide-down animations, so the
 * tagged fragment visibly slides out. After a 420 ms delay it removes the blank fragment and pops
 * the back stack. Returns true once the swap is committed, before that delayed cleanup runs.
 */
fun AppCompatActivity.animateOutFragementWithTag(tag: String, layout: Int): Boolean{
    val frag: Fragment? = this.supportFragmentManager.findFragmentByTag(tag)
    frag?.let{
        val bFrag = BlankFragment.newInstance()
        this.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(layout, bFrag).commit()
        Handler().postDelayed({
            val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
            transaction.remove(bFrag).commit()
            transaction.remove(it)
            this.supportFragmentManager.popBackStackImmediate()
        }, 420)
        return true
    }
    return false
}

/**
 * Unlike the cancel variants, this runs no animation and returns nothing; it does nothing when no
 * fragment has the tag.
 */
fun AppCompatActivity.removeFragmentWithTag(tag: String){
    val frag: Fragment? = this.supportFragmentManager.findFragmentByTag(tag)
    frag?.let{
        val transaction: FragmentTransaction = this.supportFragmentManager.beginTransaction()
        transaction.remove(frag).commit()
        this.supportFragmentManager.popBackStackImmediate()
    }
}

/**
 * Registers a KeyboardToggleListener as a global layout listener on the content root and returns
 * it so the caller holds a reference. Returns null when the content view or its ViewTreeObserver
 * is missing; the listener created here is then never registered.
 */
fun AppCompatActivity.addKeyboardToggleListener(onKeyboardToggleAction: (Boolean) -> Unit): KeyboardToggleListener? {
    val contentView = this.findViewById<View>(android.R.id.content)
    val keyBoardToggleListener = KeyboardToggleListener(contentView, onKeyboardToggleAction)
    contentView?.viewTreeObserver?.let{
        it.addOnGlobalLayoutListener(keyBoardToggleListener)
        return keyBoardToggleListener
    }
    return null
}

/**
 * Asks at most once per stored setting, and only when a game was added, the user is not logged in
 * and hasUserBeenAskedToSignUp is false. Cancel shows a follow-up alert; the positive button opens
 * AreaXLoginActivity.
 */
fun AppCompatActivity.showSignUpAlert(userCoordinator: UserCoordinator, wasGameAdded: Boolean) {
    if (wasGameAdded && !userCoordinator.isLoggedIn && userCoordinator.localSettings.hasUserBeenAskedToSignUp == false){
        val builder = AlertDialog.Builder(this, ThemeHelper.getCurrentAlertTheme())
                .setTitle(getString(R.string.sign_up_alert_title))
                .setMessage(getString(R.string.sign_up_alert_message))

        builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
            AlertDialog.Builder(this, ThemeHelper.getCurrentAlertTheme())
                    .setTitle(getString(R.string.sign_up_alert_rejected_title))
                    .setMessage(getString(R.string.sign_up_alert_rejected_message))
                    .setPositiveButton(getString(R.string.ok), null)
                    .show()

        }
        builder.setPositiveButton(getString(R.string.sign_up_alert_yes)) { _, _ ->
            startActivity(Intent(this, AreaXLoginActivity::class.java))
        }
        builder.show()

        // show() does not block, so the flag is saved right after the dialog appears, whichever
        // button the user later picks or if the dialog is dismissed.
        val settings: UserLocalSettings = LoggedInUser.localSettings
        settings.hasUserBeenAskedToSignUp = true
        LoggedInUser.updateSettings(settings)
    }
}

fun AppCompatActivity.getStatusBarHeight(): Int {
    var result = 0
    // getIdentifier returns 0 when the platform has no such dimen, and the else branch then falls
    // back to 25 dp converted by DimensionUtility.
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = this.resources.getDimensionPixelSize(resourceId)
    }else{
        result = DimensionUtility.dpToPixels(25)
    }
    return result
}

/**
 * With enable true, the spinner is hidden and touches reach the window again. With false, the
 * spinner is shown and FLAG_NOT_TOUCHABLE makes the window ignore input. A layout without
 * progress_spinner still gets the flag change.
 */
fun AppCompatActivity.enableViewForLoading(enable: Boolean){
    val spinner = this.findViewById<ProgressBar>(R.id.progress_spinner)
    if(enable){
        spinner?.visibility = View.INVISIBLE
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }else{
        spinner?.visibility = View.VISIBLE
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }
}

/** The status bar height in pixels, as getStatusBarHeight gives it. */
val Context.statusBarHeight: Int
    /**
     * Without the JvmName, this getter would compile to getStatusBarHeight(Context) and clash on
     * the JVM with the extension function below.
     */
    @JvmName("statusBarHeightPixels") get() = getStatusBarHeight()

/**
 * Same lookup and 25 dp fallback as the AppCompatActivity version, usable from any Context.
 */
fun Context.getStatusBarHeight(): Int{
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        return this.resources.getDimensionPixelSize(resourceId)
    }else{
        return DimensionUtility.dpToPixels(25)
    }
}

fun Context.displayAlert(title: String, message: String) {
    val builder = AlertDialog.Builder(this, ThemeHelper.getCurrentAlertTheme())
    builder.setTitle(title)
    builder.setMessage(message)
    // The empty listener means OK only dismisses the dialog.
    builder.setPositiveButton(android.R.string.ok) { _, _ -> }
    builder.show()
}

fun Context.displayAlert(title: String, message: String, handler: () -> Unit) {
    val builder = AlertDialog.Builder(this, ThemeHelper.getCurrentAlertTheme())
    builder.setTitle(title)
    builder.setMessage(message)
    // handler runs only when OK is tapped; dismissing the dialog another way does not call it.
    builder.setPositiveButton(android.R.string.ok) { _, _ -> handler() }
    builder.show()
}

/**
 * Creates a dynamic link asynchronously. On success it starts an ACTION_SEND with subject "Area X"
 * and text made of message, a space and the link, so "Try this" and link L give "Try this L". On
 * failure it shows errorMessage as a short toast.
 */
fun Context.shareLink(config: DynamicLinkConfig, message: String, errorMessage: String) {
    DynamicLinkCreator.create(config) { result ->
        val err = result.exceptionOrNull()
        if (err == null) {
            val url = result.getOrNull()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, message + " " + url)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Area X")
            this.startActivity(shareIntent)
        } else {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * When the pair holds no user, only a friend_fetch_failed toast is shown. Otherwise settings and
 * start data become extras only if non-null. The user is stored in CachedValues and the avatar
 * cached with the user's id before UserProfileActivity starts.
 */
fun Context.startFetchedUser(result: Pair<User?, UserSettings?>, avatar: Bitmap?, data: UserProfileStartData? = null){
    result.first?.let { user ->
        val intent = Intent(this, UserProfileActivity::class.java)
        if (result.second != null) {
            intent.putExtra("EXTRA_USER_SETTINGS", result.second)
        }

        data?.let {
            intent.putExtra("PROFILE_START_DATA", data)
        }

        CachedValues.cachedAreaXUser = user
        CachedValues.cacheAreaxUserAvatar(avatar, user.id)
        this.startActivity(intent)
    } ?: Toast.makeText(this, getString(R.string.friend_fetch_failed), Toast.LENGTH_SHORT).show()
}
