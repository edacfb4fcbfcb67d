/*
 * Inflates the empty-state layout into itself, binds its login button, title and message, and
 * gives each one a font loaded from the app's assets. The JvmOverloads constructor lets it be
 * built from code or from an XML layout.
 */
package com.valnonix.benjaminwordsworth.area_x.views.psn

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class PSNEmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Must stay above the findViewById fields, because initializers run in the order they are
     * written and the views exist only after inflation.
     */
    init{
        View.inflate(context, R.layout.psn_empty_state_view, this)
    }

    //MARK: Outlets
    val loginButton: Button = findViewById(R.id.login_button)
    val titleTextView: TextView = findViewById(R.id.title_text_view)
    val messageTextView: TextView = findViewById(R.id.message_text_view)

    init{
        //Initialize font styles.
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        messageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        loginButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }
}
