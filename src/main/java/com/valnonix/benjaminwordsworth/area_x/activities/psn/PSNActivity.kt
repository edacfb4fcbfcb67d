package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.content.Intent

import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNEmptyStateView

/**
 * Base of the psn list screens: the list chrome of BaseListActivity plus the empty-state view,
 * whose login button opens PSNLoginActivity.
 */
abstract class PSNActivity : BaseListActivity() {

    lateinit var emptyStateView: PSNEmptyStateView

    fun loginToPSN() {
        startActivity(Intent(this, PSNLoginActivity::class.java))
    }
}
