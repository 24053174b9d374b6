/*
 * Launches the app through the package's launcher intent, which must name SplashActivity. After
 * two seconds of looper time the splash has finished and started LoginActivity on a first run, or
 * HomeActivity once AGREEMENT_ACCEPTED is true in "appInfo".
 */
package com.calrano.keeper

import android.os.Looper
import com.calrano.keeper.activity.HomeActivity
import com.calrano.keeper.activity.LoginActivity
import com.calrano.keeper.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Returns the class name of the activity the splash started; this class uses the Robolectric
     * runner directly instead of AppTest.
     */
    private fun launch(): String {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun firstRunOpensLoginAndLaterRunsOpenHome() {
        assertEquals(LoginActivity::class.java.name, launch())
        RuntimeEnvironment.getApplication().getSharedPreferences("appInfo", 0).edit()
            .putBoolean(LoginActivity.AGREEMENT_ACCEPTED, true).commit()
        assertEquals(HomeActivity::class.java.name, launch())
    }
}
