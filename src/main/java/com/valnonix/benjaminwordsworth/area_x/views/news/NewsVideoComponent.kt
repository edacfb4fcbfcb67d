/*
 * Builds a news video entry from an inflated layout, exposing the icon image and a bold title for
 * callers to fill.
 */
package com.valnonix.benjaminwordsworth.area_x.views.news

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R

class NewsVideoComponent(context: Context) : ConstraintLayout(context)
{
    val imageView : ImageView
    val textView : TextView

    init
    {
        // Inflation comes first, since the lookups below only search children it adds.
        View.inflate(context, R.layout.news_article_video_view, this)
        imageView = findViewById(R.id.icon_image_view)
        textView = findViewById(R.id.title_text_view)

        textView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Bold.ttf")
    }
}
