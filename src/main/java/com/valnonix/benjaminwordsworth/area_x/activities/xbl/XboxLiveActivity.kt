package com.valnonix.benjaminwordsworth.area_x.activities.xbl

import android.content.Intent

import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.views.xboxlive.XboxLiveEmptyStateView

/**
 * Base of the xbl list screens: the list chrome of BaseListActivity plus the empty-state view,
 * whose login button opens XboxLiveLoginActivity.
 */
abstract class XboxLiveActivity : BaseListActivity() {

    lateinit var emptyStateView: XboxLiveEmptyStateView

    fun loginToXboxLive() {
        startActivity(Intent(this, XboxLiveLoginActivity::class.java))
    }
}
