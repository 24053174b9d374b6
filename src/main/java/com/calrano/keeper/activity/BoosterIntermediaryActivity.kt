package com.calrano.keeper.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.DelayedActionRunnable
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gyf.immersionbar.ImmersionBar
import databinding.ActivityIntermediaryBinding

/**
 * Logs a notification launch, then opens BoostActivity after 500 ms with fixed extras; once the
 * user comes back here, it leaves for SplashActivity.
 */
class BoosterIntermediaryActivity : AppCompatActivity() {

    lateinit var binding: ActivityIntermediaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntermediaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBar = ImmersionBar.with(this)
        statusBar.barParams.statusBarDarkFont = false
        statusBar.init()

        Firebase.analytics.logEvent("notify_boost", Bundle())

        binding.container.postDelayed(
            {
                startActivity(Intent(this, BoostActivity::class.java).apply {
                    putExtra("type", defaultType)
                    // The count is sent as a String, so a getIntExtra read of it returns the
                    // default instead.
                    putExtra("count", "1000")
                    putExtra("from", FromType.Notify.value)
                })
            }, 500
        )
    }

    /**
     * Coming back from the boost screen leaves for the splash screen.
     */
    override fun onRestart() {
        super.onRestart()
        binding.container.post(DelayedActionRunnable(this, 0))
    }

    companion object {
        const val defaultType = 0
    }
}
