/*
 * First-run screen. The start button does nothing until agreementRead is true. Once it is, start
 * writes the AGREEMENT_ACCEPTED flag to "appInfo", opens the first tour step and finishes, so back
 * does not return here.
 */
package com.calrano.keeper.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.ActivityNavClickListener
import app.clicks.FirstNextOrAgreementClickListener
import databinding.LoginBinding

/**
 * First-run screen: the user marks the agreement as read, then starts the first-use tour.
 */
class LoginActivity : AppCompatActivity() {

    lateinit var binding: LoginBinding

    @JvmField
    var agreementRead = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.agreementCheck.setOnClickListener(FirstNextOrAgreementClickListener(this, 1))
        binding.agreementLink.setOnClickListener(ActivityNavClickListener(this, 1))
        binding.start.setOnClickListener {
            if (agreementRead) {
                // apply writes in the background. SplashActivity reads this flag on later launches
                // to go straight to HomeActivity.
                getSharedPreferences("appInfo", MODE_MULTI_PROCESS).edit()
                    .putBoolean(AGREEMENT_ACCEPTED, true).apply()
                startActivity(Intent(this, FirstBoostActivity::class.java))
                finish()
            }
        }
    }

    companion object {
        /** The "appInfo" flag SplashActivity reads. */
        const val AGREEMENT_ACCEPTED = "agreementAccepted"
    }
}
