/*
 * Screen that only inflates its layout on creation; it holds no state or logic of its own.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valnonix.benjaminwordsworth.area_x.R

class GameDatabaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_database)
    }
}
