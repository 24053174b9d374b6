package com.calrano.keeper.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calrano.keeper.R

/**
 * Shows the user agreement; back returns to the screen that opened it.
 */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMessage(getString(R.string.agreement_text), null) { finish() }
    }
}
