/*
 * Compound view from the presence_view layout that switches one image between online and offline
 * drawables. The @JvmOverloads constructors let it be created from code or from XML.
 */
package com.valnonix.benjaminwordsworth.area_x.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PresenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    val backgroundView: ImageView
    val presenceView: ImageView

    init {
        View.inflate(context, R.layout.presence_view, this)

        this.backgroundView = findViewById(R.id.background_image_view)
        this.presenceView = findViewById(R.id.presence)
    }

    /**
     * The drawables load from AppContext.instance rather than the view's own context, so that must
     * be set before this call or the !! throws. backgroundView is never changed here.
     */
    fun setOnline(online: Boolean) {
        if (online) {
            this.presenceView.setImageDrawable(ContextCompat.getDrawable(AppContext.instance!!, R.drawable.presence_online))
        } else {
            this.presenceView.setImageDrawable(ContextCompat.getDrawable(AppContext.instance!!, R.drawable.presence_offline))
        }
    }
}
