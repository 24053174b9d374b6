package com.calrano.keeper.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calrano.keeper.R

/**
 * Opened instead of a feature that was run a short while ago (its "...Used" flag is set).
 */
class UsedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = resources.getStringArray(R.array.feature_names)[intent.getIntExtra("type", 0)]
        showMessage(getString(R.string.used, name), null) { finish() }
    }
}
