package com.calrano.keeper

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus
import config.AdPlacementIds
import core.AppInstance

/**
 * The app's start: sets up the app instance, the event bus (whose cross-process receiver needs
 * the app context) and every ad placement id.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInstance.initialize(this)
        LiveEventBus.config().setContext(this)
        AdPlacementIds.fullBooster = getString(R.string.ad_full_booster)
        AdPlacementIds.fullClean = getString(R.string.ad_full_clean)
        AdPlacementIds.fullCpu = getString(R.string.ad_full_cpu)
        AdPlacementIds.fullBattery = getString(R.string.ad_full_battery)
        AdPlacementIds.nativeBooster = getString(R.string.ad_native_booster)
        AdPlacementIds.nativeClean = getString(R.string.ad_native_clean)
        AdPlacementIds.nativeCpu = getString(R.string.ad_native_cpu)
        AdPlacementIds.nativeBattery = getString(R.string.ad_native_battery)
        AdPlacementIds.nativeResult = getString(R.string.ad_native_result)
    }
}
