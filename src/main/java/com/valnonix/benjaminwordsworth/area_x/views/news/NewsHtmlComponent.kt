/*
 * Wraps an HTML-capable text view for news article content. Its layout is inflated and its font
 * and line spacing are set once at construction; callers fill it through textView.
 */
package com.valnonix.benjaminwordsworth.area_x.views.news

import android.content.Context
import android.graphics.Typeface
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R

import org.sufficientlysecure.htmltextview.HtmlTextView

class NewsHtmlComponent(context: Context) : ConstraintLayout(context)
{
    val textView : HtmlTextView

    init {
        View.inflate(context, R.layout.news_article_html_component_view, this)

        textView = findViewById(R.id.text_view)

        textView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
        // Keeps the existing extra spacing and scales each line's height by 1.2.
        textView.setLineSpacing(textView.lineSpacingExtra, 1.2F)
    }
}
