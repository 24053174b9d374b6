package com.calrano.keeper.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calrano.keeper.R

/**
 * The launcher screen. After a short delay it opens LoginActivity until the agreement was
 * accepted, then HomeActivity, and finishes.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMessage(getString(R.string.splash), null, null)
        findViewById<View>(R.id.text).postDelayed({
            val accepted = getSharedPreferences("appInfo", MODE_MULTI_PROCESS)
                .getBoolean(LoginActivity.AGREEMENT_ACCEPTED, false)
            val next = if (accepted) HomeActivity::class.java else LoginActivity::class.java
            startActivity(Intent(this, next))
            finish()
        }, 1000)
    }
}
