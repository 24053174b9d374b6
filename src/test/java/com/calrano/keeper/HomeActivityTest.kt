/*
 * Checks HomeActivity under Robolectric. Opening it starts LiveService, and its four tiles open a
 * list screen, or UsedActivity once the matching flag is set in its preferences. Its menu opens
 * the store page, an email composer or the agreement. Values posted to the LiveEventBus "type"
 * channel raise a popup whose go button opens the matching list. The events() assertions fix the
 * event name each click logs, in click order.
 */
package com.calrano.keeper

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.calrano.keeper.activity.AgreementActivity
import com.calrano.keeper.activity.AppListActivity
import com.calrano.keeper.activity.FileListActivity
import com.calrano.keeper.activity.HomeActivity
import com.calrano.keeper.activity.UsedActivity
import com.calrano.keeper.liveutils.LiveService
import app.monitor.UsageResetTask
import com.jeremyliao.liveeventbus.LiveEventBus
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeActivityTest : AppTest() {

    @Test
    fun tilesOpenTheirListUntilTheFeatureWasUsed() {
        val home = start(HomeActivity::class.java)
        assertEquals(LiveService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Each tile id is paired with the type extra it must send: 3 and 2 open AppListActivity,
        // and both clean tiles send 1 and open FileListActivity.
        val tiles = listOf(R.id.battery to 3, R.id.cpu to 2, R.id.storage_clean to 1, R.id.junk_clean to 1)
        for ((tile, type) in tiles) {
            click(home, tile)
            val list = if (type == 1) FileListActivity::class.java else AppListActivity::class.java
            assertEquals(type, nextStarted(home, list).getIntExtra("type", -1))
        }
        assertEquals(listOf("home_battery", "home_cpu", "home_storage_clean", "home_junk_clean"), events())
        // Once these flags are committed, every tile opens UsedActivity with the same type
        // instead, and the two clean tiles both follow cleanUsed.
        home.sp.edit().putBoolean("batteryUsed", true).putBoolean("cpuUsed", true).putBoolean("cleanUsed", true).commit()
        for ((tile, type) in tiles) {
            click(home, tile)
            assertEquals(type, nextStarted(home, UsedActivity::class.java).getIntExtra("type", -1))
        }
    }

    @Test
    fun menuOpensStorePageEmailAndAgreement() {
        val home = start(HomeActivity::class.java)
        for (item in listOf(R.id.menu_rate, R.id.menu_update)) {
            click(home, item)
            val store = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // Rate and update open the same store page, whose data ends with the app's package id.
            assertTrue(store.dataString!!.endsWith("id=com.calrano.keeper"))
        }
        click(home, R.id.menu_feedback)
        // With no app that takes a mailto SENDTO intent, feedback shows this toast, yet it still
        // logs menu_feedback.
        assertEquals(app.getString(R.string.home_menu_feedback_noemail), ShadowToast.getTextOfLatestToast())
        val mail = ComponentName("mail.app", "mail.app.Compose")
        // Registering such an activity is what lets the second feedback click start the SENDTO
        // intent.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        click(home, R.id.menu_feedback)
        assertEquals(Intent.ACTION_SENDTO, shadowOf(home).nextStartedActivity.action)
        click(home, R.id.menu_agreement)
        nextStarted(home, AgreementActivity::class.java)
        assertEquals(listOf("menu_rate5", "menu_update", "menu_feedback", "menu_feedback", "menu_agreement"), events())
    }

    @Test
    fun typeEventsShowTheBoosterAndCleanPopups() {
        val home = start(HomeActivity::class.java)
        // Booster: UsageResetTask clears the old flag and posts 0 across processes (a broadcast).
        home.sp.edit().putBoolean("boosterUsed", true).putLong("boosterTime", 0).commit()
        UsageResetTask(Robolectric.buildService(LiveService::class.java).get()).run()
        // Indexed by type: the reset task has already posted type 0, so its entry does nothing,
        // while type 1 is posted here.
        val posts = listOf<() -> Unit>({}, { LiveEventBus.get<Int>("type").post(1) })
        for ((type, list) in listOf(0 to AppListActivity::class.java, 1 to FileListActivity::class.java)) {
            posts[type]()
            idle()
            val popup = popup()
            assertTrue(popup.isShowing)
            // Go dismisses the popup and opens the list for that type.
            popup.contentView.findViewById<View>(R.id.go).performClick()
            assertFalse(popup.isShowing)
            assertEquals(type, nextStarted(home, list).getIntExtra("type", -1))
        }
        val shown = popup()
        LiveEventBus.get<Int>("type").post(2)
        idle()
        // After type 2 is posted, popup() returns the same object as before, so type 2 raises no
        // new popup.
        assertTrue(shown === popup())
    }
}
