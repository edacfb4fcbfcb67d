/*
 * Builds a header view from a layout resource supplied by the caller and fills its icon and title
 * from the given UserListType. The layout must contain the add_to_list_header icon and title ids,
 * or the non-null lookups in init fail.
 */
package com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType

open class UserListSelectionView(context: Context, val listType: UserListType, layout: Int)  : RelativeLayout(context) {

    var expandedHeight: Int = 0
    var isExpanded: Boolean = false

    val iconImageView: ImageView
    val titleTextView: TextView

    init {
        View.inflate(context, layout, this)
        iconImageView = findViewById(R.id.add_to_list_header_icon)
        iconImageView.setImageResource(listType.iconResource())
        titleTextView = findViewById(R.id.add_to_list_header_title_text_view)
        titleTextView.text = listType.title()
        // The bold font is loaded from assets each time a view is constructed.
        titleTextView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Bold.ttf")
    }
}
