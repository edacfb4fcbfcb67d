/*
 * A section for picking a game of the year. On construction it sets its expanded height, finds its
 * year header, expand button and spinner, and gives the header a bold font loaded from the app
 * assets. Nothing here fills the spinner.
 */
package com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews

import android.content.Context
import android.graphics.Typeface
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

class GameOfTheYearSelectionView(context: Context, listType : UserListType) : UserListSelectionView(context, listType, R.layout.goty_selection_view)
{
    /**
     * game is nullable, so a year can be carried without a game.
     */
    class GOTYSelectionData(val year : Int, val game : Game?)

    val spinner : Spinner
    val yearTextView : TextView
    val button : Button

    init
    {
        expandedHeight = resources.getDimensionPixelSize(R.dimen.add_game_goty_section_height_expanded)

        yearTextView = findViewById(R.id.goty_header_text_view)
        button = findViewById(R.id.expand_button)
        // createFromAsset throws if the font file is missing from the assets.
        yearTextView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Bold.ttf")

        spinner = findViewById(R.id.goty_spinner)
    }
}
