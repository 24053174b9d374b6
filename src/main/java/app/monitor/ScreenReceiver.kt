/*
 * Receiver that stores the action of each broadcast it gets and branches on screen-on, screen-off
 * and user-present.
 */
package app.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 开屏，锁屏，解锁广播监听
 */
class ScreenReceiver : BroadcastReceiver() {
    /**
     * Holds only the last received action, overwritten on every broadcast, including actions none
     * of the branches match.
     */
    var action:String? = null

    override fun onReceive(context: Context, intent: Intent) {
        action = intent.action
        if (Intent.ACTION_SCREEN_ON == action) {
            ScreenReceiver()
        } else if (Intent.ACTION_SCREEN_OFF == action) {
            ScreenReceiver()
        } else if (Intent.ACTION_USER_PRESENT == action) {
            ScreenReceiver()
        }
    }
}
