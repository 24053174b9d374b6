package com.calrano.keeper.activity

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrano.keeper.R

/**
 * Shows a screen of one message with, where given, a next and a back control: the first-use tour
 * steps and the splash, agreement, used and pop screens.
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

/**
 * Shows a list screen: its title over the rows of adapter (the app list, file list and result
 * screens).
 */
internal fun Activity.showList(title: CharSequence, adapter: RecyclerView.Adapter<*>) {
    setContentView(R.layout.activity_list)
    findViewById<TextView>(R.id.title).text = title
    val list = findViewById<RecyclerView>(R.id.list)
    list.layoutManager = LinearLayoutManager(this)
    list.adapter = adapter
}

/**
 * Shows layout in a popup over this screen; bind gives its controls their listeners.
 */
internal fun Activity.showPopup(layout: Int, bind: (View, PopupWindow) -> Unit) {
    val view = layoutInflater.inflate(layout, null)
    val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    bind(view, popup)
    popup.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
}
