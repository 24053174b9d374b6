/*
 * Builds the list from the package manager's launcher query and lets each row toggle its
 * selection. The title is the entry at index type in feature_names. The native ad placement
 * follows type, and any value but 2 or 3 uses the booster placement. Next sends type and the
 * selected count, as a string, to BoostActivity and then closes this screen.
 */
package com.calrano.keeper.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.showNativeAd
import app.model.AppModel
import app.ui.adapter.PositionedItemAdapter
import com.calrano.keeper.R
import config.AdPlacementIds

/**
 * Lists the launchable apps for the booster (0), CPU (2) or battery (3); next runs the feature
 * on the selected apps.
 */
class AppListActivity : AppCompatActivity() {

    val apps = ArrayList<AppModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("type", 0)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (info in packageManager.queryIntentActivities(launcher, 0)) {
            // Leaves this app's own launcher entry out of the list.
            if (info.activityInfo.packageName == packageName) continue
            apps.add(AppModel().apply {
                name = info.loadLabel(packageManager).toString()
                icon = info.loadIcon(packageManager)
            })
        }
        val adapter = PositionedItemAdapter(R.layout.item_row)
        adapter.setList(apps)
        adapter.listener = object : PositionedItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Toggles the flag in apps, which showSelected and the next button both count
                // from, then redraws only that row.
                apps[position].isSelect = !apps[position].isSelect
                adapter.notifyItemChanged(position)
                showSelected()
            }
        }
        showList(resources.getStringArray(R.array.feature_names)[type], adapter)
        // Sets the count text once before any row is tapped.
        showSelected()
        findViewById<View>(R.id.next).setOnClickListener {
            startActivity(Intent(this, BoostActivity::class.java)
                .putExtra("type", type)
                .putExtra("count", apps.count { it.isSelect }.toString()))
            finish()
        }
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        // For example, type 3 picks nativeBattery, while type 0 or 1 falls through to
        // nativeBooster.
        val nativeId = when (type) {
            2 -> AdPlacementIds.nativeCpu
            3 -> AdPlacementIds.nativeBattery
            else -> AdPlacementIds.nativeBooster
        }
        showNativeAd(this, findViewById(R.id.ad_container), nativeId)
    }

    private fun showSelected() {
        // Recounts apps on each call instead of keeping a running total, and fills list_selected
        // with the count as a string.
        findViewById<TextView>(R.id.text).text = getString(R.string.list_selected, apps.count { it.isSelect }.toString())
    }
}
