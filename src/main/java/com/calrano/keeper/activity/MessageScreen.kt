package com.calrano.keeper.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.calrano.keeper.R

/**
 * Shows a screen of one message with, where given, a next and a back control: the first-use tour
 * steps and the agreement, used and pop screens.
 */
internal fun Activity.showMessage(text: CharSequence, next: View.OnClickListener?, back: View.OnClickListener?) {
    setContentView(R.layout.activity_message)
    findViewById<TextView>(R.id.text).text = text
    for ((id, listener) in listOf(R.id.next to next, R.id.back to back)) {
        if (listener == null) continue
        val control = findViewById<View>(id)
        control.visibility = View.VISIBLE
        control.setOnClickListener(listener)
    }
}
