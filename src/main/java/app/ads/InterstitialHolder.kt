/*
 * Tracks one placement's interstitial through three states: idle, loading (loading true, loadingAd
 * set) and ready (readyAd set). load builds a fresh MaxInterstitialAd whose listener moves it to
 * ready on success. On failure it retries once before reporting false. The registered callback
 * fires at most once and is cleared after it runs.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.revenue.InterstitialRevenueListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class InterstitialHolder(
    var placementId: String
) {
    var loading = false
    var readyAd: MaxInterstitialAd? = null
    var loadingAd: MaxInterstitialAd? = null

    var listener: BooleanCallback? = null

    /**
     * The early return keeps a ready ad from being replaced and stops loads from overlapping.
     * retry true allows a single second attempt, because the nested call passes false.
     */
    fun load(context: Activity, retry: Boolean) {
        if (readyAd != null || loading) {
            return
        }
        loading = true
        loadingAd = MaxInterstitialAd(placementId, context)
        loadingAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.e("haha", "插页成功")
                loading = false
                // loadingAd keeps pointing at the same object until takeInterstitial clears both
                // fields.
                readyAd = loadingAd
                listener?.let {
                    it.onResult()
                    listener = null
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {}

            override fun onAdClicked(ad: MaxAd) {}

            override fun onAdHidden(ad: MaxAd) {}

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

            override fun onAdLoadFailed(adUnitId: String, error: MaxError?) {
                Log.e("haha", "插页失败  $error    ${error?.waterfall}")
                // loading must be reset before the retry, or the guard in load would return at
                // once.
                loading = false
                if (retry) {
                    loadingAd = null
                    load(context, false)
                } else {
                    listener?.let {
                        it.onResult(false)
                        listener = null
                    }
                }
            }
        })
        loadingAd?.setRevenueListener(InterstitialRevenueListener.INSTANCE)
        loadingAd?.loadAd()
    }
}
