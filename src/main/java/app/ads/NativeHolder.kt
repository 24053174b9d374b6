/*
 * Runs the same idle/loading/ready cycle for native ads. The loader and the target MaxNativeAdView
 * are built once per holder from the layout_native binder and reused by every later load. Each
 * load re-registers the listener on the loader and renders into the same adView. A success stores
 * the view the SDK delivers as readyView. A final failure does not notify the callback, so it
 * stays registered until a later success.
 */
package app.ads

import android.content.Context
import android.util.Log
import app.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

class NativeHolder(
    var placementId: String
) {
    var loader: MaxNativeAdLoader? = null

    var adView: MaxNativeAdView? = null
    var readyView: MaxNativeAdView? = null

    var listener: BooleanCallback? = null
    var loading: Boolean = false

    fun load(context: Context, retry: Boolean) {
        // Blocks overlapping loads and keeps an untaken ready view from being overwritten.
        if (readyView != null || loading) {
            return
        }
        loading = true
        // loader is null only on the first load. The binder maps each ad asset to a view id in
        // layout_native.
        if (loader == null) {
            val binder = MaxNativeAdViewBinder.Builder(R.layout.layout_native)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build()

            adView = MaxNativeAdView(binder, context)
            loader = MaxNativeAdLoader(placementId, context)
        }
        loader!!.apply {
            setRevenueListener(app.revenue.InterstitialRevenueListener.INSTANCE)
            // Each call replaces the previous listener, so the retry flag in use is the one from
            // the latest load call.
            setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    super.onNativeAdLoadFailed(adUnitId, error)
                    loading = false
                    readyView = null
                    if (retry) {
                        // loading is already false here, so the guard lets this second attempt
                        // through. It passes false, so it is the last attempt.
                        load(context, false)
                    }
                }

                override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                    Log.e("haha", "请求成功")
                    loading = false
                    // If the SDK passes null, readyView stays null but the callback still gets
                    // true, and isNativeReady then reports false.
                    readyView = maxNativeAdView
                    listener?.onResult()
                    listener = null
                }
            })
        }
        loader!!.loadAd(adView)
    }
}
