/*
 * Shows the junk folders that JunkScanner.scan finds as a list the user can tick, and keeps the
 * total size of the ticked rows in count and on screen. onCreate fills files once and hands that
 * same list to the adapter. Each row tap flips that row's isSelect, redraws the row and recomputes
 * the total. Back opens a popup that either confirms the clean or finishes the screen.
 */
package com.calrano.keeper.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.showNativeAd
import app.clicks.ActionClickListener
import app.clicks.CleanBackClickListener
import app.clicks.ConfirmClickListener
import app.clicks.NoOpClickListener
import app.model.FileModel
import app.ui.adapter.SizedItemAdapter
import app.util.JunkScanner
import com.calrano.keeper.R
import config.AdPlacementIds

/**
 * Lists the junk folders found (type 1); count is the MB of the selected rows.
 */
class FileListActivity : AppCompatActivity() {

    /**
     * Exposed as a plain Java field. It is recomputed from files on each change, never adjusted by
     * increments.
     */
    @JvmField
    var count = 0.0
    val files = ArrayList<FileModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        files.addAll(JunkScanner.scan(this))
        val adapter = SizedItemAdapter(R.layout.item_row)
        adapter.setList(files)
        adapter.listener = object : SizedItemAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The adapter holds this same list, so flipping the model and notifying the one
                // position is enough to redraw the row.
                files[position].isSelect = !files[position].isSelect
                adapter.notifyItemChanged(position)
                updateCount()
            }
        }
        // showList sets the content view, so updateCount and the findViewById calls below only
        // find their views after it has run.
        showList(resources.getStringArray(R.array.feature_names)[1], adapter)
        updateCount()
        findViewById<View>(R.id.next).setOnClickListener(ActionClickListener(this, 0))
        findViewById<View>(R.id.back).setOnClickListener(CleanBackClickListener(this))
        showNativeAd(this, findViewById(R.id.ad_container), AdPlacementIds.nativeClean)
    }

    /**
     * The total comes from JunkScanner.selectedMb, the same call FirstCleanActivity uses, so both
     * screens show the same figure for the same selection.
     */
    private fun updateCount() {
        count = JunkScanner.selectedMb(files)
        findViewById<TextView>(R.id.text).text = getString(R.string.list_selected, "$count MB")
    }

    /**
     * Asks before leaving: clean now, or leave.
     */
    override fun onBackPressed() = showPopup(R.layout.popup_message) { view, popup ->
        val text = view.findViewById<TextView>(R.id.text)
        text.setText(R.string.clean_confirm)
        text.setOnClickListener(NoOpClickListener.INSTANCE)
        val clean = view.findViewById<TextView>(R.id.go)
        clean.setText(R.string.clean_confirm_clean)
        clean.setOnClickListener(ConfirmClickListener(this, 0))
        val leave = view.findViewById<TextView>(R.id.close)
        leave.setText(R.string.clean_confirm_leave)
        leave.setOnClickListener {
            popup.dismiss()
            finish()
        }
    }
}
