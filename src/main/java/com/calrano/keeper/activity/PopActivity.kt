package com.calrano.keeper.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clicks.BoostNextOrPopClickListener
import app.clicks.FirstBoostBackOrPopClickListener
import com.calrano.keeper.R

/**
 * Opened by LiveService when no feature was used for a while: go home, or close.
 */
class PopActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        findViewById<TextView>(R.id.text).setText(R.string.pop_text)
        val home = findViewById<Button>(R.id.next)
        home.setText(R.string.pop_home)
        home.visibility = View.VISIBLE
        home.setOnClickListener(BoostNextOrPopClickListener(this, 1))
        val close = findViewById<Button>(R.id.back)
        close.setText(R.string.close)
        close.visibility = View.VISIBLE
        close.setOnClickListener(FirstBoostBackOrPopClickListener(this, 1))
    }
}
