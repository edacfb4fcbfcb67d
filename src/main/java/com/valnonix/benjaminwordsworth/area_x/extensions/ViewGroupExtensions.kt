/*
 * Android view helpers for inflating a layout against a parent and for showing a themed alert with
 * an OK button from a fragment.
 */
package com.valnonix.benjaminwordsworth.area_x.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // Passing this as the parent lets the layout's root take this group's layout params; with
    // attachToRoot true, the returned view is this group.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun Fragment.displayAlert(title: String) {
    // A fragment with no context shows nothing and returns silently.
    val context = context ?: return

    AlertDialog.Builder(context, ThemeHelper.currentAlertTheme)
            .setTitle(title)
            .setPositiveButton(AppContext.instance.getString(R.string.alert_ok), null)
            .show()
}

fun Fragment.displayAlert(title: String, message: String) {
    val context = context ?: return

    AlertDialog.Builder(context, ThemeHelper.currentAlertTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(AppContext.instance.getString(R.string.alert_ok), null)
            .show()
}
