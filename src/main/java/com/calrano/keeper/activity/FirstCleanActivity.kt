package com.calrano.keeper.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.FirstCleanBackClickListener
import app.clicks.FirstCleanNextClickListener
import app.util.JunkScanner
import com.calrano.keeper.R

/**
 * Second step of the first-use tour: shows the junk found, in MB, as the clean list counts it.
 */
class FirstCleanActivity : AppCompatActivity() {

    @JvmField
    var cleanCount = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cleanCount = JunkScanner.selectedMb(JunkScanner.scan(this))
        showMessage(getString(R.string.first_clean, cleanCount.toString()),
            FirstCleanNextClickListener(this), FirstCleanBackClickListener(this))
    }
}
