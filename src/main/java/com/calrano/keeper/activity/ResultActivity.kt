/*
 * Shows the outcome of one feature, picked by the "type" extra, and records the run by writing
 * "<name>Used" as true and "<name>Time" as the current time into "appInfo". The list below holds
 * all four features with their pictures and details. Tapping any row, or pressing back, opens the
 * same popup, whose buttons start another feature or dismiss it. The next button is hidden, and a
 * native ad fills ad_container.
 */
package com.calrano.keeper.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.showNativeAd
import app.clicks.ResultBackClickListener
import app.clicks.ResultBatteryClickListener
import app.clicks.ResultBoostClickListener
import app.clicks.ResultCleanClickListener
import app.clicks.ResultCpuClickListener
import app.clicks.ResultPopupDismissListener
import app.model.ResultModel
import app.ui.adapter.ImageTextAdapter
import com.calrano.keeper.R
import config.AdPlacementIds

/**
 * Shows what a feature (type 0 to 3) did and marks it used: "<name>Used" and "<name>Time" in
 * "appInfo", which the home tiles and UsageResetTask read. The other features are offered below.
 */
class ResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("type", 0)
        val sp = getSharedPreferences("appInfo", MODE_MULTI_PROCESS)
        // The keys are built from FEATURES, so type 2 writes "cpuUsed" and "cpuTime". A type
        // outside 0 to 3 throws before anything is shown.
        sp.edit().putBoolean("${FEATURES[type]}Used", true)
            .putLong("${FEATURES[type]}Time", System.currentTimeMillis()).apply()
        val names = resources.getStringArray(R.array.feature_names)
        val details = resources.getStringArray(R.array.feature_details)
        val adapter = ImageTextAdapter(R.layout.item_result)
        // Row i takes name i, picture i and detail i, so feature_names, PICTURES and
        // feature_details must keep the same order and length. The row listener ignores the
        // position and always opens the popup.
        adapter.setList(names.indices.map { ResultModel(it, names[it], PICTURES[it], details[it], R.drawable.arrow) })
        adapter.listener = object : ImageTextAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) = showResultPopup()
        }
        showList(names[type], adapter)
        findViewById<TextView>(R.id.text).text = when (type) {
            // Counts are read as strings, with "0" when nothing was stored. Only clean (type 1)
            // and battery (type 3) show a count; booster and cpu get the plain done text.
            1 -> getString(R.string.result_clean, sp.getString("cleanCount", "0"))
            3 -> getString(R.string.result_battery, sp.getString("appCount", "0"))
            else -> getString(R.string.result_done)
        }
        findViewById<View>(R.id.next).visibility = View.GONE
        findViewById<View>(R.id.back).setOnClickListener(ResultBackClickListener(this))
        showNativeAd(this, findViewById(R.id.ad_container), AdPlacementIds.nativeResult)
    }

    override fun onBackPressed() = showResultPopup()

    private fun showResultPopup() = showPopup(R.layout.popup_result) { view, popup ->
        view.findViewById<View>(R.id.boost).setOnClickListener(ResultBoostClickListener(this, popup))
        view.findViewById<View>(R.id.clean).setOnClickListener(ResultCleanClickListener(this, popup))
        view.findViewById<View>(R.id.cpu).setOnClickListener(ResultCpuClickListener(this, popup))
        view.findViewById<View>(R.id.battery).setOnClickListener(ResultBatteryClickListener(this, popup))
        view.findViewById<View>(R.id.close).setOnClickListener(ResultPopupDismissListener(popup, this))
    }

    companion object {
        /** Feature names by type, as the "appInfo" flags spell them. */
        val FEATURES = arrayOf("booster", "clean", "cpu", "battery")
        private val PICTURES = intArrayOf(R.drawable.pic_booster, R.drawable.pic_clean, R.drawable.pic_cpu, R.drawable.pic_battery)
    }
}
