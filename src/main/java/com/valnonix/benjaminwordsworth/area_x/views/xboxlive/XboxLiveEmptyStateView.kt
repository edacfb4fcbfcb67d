/*
 * Compound view showing an empty state with a title, a message and a login button, inflated from a
 * layout into itself. The child views are looked up once during construction and exposed as
 * read-only properties, so callers set text and listeners on them directly.
 */
package com.valnonix.benjaminwordsworth.area_x.views.xboxlive

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class XboxLiveEmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    val loginButton: Button
    val titleTextView: TextView
    val messageTextView: TextView

    init {
        // Passing this as root attaches the inflated children to this RelativeLayout, which is why
        // the findViewById calls must come after it.
        View.inflate(context, R.layout.xbl_empty_state_view, this)

        loginButton = findViewById(R.id.login_button)
        titleTextView = findViewById(R.id.title_text_view)
        messageTextView = findViewById(R.id.message_text_view)

        // Fonts load from assets through AppContext.instance rather than the constructor's
        // context.
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        messageTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        loginButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")
    }
}
