package com.calrano.keeper.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calrano.keeper.R

/**
 * Opened instead of a feature that was run a short while ago (its "...Used" flag is set).
 */
class UsedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        val name = resources.getStringArray(R.array.feature_names)[intent.getIntExtra("type", 0)]
        findViewById<TextView>(R.id.text).text = getString(R.string.used, name)
        val back = findViewById<View>(R.id.back)
        back.visibility = View.VISIBLE
        back.setOnClickListener { finish() }
    }
}
