package com.calrano.keeper.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calrano.keeper.R

/**
 * Shows the user agreement; back returns to the screen that opened it.
 */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        findViewById<TextView>(R.id.text).setText(R.string.agreement_text)
        val back = findViewById<View>(R.id.back)
        back.visibility = View.VISIBLE
        back.setOnClickListener { finish() }
    }
}
