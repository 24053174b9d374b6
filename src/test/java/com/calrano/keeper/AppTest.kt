package com.calrano.keeper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import app.ads.AdManager
import com.applovin.mediation.StubAdService
import com.google.firebase.analytics.FirebaseAnalytics
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the app's Robolectric tests. The sandbox keeps static state from test to test, so the
 * shared singletons start clean here, and the event bus is bound to this test's application.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun resetSingletons() {
        FirebaseAnalytics.getInstance(app).events.clear()
        AdManager.nativeAdCache.clear()
        AdManager.interstitialAdCache.clear()
        StubAdService.failLoads = false
        val core = LiveEventBusCore.get()
        field(LiveEventBusCore::class.java, "bus").let { (it.get(core) as MutableMap<*, *>).clear() }
        val bound = field(AppUtils::class.java, "sApplication")
        if (bound.get(null) !== app) {
            field(LiveEventBusCore::class.java, "isRegisterReceiver").set(core, false)
            bound.set(null, null)
            LiveEventBus.config().setContext(app)
        }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The next activity this one started, checked against the expected class. */
    fun nextStarted(from: Activity, expected: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent?.component?.className)
        return intent
    }

    /** The analytics events logged so far, but for the ads' revenue. */
    fun events(): List<String> = FirebaseAnalytics.getInstance(app).events.map { it.name }.filter { it != "ad_revenue" }

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    fun popup(): PopupWindow = shadowOf(app).latestPopupWindow
}
