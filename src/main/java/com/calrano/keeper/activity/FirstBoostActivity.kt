/*
 * Shows the tour's booster message. showMessage makes the next and back controls visible, with
 * listeners built with type 0; PopActivity uses the same two listener classes with type 1.
 */
package com.calrano.keeper.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.BoostNextOrPopClickListener
import app.clicks.FirstBoostBackOrPopClickListener
import com.calrano.keeper.R

/**
 * First step of the first-use tour: the booster.
 */
class FirstBoostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMessage(getString(R.string.first_boost), BoostNextOrPopClickListener(this, 0),
            FirstBoostBackOrPopClickListener(this, 0))
    }
}
