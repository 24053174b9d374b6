/*
 * Tests LiveService and the screens it reaches. UsageResetTask clears old "Used" flags and posts
 * on the LiveEventBus "type" channel. On create the service sets up a looping sound, a screen-off
 * receiver and a notification, and it releases them on destroy. The notification's three shortcuts
 * pass through an intermediary screen to BoostActivity, and PopActivity has two buttons.
 */
package com.calrano.keeper

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.monitor.UsageResetTask
import com.calrano.keeper.activity.BoostActivity
import com.calrano.keeper.activity.BoosterIntermediaryActivity
import com.calrano.keeper.activity.CPUIntermediaryActivity
import com.calrano.keeper.activity.CleanIntermediaryActivity
import com.calrano.keeper.activity.FromType
import com.calrano.keeper.activity.HomeActivity
import com.calrano.keeper.activity.PopActivity
import com.calrano.keeper.activity.SplashActivity
import com.calrano.keeper.liveutils.LiveService
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

class LiveServiceTest : AppTest() {

    /**
     * Observes the channel around the block and idles the main looper so posts arrive. It then
     * removes the observer and returns the values in arrival order.
     */
    private fun posted(block: () -> Unit): List<Int> {
        val values = ArrayList<Int>()
        val observer = androidx.lifecycle.Observer<Int> { values.add(it) }
        LiveEventBus.get<Int>("type").observeForever(observer)
        block()
        idle()
        LiveEventBus.get<Int>("type").removeObserver(observer)
        return values
    }

    @Test
    fun usageResetTaskClearsOldFlagsAndPostsTheirType() {
        val service = Robolectric.buildService(LiveService::class.java).get()
        // With a 60 000 ms interval, a time 120 000 ms old counts as old and one stamped now does
        // not.
        service.checkIntervalMillis = 60_000
        val sp = app.getSharedPreferences("appInfo", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        sp.edit().putBoolean("boosterUsed", true).putLong("boosterTime", now)
            .putBoolean("cleanUsed", true).putLong("cleanTime", now - 120_000)
            .putBoolean("batteryUsed", true).putLong("batteryTime", now - 120_000).commit()
        // Clean and battery are cleared and posted as 1 then 3; booster, stamped now, is kept and
        // not posted.
        assertEquals(listOf(1, 3), posted { UsageResetTask(service).run() })
        assertTrue(sp.getBoolean("boosterUsed", false))
        assertFalse(sp.getBoolean("cleanUsed", true))
        assertFalse(sp.getBoolean("batteryUsed", true))
        // With booster off and showTime 30 000 ms old, nothing is posted. At 60 000 ms or more,
        // the task posts 12 and moves showTime up to the current time.
        sp.edit().putBoolean("boosterUsed", false).putLong("showTime", now - 30_000).commit()
        assertEquals(emptyList<Int>(), posted { UsageResetTask(service).run() })
        sp.edit().putLong("showTime", now - 60_000).commit()
        assertEquals(listOf(12), posted { UsageResetTask(service).run() })
        assertTrue(sp.getLong("showTime", 0) >= now)
    }

    @Test
    fun serviceRunsTheSoundTimerReceiverAndNotificationShortcuts() {
        // Gives every data source a 1000 ms duration and no preparation delay, so the service's
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val controller = Robolectric.buildService(LiveService::class.java).create()
        val service = controller.get()
        idle()
        assertTrue(service.mediaPlayer!!.isLooping)
        assertTrue(service.mediaPlayer!!.isPlaying)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        // screenReceiver keeps the action of the last broadcast it got.
        assertEquals(Intent.ACTION_SCREEN_OFF, service.screenReceiver.action)
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        val shortcuts = notification.actions.map { shadowOf(it.actionIntent).savedIntent }
        // The notification's three actions, in this order, open these intermediaries, and the
        // index doubles as the expected type extra.
        val screens = listOf(BoosterIntermediaryActivity::class.java, CleanIntermediaryActivity::class.java, CPUIntermediaryActivity::class.java)
        assertEquals(screens.map { it.name }, shortcuts.map { it.component!!.className })
        for ((type, shortcut) in shortcuts.withIndex()) {
            val screen = Robolectric.buildActivity(screens[type], shortcut).setup()
            // The intermediary waits more than 400 ms and at most 500 ms before starting
            // BoostActivity with from set to Notify and count "1000".
            idle(400)
            assertNull(shadowOf(screen.get()).nextStartedActivity)
            idle(100)
            val boost = nextStarted(screen.get(), BoostActivity::class.java)
            assertEquals(listOf(type, FromType.Notify.value), listOf(boost.getIntExtra("type", -1), boost.getIntExtra("from", 0)))
            assertEquals("1000", boost.getStringExtra("count"))
            if (type == 0) {
                // Only the booster screen goes through a restart, after which it starts
                // SplashActivity with info 101.
                screen.pause().stop().restart().start().resume()
                idle()
                assertEquals(101, nextStarted(screen.get(), SplashActivity::class.java).getIntExtra("info", 0))
            }
            assertTrue(screen.get().isFinishing)
        }
        assertEquals(listOf("notify_boost", "notify_clean", "notify_cpu"), events())
        LiveEventBus.get<Int>("type").post(12)
        idle()
        assertEquals(PopActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Destroying sets the player to null and unregisters the screen receiver.
        controller.destroy()
        assertNull(service.mediaPlayer)
        assertFalse(shadowOf(app).hasReceiverForIntent(Intent(Intent.ACTION_SCREEN_OFF)))
    }

    @Test
    fun playerStaysNullWhenTheSoundCannotBePrepared() {
        // Without a media info provider, Robolectric cannot prepare the sound, so the service must
        // leave mediaPlayer null.
        val controller = Robolectric.buildService(LiveService::class.java).create()
        idle()
        assertNull(controller.get().mediaPlayer)
        controller.destroy()
    }

    @Test
    fun popActivityGoesHomeOrCloses() {
        val pop = start(PopActivity::class.java)
        // Next opens HomeActivity and closes the screen; back only closes it.
        click(pop, R.id.next)
        nextStarted(pop, HomeActivity::class.java)
        assertTrue(pop.isFinishing)
        val other = start(PopActivity::class.java)
        click(other, R.id.back)
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
    }
}
