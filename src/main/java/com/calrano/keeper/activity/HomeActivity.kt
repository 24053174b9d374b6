/*
 * Sets up the main screen: each feature tile and menu entry gets its own click listener, and
 * LiveService is started. While this screen's lifecycle is active, it also listens on the
 * LiveEventBus "type" key. For 0 or 1 it shows a popup whose go button gets a listener built with
 * that popup, so the listener can dismiss it. Other values on that key are ignored here.
 */
package com.calrano.keeper.activity

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.clicks.ActionClickListener
import app.clicks.BatteryClickListener
import app.clicks.BoosterPopupClickListener
import app.clicks.CleanPopupClickListener
import app.clicks.ConfirmClickListener
import app.clicks.CpuBoostClickListener
import app.clicks.JunkCleanClickListener
import app.clicks.MenuRateClickListener
import app.clicks.MenuUpdateClickListener
import app.clicks.StorageCleanClickListener
import com.calrano.keeper.R
import com.calrano.keeper.liveutils.LiveService
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The main screen: the feature tiles, the menu, and the popups that offer a feature again once
 * its "used" flag was cleared (LiveEventBus key "type": 0 booster, 1 clean).
 */
class HomeActivity : AppCompatActivity() {

    lateinit var sp: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Opened in the same mode as the other screens that read and write "appInfo".
        sp = getSharedPreferences("appInfo", MODE_MULTI_PROCESS)
        findViewById<View>(R.id.battery).setOnClickListener(BatteryClickListener(this))
        findViewById<View>(R.id.cpu).setOnClickListener(CpuBoostClickListener(this))
        findViewById<View>(R.id.storage_clean).setOnClickListener(StorageCleanClickListener(this))
        findViewById<View>(R.id.junk_clean).setOnClickListener(JunkCleanClickListener(this))
        findViewById<View>(R.id.menu_rate).setOnClickListener(MenuRateClickListener(this))
        findViewById<View>(R.id.menu_update).setOnClickListener(MenuUpdateClickListener(this))
        findViewById<View>(R.id.menu_feedback).setOnClickListener(ActionClickListener(this, 1))
        findViewById<View>(R.id.menu_agreement).setOnClickListener(ConfirmClickListener(this, 1))
        // observe is tied to this activity's lifecycle, so the observer goes away when the
        // activity is destroyed. LiveService watches the same key with observeForever and handles
        // the value 12, which this when ignores.
        LiveEventBus.get<Int>("type").observe(this, Observer { type ->
            when (type) {
                0 -> offerFeature(R.string.home_pop_booster) { BoosterPopupClickListener(this, it) }
                1 -> offerFeature(R.string.home_pop_clean) { CleanPopupClickListener(this, it) }
            }
        })
        // Calling startService on a service that is already running only delivers the intent
        // again. onCreate does not rerun, so the receiver, timer and notification are set up once.
        startService(Intent(this, LiveService::class.java))
    }

    /**
     * Opens this app's page in the store.
     */
    fun openStoreListing() {
        startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }

    /**
     * action receives the popup so that the listener it builds can dismiss it. close only
     * dismisses.
     */
    private fun offerFeature(text: Int, action: (PopupWindow) -> View.OnClickListener) = showPopup(R.layout.popup_message) { view, popup ->
        view.findViewById<TextView>(R.id.text).setText(text)
        view.findViewById<View>(R.id.go).setOnClickListener(action(popup))
        view.findViewById<View>(R.id.close).setOnClickListener { popup.dismiss() }
    }
}
