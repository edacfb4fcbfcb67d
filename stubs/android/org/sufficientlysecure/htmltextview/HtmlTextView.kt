// Stand-in for html-textview (org.sufficientlysecure.htmltextview), which Maven Central does not serve:
// HTML is turned into styled text by the framework's Html.fromHtml.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    fun setHtml(html: String) {
        text = HtmlFormatter.formatHtml(HtmlFormatterBuilder().setHtml(html))
    }
}

class HtmlFormatterBuilder {
    var html: String = ""
        private set

    fun setHtml(html: String): HtmlFormatterBuilder = apply { this.html = html }
}

object HtmlFormatter {
    @JvmStatic
    fun formatHtml(builder: HtmlFormatterBuilder): Spanned =
        Html.fromHtml(builder.html, Html.FROM_HTML_MODE_LEGACY)
}
