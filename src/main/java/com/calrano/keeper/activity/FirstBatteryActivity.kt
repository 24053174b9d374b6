/*
 * Shows the tour's battery message with both a next and a back control, each given a listener
 * built with this activity and type 0.
 */
package com.calrano.keeper.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.ActivityNavClickListener
import app.clicks.FirstNextOrAgreementClickListener
import com.calrano.keeper.R

/**
 * Last step of the first-use tour: the battery saver.
 */
class FirstBatteryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMessage(getString(R.string.first_battery), FirstNextOrAgreementClickListener(this, 0),
            ActivityNavClickListener(this, 0))
    }
}
