/*
 * Walks through the clean and boost screens under Robolectric. The file list sizes the app's cache
 * files and lets the user pick them, and the app list shows launchable apps. The boost screen
 * waits and then opens the result screen, with or without an interstitial. The result and used
 * screens report what ran and link to the other features. Each test starts activities itself and
 * checks the intent each one launches, its extras, the saved preferences and the analytics events.
 */
package com.calrano.keeper

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.calrano.keeper.activity.AppListActivity
import com.calrano.keeper.activity.BoostActivity
import com.calrano.keeper.activity.FileListActivity
import com.calrano.keeper.activity.ResultActivity
import com.calrano.keeper.activity.UsedActivity
import app.ads.AdManager
import app.ads.InterstitialHolder
import com.applovin.mediation.StubAdService
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import config.AdPlacementIds
import java.io.File

class CleanBoostFlowTest : AppTest() {

    /**
     * Scrolls first so the row at that position gets bound, then idles so layout runs; if the row
     * still is not there, the !! throws.
     */
    private fun row(activity: android.app.Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun fileListCountsCacheFilesAndOpensBoostWithTheSelectedMegabytes() {
        File(app.cacheDir, "a/b").mkdirs()
        // A 1 MB file two folders deep plus a 512 KB file at the top make 1.5 MB, which shows that
        // the scan reaches subfolders and adds sizes up in megabytes.
        File(app.cacheDir, "a/b/tmp.bin").writeBytes(ByteArray(1024 * 1024))
        File(app.cacheDir, "half.bin").writeBytes(ByteArray(512 * 1024))
        val list = start(FileListActivity::class.java, Intent().putExtra("type", 1))
        // Everything starts selected, so count is the full 1.5.
        assertEquals(1.5, list.count, 0.0)
        val first = row(list, 0)
        assertEquals("1.5MB", first.findViewById<TextView>(R.id.size_text).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.selected).visibility)
        first.performClick()
        // Deselecting the only row drops count to 0.
        assertEquals(0.0, list.count, 0.0)
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.selected).visibility)
        click(list, R.id.next)
        // With nothing selected, next only shows a toast and starts nothing.
        assertEquals(app.getString(R.string.home_clean_none), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(list).nextStartedActivity)
        row(list, 0).performClick()
        click(list, R.id.next)
        // With the row selected again, next opens boost with type 1 and the count as the text
        // "1.5", and finishes the list.
        val boost = nextStarted(list, BoostActivity::class.java)
        assertEquals(1, boost.getIntExtra("type", -1))
        assertEquals("1.5", boost.getStringExtra("count"))
        assertTrue(list.isFinishing)
        // clean_next is logged for each tap on next, including the refused one.
        assertEquals(listOf("clean_next", "clean_next"), events())
    }

    @Test
    fun backOnTheFileListAsksBeforeLeaving() {
        File(app.cacheDir, "junk.tmp").writeBytes(ByteArray(2 * 1024 * 1024))
        val list = start(FileListActivity::class.java, Intent().putExtra("type", 1))
        click(list, R.id.back)
        // Back logs clean_back and opens a confirm popup instead of leaving.
        assertEquals(listOf("clean_back"), events())
        val confirm = popup()
        confirm.contentView.findViewById<View>(R.id.text).performClick()
        // Tapping the popup's text leaves the popup open.
        assertTrue(confirm.isShowing)
        confirm.contentView.findViewById<View>(R.id.go).performClick()
        // go opens boost, passing the 2 MB file as "2.0".
        assertEquals("2.0", nextStarted(list, BoostActivity::class.java).getStringExtra("count"))
        val again = start(FileListActivity::class.java)
        again.onBackPressed()
        // close on the popup finishes the screen without starting anything.
        popup().contentView.findViewById<View>(R.id.close).performClick()
        assertTrue(again.isFinishing)
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun appListListsLaunchableAppsAndOpensBoostWithTheSelectedCount() {
        // Three apps, each given a main launcher filter so that the package manager lists them as
        // launchable.
        val launcher = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        for (name in listOf("one", "two", "three")) {
            val component = ComponentName("app.$name", "app.$name.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(component).nonLocalizedLabel = name
            shadowOf(app.packageManager).addIntentFilterForActivity(component, launcher)
        }
        val list = start(AppListActivity::class.java, Intent().putExtra("type", 3))
        assertEquals(setOf("one", "two", "three"), list.apps.map { it.name }.toSet())
        val first = row(list, 0)
        assertEquals(list.apps[0].name, first.findViewById<TextView>(R.id.name).text.toString())
        // Row 0 shows its top line and hides its bottom one, while the last row, 2, shows its
        // bottom line.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.top_line).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.bottom_line).visibility)
        assertEquals(View.VISIBLE, row(list, 2).findViewById<View>(R.id.bottom_line).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.selected).visibility)
        first.performClick()
        // A tap turns an app off. All three start selected, so next passes on a count of 2.
        assertFalse(list.apps[0].isSelect)
        click(list, R.id.next)
        val boost = nextStarted(list, BoostActivity::class.java)
        assertEquals(3, boost.getIntExtra("type", -1))
        assertEquals("2", boost.getStringExtra("count"))
        click(start(AppListActivity::class.java), R.id.back)
    }

    /**
     * Starts boost with the given extras and idles 3000 ms, which in these tests is enough for it
     * to finish and start the result screen.
     */
    private fun runBoost(type: Int, count: String): BoostActivity {
        val boost = start(BoostActivity::class.java, Intent().putExtra("type", type).putExtra("count", count))
        idle(3000)
        return boost
    }

    @Test
    fun boostPlaysToTheResultScreenWithOrWithoutAnInterstitialAndWhenItFailsToShow() {
        StubAdService.failLoads = true
        // With loads failing there is no interstitial, yet boost still opens the result and saves
        // the count under cleanCount for type 1.
        val plain = runBoost(1, "3.5")
        val result = nextStarted(plain, ResultActivity::class.java)
        assertEquals(1, result.getIntExtra("type", -1))
        assertEquals("3.5", app.getSharedPreferences("appInfo", 0).getString("cleanCount", null))
        StubAdService.failLoads = false
        // Preloads the full_battery unit so the type 3 run has an ad to show.
        AdManager.preloadInterstitial(start(AppListActivity::class.java), "full_battery")
        idle()
        val withAd = runBoost(3, "7")
        // The ad was taken and shown: its holder is empty, the hint animation has a composition,
        // the count is saved as appCount, and the last event is ad_revenue.
        assertNull(AdManager.interstitialAdCache["full_battery"]!!.readyAd)
        assertTrue(withAd.findViewById<LottieAnimationView>(R.id.img_hint).composition != null)
        assertEquals(3, nextStarted(withAd, ResultActivity::class.java).getIntExtra("type", -1))
        assertEquals("7", app.getSharedPreferences("appInfo", 0).getString("appCount", null))
        assertEquals("ad_revenue", FirebaseAnalytics.getInstance(app).events.last().name)
        // Going by the test's name, this ad placed straight into the fullBooster holder as ready
        // fails to show, and the type 0 boost still reaches the result screen.
        val unshown = MaxInterstitialAd(AdPlacementIds.fullBooster, withAd)
        AdManager.interstitialAdCache[AdPlacementIds.fullBooster] = InterstitialHolder(AdPlacementIds.fullBooster).apply { readyAd = unshown }
        assertEquals(0, nextStarted(runBoost(0, "1"), ResultActivity::class.java).getIntExtra("type", -1))
    }

    @Test
    fun resultMarksTheFeatureUsedAndItsPopupOpensTheNextFeature() {
        app.getSharedPreferences("appInfo", 0).edit().putString("cleanCount", "4.2").commit()
        val result = start(ResultActivity::class.java, Intent().putExtra("type", 1))
        val sp = app.getSharedPreferences("appInfo", 0)
        // Opening the result for type 1 marks clean as used and stamps a time within the last
        // minute.
        assertTrue(sp.getBoolean("cleanUsed", false))
        assertTrue(System.currentTimeMillis() - sp.getLong("cleanTime", 0) < 60_000)
        // The headline is filled from the saved cleanCount of "4.2".
        assertEquals(app.getString(R.string.result_clean, "4.2"), result.findViewById<TextView>(R.id.text).text.toString())
        // Row 2 is the CPU cooler feature, and it has a header image.
        val cpuRow = row(result, 2)
        assertEquals("CPU cooler", cpuRow.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(cpuRow.findViewById<ImageView>(R.id.header_bg).drawable != null)
        val targets = listOf(R.id.boost to AppListActivity::class.java, R.id.clean to FileListActivity::class.java,
            R.id.cpu to AppListActivity::class.java, R.id.battery to AppListActivity::class.java)
        // For each button, the popup opened from row 0 of a type 0 result closes, opens that
        // feature's screen and finishes the result. clean leads to the file list, the other three
        // to the app list.
        for ((button, screen) in targets) {
            val shown = start(ResultActivity::class.java, Intent().putExtra("type", 0))
            row(shown, 0).performClick()
            popup().contentView.findViewById<View>(button).performClick()
            assertFalse(popup().isShowing)
            nextStarted(shown, screen)
            assertTrue(shown.isFinishing)
        }
        // Back logs result_back and asks first; close on that popup finishes the screen.
        click(result, R.id.back)
        assertEquals(listOf("result_back"), events())
        popup().contentView.findViewById<View>(R.id.close).performClick()
        assertTrue(result.isFinishing)
        val used = start(UsedActivity::class.java, Intent().putExtra("type", 2))
        // The used screen for type 2 opens its text with the CPU cooler feature's name.
        assertTrue(used.findViewById<TextView>(R.id.text).text.startsWith("CPU cooler"))
        click(used, R.id.back)
        assertTrue(used.isFinishing)
    }
}
