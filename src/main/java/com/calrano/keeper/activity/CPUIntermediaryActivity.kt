/*
 * Sends BoostActivity into its CPU variant. There, type 2 selects the cpu animation and the
 * fullCpu ad placement, and BoostActivity does not save the fixed count of "1000" for this type.
 * The dark status-bar font is turned off before the delayed hand-off, and the "notify_cpu" event
 * is logged with an empty parameter bundle.
 */
package com.calrano.keeper.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gyf.immersionbar.ImmersionBar
import databinding.ActivityIntermediaryBinding

/**
 * Logs a notification launch, then opens BoostActivity after 500 ms with fixed extras.
 */
class CPUIntermediaryActivity : AppCompatActivity() {

    lateinit var binding: ActivityIntermediaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntermediaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBar = ImmersionBar.with(this)
        statusBar.barParams.statusBarDarkFont = false
        statusBar.init()

        Firebase.analytics.logEvent("notify_cpu", Bundle())

        // The block runs on the main thread through the container view's queue, 500 ms after
        // onCreate.
        binding.container.postDelayed(
            {
                startActivity(Intent(this, BoostActivity::class.java).apply {
                    putExtra("type", defaultType)
                    // BoostActivity stores the count only for types 1 and 3, so for type 2 this
                    // value travels only in the intent.
                    putExtra("count", "1000")
                    putExtra("from", FromType.Notify.value)
                })
                // Finishing here drops this screen, so back from BoostActivity does not land on it.
                finish()
            },
            500
        )
    }

    companion object {
        /**
         * The value 2 selects the cpu branch of BoostActivity's type switch.
         */
        const val defaultType = 2
    }
}
