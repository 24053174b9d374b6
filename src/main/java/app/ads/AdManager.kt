/*
 * Keeps one holder per placement id for interstitial and native ads in two shared maps, and any
 * method that looks up an id creates its holder on the spot if none exists. The usual order is to
 * preload, optionally register a one-shot BooleanCallback, check readiness, then take the ready
 * ad. Taking an ad empties the holder so its next load can run. The interstitial readiness check
 * also starts loading, while the native check only reads state.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView

object AdManager {
    val nativeAdCache = HashMap<String, NativeHolder>()
    val interstitialAdCache = HashMap<String, InterstitialHolder>()

    /**
     * Creates the holder if needed and starts a load that may retry once. The holder's guard turns
     * a repeat call into a no-op while a load is running or an ad is ready.
     */
    fun preloadInterstitial(context: Activity, placementId: String, orientation: Int = 0, style: Int = 4) {
        val holder = interstitialAdCache[placementId] ?: InterstitialHolder(placementId).also {
            interstitialAdCache[placementId] = it
        }
        holder.load(context, true)
    }

    fun preloadNative(context: Context, placementId: String, orientation: Int = 0, style: Int = 4) {
        val holder = nativeAdCache[placementId] ?: NativeHolder(placementId).also {
            nativeAdCache[placementId] = it
        }
        holder.load(context, true)
    }

    /**
     * Replaces any earlier callback. The holder calls it once with the load result and then drops
     * it. An empty id returns before any holder is created.
     */
    fun setInterstitialListener(context: Context, placementId: String, listener: BooleanCallback?) {
        if (TextUtils.isEmpty(placementId)) return
        val holder = interstitialAdCache[placementId] ?: InterstitialHolder(placementId).also {
            interstitialAdCache[placementId] = it
        }
        holder.listener = listener
    }

    fun setNativeListener(context: Context, placementId: String, listener: BooleanCallback?) {
        if (TextUtils.isEmpty(placementId)) return
        val holder = nativeAdCache[placementId] ?: NativeHolder(placementId).also {
            nativeAdCache[placementId] = it
        }
        holder.listener = listener
    }

    /**
     * Hands over the ready ad and clears both readyAd and loadingAd, so the next load builds a new
     * MaxInterstitialAd. Returns null with the holder unchanged when nothing is ready, and does
     * not start a load itself.
     */
    fun takeInterstitial(context: Context?, placementId: String): MaxInterstitialAd? {
        if (context == null || TextUtils.isEmpty(placementId)) return null
        val holder = interstitialAdCache[placementId] ?: InterstitialHolder(placementId).also {
            interstitialAdCache[placementId] = it
        }
        val ad = holder.readyAd
        if (ad != null) {
            holder.readyAd = null
            holder.loadingAd = null
        }
        return ad
    }

    /**
     * Only readyView is cleared. The holder's loader and adView stay in place and are reused by
     * its next load.
     */
    fun takeNativeView(context: Context?, placementId: String): MaxNativeAdView? {
        if (context == null || TextUtils.isEmpty(placementId)) return null
        val holder = nativeAdCache[placementId] ?: NativeHolder(placementId).also {
            nativeAdCache[placementId] = it
        }
        val view = holder.readyView
        if (view != null) {
            holder.readyView = null
        }
        return view
    }

    /**
     * A miss starts a load with one retry if none is running, so polling this method both checks
     * and drives loading.
     */
    fun isInterstitialReady(activity: Activity, placementId: String): Boolean {
        if (TextUtils.isEmpty(placementId)) return false
        val holder = interstitialAdCache[placementId] ?: InterstitialHolder(placementId).also {
            interstitialAdCache[placementId] = it
        }
        if (holder.readyAd != null) {
            return true
        }
        if (!holder.loading) {
            holder.load(activity, true)
        }
        return false
    }

    /**
     * Read-only: unlike isInterstitialReady, a miss never starts a load.
     */
    fun isNativeReady(context: Context, placementId: String): Boolean {
        if (TextUtils.isEmpty(placementId)) return false
        val holder = nativeAdCache[placementId] ?: NativeHolder(placementId).also {
            nativeAdCache[placementId] = it
        }
        return holder.readyView != null
    }

    /**
     * A null context or an empty id returns without touching the map.
     */
    fun clearInterstitialListener(context: Context?, placementId: String) {
        if (context == null || TextUtils.isEmpty(placementId)) return
        val holder = interstitialAdCache[placementId] ?: InterstitialHolder(placementId).also {
            interstitialAdCache[placementId] = it
        }
        holder.listener = null
    }
}
