/*
 * Checks AdManager on real activities against StubAdService. Each interstitial or native unit
 * loads once and hands out a ready ad only once. A failed load is retried before the listener
 * hears false. Screens show the native ad of their placement. AppTest clears the caches, the
 * analytics events and failLoads before each test, and idle() runs the main looper's due tasks so
 * that loads finish.
 */
package com.calrano.keeper

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdManager
import app.ads.BooleanCallback
import com.applovin.mediation.StubAdService
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.calrano.keeper.activity.AppListActivity
import com.calrano.keeper.activity.FileListActivity
import com.calrano.keeper.activity.ResultActivity
import com.google.firebase.analytics.FirebaseAnalytics
import config.AdPlacementIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AdsTest : AppTest() {
    /**
     * Every result the listener is given, in order.
     */
    private val heard = ArrayList<Boolean>()
    private val listener = object : BooleanCallback {
        override fun onResult(value: Boolean) {
            heard.add(value)
        }
    }

    @Test
    fun interstitialLoadsOnceHandsOutOnceAndPaysRevenueWhenShown() {
        val activity = start(AppListActivity::class.java)
        AdManager.setInterstitialListener(activity, "unit", listener)
        assertFalse(AdManager.isInterstitialReady(activity, "unit"))
        // Setting the listener has already created the unit's holder, with a load in flight.
        val holder = AdManager.interstitialAdCache["unit"]!!
        val loading = holder.loadingAd
        AdManager.preloadInterstitial(activity, "unit")
        // A preload during a load keeps the same loading ad instead of sending a second request.
        assertSame(loading, holder.loadingAd)
        idle()
        assertEquals(listOf(true), heard)
        // The listener is dropped once it has been told, so it hears each outcome once.
        assertNull(holder.listener)
        AdManager.preloadInterstitial(activity, "unit")
        // With an ad already ready, another preload starts nothing.
        assertFalse(holder.loading)
        assertTrue(AdManager.isInterstitialReady(activity, "unit"))
        val ad = AdManager.takeInterstitial(activity, "unit")!!
        // Taking the ad empties the holder, so a second take gets null.
        assertNull(AdManager.takeInterstitial(activity, "unit"))
        ad.showAd()
        // Showing the ad logs an ad_revenue event whose ad_unit is the unit.
        val paid = FirebaseAnalytics.getInstance(app).events.last()
        assertEquals("ad_revenue", paid.name)
        assertEquals("unit", paid.params.getString("ad_unit"))
    }

    @Test
    fun failedInterstitialIsRetriedOnceThenTheListenerHearsFalse() {
        StubAdService.failLoads = true
        val activity = start(AppListActivity::class.java)
        AdManager.setInterstitialListener(activity, "unit", listener)
        AdManager.preloadInterstitial(activity, "unit")
        val holder = AdManager.interstitialAdCache["unit"]!!
        // After one looper task the holder is still loading, because the first failure led to
        // another attempt, and the listener has heard nothing yet.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue(holder.loading)
        assertTrue(heard.isEmpty())
        idle()
        // Only when the loading has ended does the listener hear false, exactly once.
        assertEquals(listOf(false), heard)
        assertNull(holder.listener)
        AdManager.setInterstitialListener(activity, "unit", listener)
        // Clearing a listener that was just set removes it from the holder.
        AdManager.clearInterstitialListener(activity, "unit")
        assertNull(holder.listener)
    }

    @Test
    fun nativeAdLoadsOnceAndIsHandedOutOnce() {
        val activity = start(FileListActivity::class.java)
        idle()
        // Emptied after the screen has started and idled, so the only entry afterwards is the unit
        // loaded below.
        AdManager.nativeAdCache.clear()
        AdManager.setNativeListener(activity, "unit", listener)
        AdManager.preloadNative(activity, "unit")
        val holder = AdManager.nativeAdCache["unit"]!!
        AdManager.preloadNative(activity, "unit")
        // Two preloads have been asked for, yet nothing is ready until the looper runs.
        assertFalse(AdManager.isNativeReady(activity, "unit"))
        idle()
        assertEquals(listOf(true), heard)
        AdManager.preloadNative(activity, "unit")
        assertFalse(holder.loading)
        val view = AdManager.takeNativeView(activity, "unit")!!
        assertNull(AdManager.takeNativeView(activity, "unit"))
        // The taken view's title holds the unit id.
        assertEquals("unit", view.findViewById<TextView>(R.id.title_text_view).text.toString())
        StubAdService.failLoads = true
        AdManager.preloadNative(activity, "unit")
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue(holder.loading)
        idle()
        assertFalse(holder.loading)
        // The later failed load finishes with loading false, but the listener was already dropped,
        // so heard is still just true.
        assertEquals(listOf(true), heard)
    }

    @Test
    fun screensShowTheNativeAdOfTheirPlacement() {
        AdManager.preloadNative(app, AdPlacementIds.nativeCpu)
        idle()
        // Type 2 finds the cpu native ad already loaded, while the result screen gets its own
        // native_result ad during the idle() below.
        val ready = start(AppListActivity::class.java, Intent().putExtra("type", 2))
        val loaded = start(ResultActivity::class.java)
        idle()
        for ((screen, unit) in listOf(ready to "native_cpu", loaded to "native_result")) {
            val ad = screen.findViewById<ViewGroup>(R.id.ad_container).getChildAt(0) as MaxNativeAdView
            assertEquals(unit, ad.findViewById<TextView>(R.id.title_text_view).text.toString())
        }
        assertNotNull(AdPlacementIds.fullBooster)
    }
}
