package com.calrano.keeper.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.calrano.keeper.R

/**
 * Shows a step of the first-use tour: its text, a next control and, where given, a back control.
 */
internal fun Activity.showFirstStep(text: CharSequence, next: View.OnClickListener, back: View.OnClickListener?) {
    setContentView(R.layout.activity_message)
    findViewById<TextView>(R.id.text).text = text
    val nextView = findViewById<View>(R.id.next)
    nextView.visibility = View.VISIBLE
    nextView.setOnClickListener(next)
    if (back != null) {
        val backView = findViewById<View>(R.id.back)
        backView.visibility = View.VISIBLE
        backView.setOnClickListener(back)
    }
}
