package com.calrano.keeper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calrano.keeper.activity.HomeActivity
import com.calrano.keeper.activity.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as a user would, under Robolectric: opens the launcher activity, lets the main
 * looper run and prints what each screen shows, tapping through the first run (agreement, start,
 * then next on each step) until the home screen. Not a test: run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            println("== ${type.simpleName}")
            show(activity.window.decorView)
            if (activity is HomeActivity) return
            if (activity is LoginActivity) {
                tap(activity, R.id.agreement_check)
                tap(activity, R.id.start)
            } else {
                tap(activity, R.id.next)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun tap(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id) ?: return
        if (view.visibility != View.VISIBLE) return
        println("   [tap ${activity.resources.getResourceEntryName(id)}]")
        view.performClick()
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("   ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
