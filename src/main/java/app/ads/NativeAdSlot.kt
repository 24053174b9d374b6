package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Shows the native ad of placementId in container: the ready one at once, else the one that loads
 * next.
 */
fun showNativeAd(activity: Activity, container: ViewGroup, placementId: String) {
    if (AdManager.isNativeReady(activity, placementId)) {
        attach(container, AdManager.takeNativeView(activity, placementId))
        return
    }
    AdManager.setNativeListener(activity, placementId, object : BooleanCallback {
        override fun onResult(value: Boolean) {
            attach(container, AdManager.takeNativeView(activity, placementId))
        }
    })
    AdManager.preloadNative(activity, placementId)
}

private fun attach(container: ViewGroup, view: View?) {
    if (view == null) return
    (view.parent as? ViewGroup)?.removeView(view)
    container.removeAllViews()
    container.addView(view)
}
