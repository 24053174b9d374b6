package com.calrano.keeper.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calrano.keeper.R

/**
 * The launcher screen. After a short delay it opens LoginActivity until the agreement was
 * accepted, then HomeActivity, and finishes.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        val text = findViewById<TextView>(R.id.text)
        text.setText(R.string.splash)
        text.postDelayed({
            val accepted = getSharedPreferences("appInfo", MODE_MULTI_PROCESS)
                .getBoolean(LoginActivity.AGREEMENT_ACCEPTED, false)
            val next = if (accepted) HomeActivity::class.java else LoginActivity::class.java
            startActivity(Intent(this, next))
            finish()
        }, 1000)
    }
}
