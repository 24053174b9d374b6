/*
 * Drives the first-run flow through AppTest's helpers. The login screen holds back start until the
 * agreement box is ticked, then opens a four-step tour. In the tour, each step's next control
 * finishes it and opens FirstUseAnimActivity, which later opens the following step and finally
 * HomeActivity. Each test also checks the event names events() reports, in order, and the values
 * left in "appInfo".
 */
package com.calrano.keeper

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import com.calrano.keeper.activity.AgreementActivity
import com.calrano.keeper.activity.FirstBatteryActivity
import com.calrano.keeper.activity.FirstBoostActivity
import com.calrano.keeper.activity.FirstCleanActivity
import com.calrano.keeper.activity.FirstCpuActivity
import com.calrano.keeper.activity.FirstUseAnimActivity
import com.calrano.keeper.activity.HomeActivity
import com.calrano.keeper.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class FirstRunTest : AppTest() {

    /**
     * Reads, through the Robolectric shadow, the resource id the agreement box's current drawable
     * was made from, so the test can tell which of two images it shows.
     */
    private fun shownImage(login: LoginActivity) =
        shadowOf(login.findViewById<ImageView>(R.id.agreement_check).drawable).createdFromResId

    @Test
    fun startWaitsForTheAgreementCheck() {
        val login = start(LoginActivity::class.java)
        assertEquals(2131689542, shownImage(login))
        // Pressing start while the agreement is unread must launch nothing.
        click(login, R.id.start)
        assertNull(shadowOf(login).nextStartedActivity)
        // Each tick toggles agreementRead and swaps the image id; a second tick brings back the
        // first id.
        click(login, R.id.agreement_check)
        assertTrue(login.agreementRead)
        assertEquals(2131689541, shownImage(login))
        click(login, R.id.agreement_check)
        assertFalse(login.agreementRead)
        assertEquals(2131689542, shownImage(login))
        assertEquals(listOf("login_agreement_is_read_true", "login_agreement_is_read_false"), events())
        click(login, R.id.agreement_link)
        val agreement = start(AgreementActivity::class.java, nextStarted(login, AgreementActivity::class.java))
        click(agreement, R.id.back)
        assertTrue(agreement.isFinishing)
        // This third tick makes agreementRead true again, so start now opens the boost step,
        // finishes login and stores the accepted flag.
        click(login, R.id.agreement_check)
        click(login, R.id.start)
        nextStarted(login, FirstBoostActivity::class.java)
        assertTrue(login.isFinishing)
        assertTrue(app.getSharedPreferences("appInfo", 0).getBoolean(LoginActivity.AGREEMENT_ACCEPTED, false))
    }

    @Test
    fun tourRunsFromTheBoostStepToHome() {
        // This 3 * 1024 * 1024-byte file, alone in the cache, must make the clean step report
        // exactly 3.0 and save "3.0" under cleanCount.
        File(app.cacheDir, "junk.tmp").writeBytes(ByteArray(3 * 1024 * 1024))
        var step: Activity = start(FirstBoostActivity::class.java)
        val steps = listOf(FirstCleanActivity::class.java, FirstCpuActivity::class.java,
            FirstBatteryActivity::class.java, HomeActivity::class.java)
        for (next in steps) {
            click(step, R.id.next)
            assertTrue(step.isFinishing)
            val anim = start(FirstUseAnimActivity::class.java, nextStarted(step, FirstUseAnimActivity::class.java))
            // Two seconds of looper time must be enough for the animation screen to start the next
            // step.
            idle(2000)
            val intent = nextStarted(anim, next)
            // HomeActivity is only checked as the target and never started, so step stays on the
            // battery step.
            if (next != HomeActivity::class.java) step = start(next, intent)
            if (step is FirstCleanActivity) assertEquals(3.0, step.cleanCount, 0.0)
        }
        val sp = app.getSharedPreferences("appInfo", 0)
        assertEquals("3.0", sp.getString("cleanCount", null))
        assertTrue(sp.getString("appCount", null)!!.toInt() in 6..8)
        assertEquals(listOf("first_boost_next", "first_clean_next", "first_cpu_next", "first_battery_next"), events())
    }

    @Test
    fun backControlsLeaveTheTourSteps() {
        for (screen in listOf(FirstBoostActivity::class.java, FirstCleanActivity::class.java, FirstBatteryActivity::class.java)) {
            val step = start(screen)
            click(step, R.id.back)
            assertTrue(step.isFinishing)
        }
        assertEquals(listOf("first_boost_back", "first_clean_back", "first_battery_back"), events())
    }
}
