package com.calrano.keeper.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicks.FirstCpuNextClickListener
import com.calrano.keeper.R

/**
 * Third step of the first-use tour: the CPU cooler.
 */
class FirstCpuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMessage(getString(R.string.first_cpu), FirstCpuNextClickListener(this), null)
    }
}
