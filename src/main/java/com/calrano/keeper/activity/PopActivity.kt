package com.calrano.keeper.activity

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.clicks.BoostNextOrPopClickListener
import app.clicks.FirstBoostBackOrPopClickListener
import com.calrano.keeper.R

/**
 * Opened by LiveService when no feature was used for a while: go home, or close.
 */
class PopActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMessage(getString(R.string.pop_text), BoostNextOrPopClickListener(this, 1),
            FirstBoostBackOrPopClickListener(this, 1))
        findViewById<Button>(R.id.next).setText(R.string.pop_home)
        findViewById<Button>(R.id.back).setText(R.string.close)
    }
}
